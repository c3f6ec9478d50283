/*
 * Lays out a RecyclerView as a linear list, exactly as LinearLayoutManager does, except that an
 * IndexOutOfBoundsException thrown while laying out children ends that layout pass instead of
 * propagating.
 */
package com.caldetix.jasoseol.newer.ui.widget.recyclerview.layoutmanagers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Without explicit arguments the list is vertical and not reversed.
 */
class LinearLayoutManagerWrapper(
        context: Context,
        orientation: Int = RecyclerView.VERTICAL,
        reverseLayout: Boolean = false)
    : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State): Unit {
        try {
            // Any IndexOutOfBoundsException from the base layout stops this pass; every other
            // exception type still propagates.
            super.onLayoutChildren(recycler, state)
        } catch (exception: IndexOutOfBoundsException) {
            // The exception is deliberately ignored.
        }
    }
}
