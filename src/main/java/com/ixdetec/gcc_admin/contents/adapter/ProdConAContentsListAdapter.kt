/*
 * Binds ProdConADataB items to RecyclerView cards. Each card shows a square thumbnail from the
 * item's first AmgData, two overlays toggled by dLayer and dOpen, a category label and an edit
 * button. ListAdapter diffs each submitted list on a background thread with DiffUtilCallback.
 * onCreateViewHolder stores the parent's Context, which onBindViewHolder reads. Taps, edit taps
 * and long presses go by position to one SetOnClickListener, so setOnClickListener must be called
 * before the first touch or the lateinit access throws.
 */
package com.ixdetec.gcc_admin.contents.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixdetec.gcc_admin.R
import com.ixdetec.gcc_admin.contents.data.AmgData
import com.ixdetec.gcc_admin.contents.data.ProdConADataB
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Sson

class ProdConAContentsListAdapter: ListAdapter<ProdConADataB, ProdConAContentsListAdapter.ViewHolder>(DiffUtilCallback()) {
    /**
     * Set from the parent in onCreateViewHolder; RecyclerView creates a holder before binding it,
     * so onBindViewHolder can rely on it.
     */
    lateinit var context: Context
    var isAllMenu = true
    lateinit var mSetOnClickListener: SetOnClickListener

    /**
     * areItemsTheSame compares nearly every field, not only indx, so editing any of them makes
     * DiffUtil see a different item. That row is removed and inserted again rather than rebound in
     * place. dOpen is not compared there and is left to areContentsTheSame.
     */
    class DiffUtilCallback : DiffUtil.ItemCallback<ProdConADataB>() {
        override fun areItemsTheSame(oldItem: ProdConADataB, newItem: ProdConADataB): Boolean {
            return oldItem.indx == newItem.indx &&
                    oldItem.ceAmb == newItem.ceAmb &&
                    oldItem.ceCust == newItem.ceCust &&
                    oldItem.ceUser == newItem.ceUser &&
                    oldItem.cont == newItem.cont &&
                    oldItem.tagA == newItem.tagA &&
                    oldItem.dateR == newItem.dateR &&
                    oldItem.dateT == newItem.dateT &&
                    oldItem.typeA == newItem.typeA &&
                    oldItem.typeB == newItem.typeB &&
                    oldItem.dLayer == newItem.dLayer &&
                    oldItem.noteA == newItem.noteA &&
                    oldItem.amgDataList == newItem.amgDataList
        }

        override fun areContentsTheSame(oldItem: ProdConADataB, newItem: ProdConADataB): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Positions passed here come from bindingAdapterPosition at the moment of the touch, so they
     * can be RecyclerView.NO_POSITION (-1) while the row is being removed.
     */
    interface SetOnClickListener {
        fun onClick(position: Int)
        fun onEditClick(position: Int)
        fun onLongClick(position: Int)
    }

    fun setOnClickListener(listener: SetOnClickListener) {
        this.mSetOnClickListener = listener
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image_view)
        val dLayerLayout: FrameLayout = view.findViewById(R.id.dLayerLayout)
        val dOpenLayout: FrameLayout = view.findViewById(R.id.dOpenLayout)
        val categoryAndViews: TextView = view.findViewById(R.id.category_and_views)
        val editContentsBtn: Button = view.findViewById(R.id.edit_contents_btn)
        val mainLayout: CardView = view.findViewById(R.id.main_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params are resolved.
        val view = inflater.inflate(R.layout.prod_con_a_contesnts_list_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Runs after layout, when the width is known. The height is set to the width so the image
        // is square, and then the image is loaded at that size.
        // amgDataList must hold at least one entry. A null first entry passes a null name to
        // setImageView. The item is read now, while position still matches it.
        val amgData = getItem(position).amgDataList[0] as AmgData?
        holder.imageView.post {
            holder.imageView.layoutParams.height = holder.imageView.width
            // Changing layoutParams alone does not trigger a new measure, so requestLayout is
            // needed for the new height to apply.
            holder.imageView.requestLayout()

            Func.setImageView(context, amgData?.amgNmL, holder.imageView, holder.imageView.width, holder.imageView.height)
        }

        // Both branches set the visibility because holders are recycled and would otherwise keep
        // an earlier item's state.
        if (getItem(position).dLayer) {
            holder.dLayerLayout.visibility = View.VISIBLE
        } else {
            holder.dLayerLayout.visibility = View.GONE
        }

        // Inverted test: this overlay shows when dOpen is false.
        if (!getItem(position).dOpen) {
            holder.dOpenLayout.visibility = View.VISIBLE
        } else {
            holder.dOpenLayout.visibility = View.GONE
        }

        // With typeNm values A and B and indx 12, this reads A｜B(12).
        holder.categoryAndViews.text = "${getItem(position).typeA.typeNm}｜${getItem(position).typeB.typeNm}(${getItem(position).indx})"

        // The edit button shows only for items whose ceCust matches Sson.CeCust(context).
        // INVISIBLE rather than GONE keeps its space, so the card layout does not shift.
        if (getItem(position).ceCust == Sson.CeCust(context)) {
            holder.editContentsBtn.visibility = View.VISIBLE
        } else {
            holder.editContentsBtn.visibility = View.INVISIBLE
        }
        holder.editContentsBtn.setOnClickListener {
            mSetOnClickListener.onEditClick(holder.bindingAdapterPosition)
        }
        holder.mainLayout.setOnClickListener {
            mSetOnClickListener.onClick(holder.bindingAdapterPosition)
        }
        holder.mainLayout.setOnLongClickListener {
            // Returning true consumes the long press so the plain click listener does not also
            // fire.
            mSetOnClickListener.onLongClick(holder.bindingAdapterPosition)
            true
        }
    }
}
