/*
 * Binds ProdConADataB items to cards with a square thumbnail from the first AmgData, a category
 * label and an edit button. Taps and edit taps are forwarded by position to one
 * SetOnClickListener. ListAdapter diffs submitted lists with DiffUtilCallback, and
 * onCreateViewHolder stores the parent's Context before any bind reads it. setOnClickListener must
 * run before the first touch because the listener field is lateinit.
 */
package com.ixdetec.gcc_admin.contents.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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

class ProdDLayerAContentsListAdapter: ListAdapter<ProdConADataB, ProdDLayerAContentsListAdapter.ViewHolder>(DiffUtilCallback()) {
    lateinit var context: Context
    lateinit var mSetOnClickListener: SetOnClickListener

    class DiffUtilCallback : DiffUtil.ItemCallback<ProdConADataB>() {
        /**
         * Identity spans almost every field, so an edited item is seen as a new one and its row is
         * removed and reinserted rather than rebound. areContentsTheSame adds only a check through
         * ProdConADataB's equals.
         */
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

    interface SetOnClickListener {
        fun onClick(position: Int)
        fun onEditClick(position: Int)
    }

    fun setOnClickListener(listener: SetOnClickListener) {
        this.mSetOnClickListener = listener
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image_view)
        val categoryAndViews: TextView = view.findViewById(R.id.category_and_views)
        /**
         * No code here changes this button's visibility, so every row keeps whatever the layout
         * sets.
         */
        val editContentsBtn: Button = view.findViewById(R.id.edit_contents_btn)
        val mainLayout: CardView = view.findViewById(R.id.main_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this.context = parent.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because RecyclerView attaches the row itself; parent supplies the
        // layout params.
        val view = inflater.inflate(R.layout.prod_d_layer_a_contents_list_adapter, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Deferred until the view is laid out and its width is known. The height is then set equal
        // to the width, and the image is loaded at that square size.
        // amgDataList must hold at least one entry. A null first entry passes a null name to
        // setImageView. The item is read now, while position still matches it.
        val amgData = getItem(position).amgDataList[0] as AmgData?
        holder.imageView.post {
            // Changing layoutParams alone does not trigger a new measure, so requestLayout is
            // needed for the new height to apply.
            holder.imageView.layoutParams.height = holder.imageView.width
            holder.imageView.requestLayout()

            Func.setImageView(context, amgData?.amgNmL, holder.imageView, holder.imageView.width, holder.imageView.height)
        }

        // ProdConAContentsListAdapter shows indx in the brackets, but here it is always the
        // literal 0. With typeNm values A and B the label reads A｜B(0).
        holder.categoryAndViews.text = "${getItem(position).typeA.typeNm}｜${getItem(position).typeB.typeNm}(0)"

        // The edit tap is reported for every row, since no ownership check is made in this
        // adapter.
        holder.editContentsBtn.setOnClickListener {
            mSetOnClickListener.onEditClick(holder.bindingAdapterPosition)
        }
        // Positions come from bindingAdapterPosition at tap time, so they follow moves after
        // binding and can be RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.mainLayout.setOnClickListener {
            mSetOnClickListener.onClick(holder.bindingAdapterPosition)
        }
    }
}
