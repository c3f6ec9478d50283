/*
 * Spaces grid items by column, taken as the position modulo spanCount. Outer columns get
 * paddingSide on their outside edge, and inner edges get half of paddingCenter, so neighbouring
 * items end up paddingCenter apart. An optional header at position 0 gets no offsets and is left
 * out of the column count.
 */
package app.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val hasHeader: Boolean = true,
    private val spanCount: Int = 0,
    private val paddingTop: Int = 0,
    private val paddingBottom: Int = 0,
    private val paddingSide: Int = 0,
    private val paddingCenter: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        parent.getChildAdapterPosition(view).also { position ->
            val correctPosition = if (hasHeader) {
                if (position == 0) return
                position - 1
            } else {
                position
            }

            outRect.top = paddingTop
            outRect.bottom = paddingBottom

            // spanCount must be above zero. With 3 spans and a header, position 4 maps to 3, which
            // is column 0.
            when (correctPosition % spanCount) {
                0 -> {
                    // 첫번째 요소
                    outRect.left = paddingSide
                    outRect.right = paddingCenter / 2
                }
                spanCount - 1 -> {
                    // 마지막 요소
                    outRect.left = paddingCenter / 2
                    outRect.right = paddingSide
                }
                else -> {
                    outRect.left = paddingCenter / 2
                    outRect.right = paddingCenter / 2
                }
            }
        }
    }
}
