/*
 * Gives every item the same left and right offset of marginStartEnd pixels, leaving top and bottom
 * unchanged.
 */
package app.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalMarginDecoration(
    private val marginStartEnd: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.right = marginStartEnd
        outRect.left = marginStartEnd
    }
}
