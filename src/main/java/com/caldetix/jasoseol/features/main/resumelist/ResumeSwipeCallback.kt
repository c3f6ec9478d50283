/*
 * Limits swiping in the resume list to leftward swipes on resume rows, leaving button drawing and
 * the swipe action to SwipeButtonCallback.
 */
package com.caldetix.jasoseol.features.main.resumelist

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.swipebutton.SwipeButtonCallback
import com.caldetix.jasoseol.features.main.resumelist.listadapter.ResumeViewHolder

class ResumeSwipeCallback(
    private val context: Context,
    private val buttonSpec: SwipeButtonCallback.ButtonSpec,
    private val onSwipeAction: (Int) -> Unit
) : SwipeButtonCallback(context, buttonSpec, onSwipeAction) {
    /**
     * Drag is always disabled; holders other than ResumeViewHolder get no swipe either.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        when (viewHolder) {
            is ResumeViewHolder -> makeMovementFlags(0, ItemTouchHelper.LEFT)
            else -> makeMovementFlags(0, 0)
        }
}
