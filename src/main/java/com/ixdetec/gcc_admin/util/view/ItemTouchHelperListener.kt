/*
 * Contract for RecyclerView item moves, swipes, selection changes and view clearing; onItemMove
 * returns a Boolean.
 */
package com.ixdetec.gcc_admin.util.view

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperListener {
    fun onItemMove(from_position : Int, to_position : Int) : Boolean

    fun onItemSwipe(position: Int)

    fun clearView(viewHolder: RecyclerView.ViewHolder)

    fun onItemSelectedChanged(viewHolder: RecyclerView.ViewHolder?)
}
