package app.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a fixed right margin to each item, optionally leaving the last one without it.
 */
class RightSpaceDecoration(
    private val margin: Int,
    private val shouldExcludeLastItem: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(
            outRect,
            view,
            parent,
            state,
        )

        if (shouldExcludeLastItem) {
            // This is the index of the last item. Only views whose adapter position is below it get the
            // margin.
            val visibleCount = (parent.adapter?.itemCount ?: 0) - 1
            if (parent.getChildAdapterPosition(view) < visibleCount) {
                outRect.right = margin
            }
        } else {
            outRect.right = margin
        }
    }
}
