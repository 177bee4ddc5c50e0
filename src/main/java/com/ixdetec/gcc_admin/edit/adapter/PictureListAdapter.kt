/*
 * Shows a list of pictures in a RecyclerView. Each row has an image, a remove button and a frame
 * that scales while it is dragged. ListAdapter diffs entries through DiffUtilCallback. Clicks and
 * moves go out through SetOnClickListener, and drag callbacks arrive through
 * ItemTouchHelperListener. The context is captured when a holder is created and reused during
 * binding.
 */
package com.ixdetec.gcc_admin.edit.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdetec.gcc_admin.R
import com.ixdetec.gcc_admin.edit.data.PictureData
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.view.ItemTouchHelperListener

class PictureListAdapter : ListAdapter<PictureData, PictureListAdapter.ViewHolder>(DiffUtilCallback()), ItemTouchHelperListener {

    /**
     * Set from the parent in onCreateViewHolder and then read in onBindViewHolder to load each
     * image.
     */
    lateinit var context : Context
    /**
     * Must be assigned through setOnClickListener before any click or drag move reaches this
     * adapter, or the lateinit access throws.
     */
    lateinit var mSetOnClickListener: SetOnClickListener

    class DiffUtilCallback() : DiffUtil.ItemCallback<PictureData>() {
        // items same check
        override fun areItemsTheSame(oldItem: PictureData, newItem: PictureData): Boolean {
            // Entries count as the same item when their imageUri strings match, so two pictures
            // with equal URIs are treated as one item when diffing.
            return oldItem.imageUri == newItem.imageUri
        }

        // contents same check
        override fun areContentsTheSame(oldItem: PictureData, newItem: PictureData): Boolean {
            // Any difference found by equals, even with the same URI, makes DiffUtil rebind the
            // row.
            return oldItem == newItem
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView : ImageView = view.findViewById(R.id.image_view)
        val xBtn : ImageView = view.findViewById(R.id.x_btn)
        val adapterLayout : FrameLayout = view.findViewById(R.id.adapterLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureListAdapter.ViewHolder {
        context = parent.context

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.camera_adapter, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: PictureListAdapter.ViewHolder, position: Int) {
        val imageUri = getItem(position).imageUri?.let { Uri.parse(it) }

        Func.setImageViewNotCache(context, imageUri.toString(), holder.imageView)
        // Each row gets a distinct name from its position, e.g. position 3 gives
        // shared_element_container_3, so the view passed to onImageClick can act as a shared
        // element.
        holder.imageView.transitionName = "shared_element_container_$position"

        holder.xBtn.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, not when the row is bound, so
            // the row's current slot is reported even after moves.
            mSetOnClickListener.onRemoveClick(holder.bindingAdapterPosition)
        }

        holder.imageView.setOnClickListener {
            mSetOnClickListener.onImageClick(holder.imageView, holder.bindingAdapterPosition)
        }

        // 이미지 삭제버튼 클릭 이벤트
        holder.xBtn.setOnClickListener {
            mSetOnClickListener.onRemoveClick(holder.bindingAdapterPosition)
        }
    }

    fun setOnClickListener(listener: SetOnClickListener) {
        this.mSetOnClickListener = listener
    }

    interface SetOnClickListener {
        fun onRemoveClick(position: Int)
        fun onImageClick(imageView: ImageView, position: Int)
        fun onItemMove(from_position: Int, to_position: Int)
    }

    override fun onItemSelectedChanged(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.let {
            // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder,
            // and a null holder is skipped.
            val holder = it as PictureListAdapter.ViewHolder
            // Shrinks the row from full size to 90% on both axes when it is picked up. clearView
            // reverses this from 0.9 back to 1.
            Func.scaleAnimation(holder.adapterLayout, 1f , 0.9f, 1f, 0.9f, 250)
        }
    }

    override fun clearView(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as PictureListAdapter.ViewHolder
        Func.scaleAnimation(holder.adapterLayout, 0.9f , 1f, 0.9f, 1f, 250)
    }

    override fun onItemMove(from_position: Int, to_position: Int): Boolean {
        Func.log("onItemMove","from_position : $from_position, to_position : $to_position")
        // The listener hears of the move before the view is notified, and returning true accepts
        // every move.
        mSetOnClickListener.onItemMove(from_position, to_position)
        notifyItemMoved(from_position, to_position)
        return true
    }

    override fun onItemSwipe(position: Int) {
        Func.log("onItemSwipe","position : $position")
        // Only the view is told the row is gone, and the listener receives no call here.
        notifyItemRemoved(position)
    }

}
