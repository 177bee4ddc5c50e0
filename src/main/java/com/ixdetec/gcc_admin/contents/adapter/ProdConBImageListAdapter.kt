/*
 * Shows AmgData images in a RecyclerView, each loaded by its amgNmO name. A tap on an image is
 * reported to the registered SetOnClickListener with the tapped view and its position.
 * onCreateViewHolder stores the parent's Context for onBindViewHolder. setOnClickListener must be
 * called before the first tap or the lateinit listener throws.
 */
package com.ixdetec.gcc_admin.contents.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixdetec.gcc_admin.R
import com.ixdetec.gcc_admin.contents.data.AmgData
import com.ixdetec.gcc_admin.util.Func

class ProdConBImageListAdapter: ListAdapter<AmgData, ProdConBImageListAdapter.ViewHolder>(DiffUtilCallback()) {
    lateinit var context: Context
    lateinit var mSetOnClickListener: SetOnClickListener

    class DiffUtilCallback : DiffUtil.ItemCallback<AmgData>() {
        /**
         * An image is identified by the pair of its amgNmL and amgNmO names; a change in either
         * makes DiffUtil treat it as a new row.
         */
        override fun areItemsTheSame(oldItem: AmgData, newItem: AmgData): Boolean {
            return oldItem.amgNmL == newItem.amgNmL && oldItem.amgNmO == newItem.amgNmO
        }

        override fun areContentsTheSame(oldItem: AmgData, newItem: AmgData): Boolean {
            return oldItem == newItem
        }
    }

    interface SetOnClickListener {
        fun onClick(imageView: ImageView, position: Int)
    }

    fun setOnClickListener(listener: SetOnClickListener) {
        this.mSetOnClickListener = listener
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated unattached, since RecyclerView adds the row to parent itself.
        val view = inflater.inflate(R.layout.prod_con_b_image_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Func.setImageViewNotCache(context, getItem(position).amgNmO, holder.imageView)
        holder.imageView.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it follows moves after binding and
            // can be RecyclerView.NO_POSITION (-1) during removal.
            mSetOnClickListener.onClick(holder.imageView, holder.bindingAdapterPosition)
        }
    }
}
