/*
 * Shows each TypeData entry as a button labelled with its typeNm and passes taps to one registered
 * listener as an adapter position. ListAdapter diffs submitted lists with DiffUtilCallback.
 * setOnClickListener must be called before any tap, because the click handler reads the lateinit
 * listener.
 */
package com.ixdetec.gcc_cust.util.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixdetec.gcc_admin.R
import com.ixdetec.gcc_admin.util.data.TypeData

class CategoryAdapter : ListAdapter<TypeData, CategoryAdapter.ViewHolder>(DiffUtilCallback()) {

    lateinit var context: Context
    lateinit var mSetOnClickListener: SetOnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The context is only set once the first row has been created.
        context = parent.context
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater

        val view = inflater.inflate(R.layout.category_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.categoryTxt.text = getItem(position).typeNm

        holder.categoryTxt.setOnClickListener {
            // The position is read at tap time, so it stays correct after items move. It is
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            mSetOnClickListener.onClick(holder.bindingAdapterPosition)
        }
    }

    fun setOnClickListener(onSetClickListener: SetOnClickListener){
        mSetOnClickListener = onSetClickListener
    }


    interface SetOnClickListener{
        fun onClick(position: Int)
    }

    class DiffUtilCallback : DiffUtil.ItemCallback<TypeData>() {
        override fun areItemsTheSame(oldItem: TypeData, newItem: TypeData): Boolean {
            // An entry whose typeNm changes counts as a removal plus an insertion.
            return (oldItem.type == newItem.type) && (oldItem.typeNm == newItem.typeNm)
        }

        override fun areContentsTheSame(oldItem: TypeData, newItem: TypeData): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val categoryTxt : Button = view.findViewById(R.id.category_txt)
    }
}
