/*
 * getItemOffsets reserves the space and onDraw paints into it. The bottom dividerSize pixels under
 * each item, and the top ones for position 0, are exactly where dividers are drawn. The bounds
 * Rect is refilled for each child rather than allocated on each draw.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing around items and optionally draws the divider drawable at each item's bottom edge,
 * plus one above the first item.
 */
class InsetDividerDecoration(
    private val margin: Float? = null,
    private val divider: Drawable? = null,
    private val dividerSize: Float = 1f,
    private val needStartDecoration: Boolean = false,
    private val needEndDecoration: Boolean = false,
    private val dividerSideMargin: Float? = null,
) : RecyclerView.ItemDecoration() {

    private val bounds = Rect()


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each item gets half the margin above and below, so neighbours end up one full margin
        // apart; a margin of 15f gives 7 + 7 = 14 after truncation.
        outRect.top = ((margin ?: 0f) / 2f).toInt()
        outRect.bottom = outRect.top


        // This start offset is added even with no divider, although onDraw then paints nothing
        // into it.
        if (needStartDecoration && parent.getChildAdapterPosition(view) == 0) {
            outRect.top += dividerSize.toInt()
        }
        if (divider != null) {
            outRect.bottom += dividerSize.toInt()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }
        val layoutManager = parent.layoutManager ?: return
        canvas.save()
        var left: Int
        var right: Int
        // With clipToPadding, dividers are clipped to the padded area; the closing restore removes
        // the clip after drawing.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom,
            )
        } else {
            left = 0
            right = parent.width
        }

        dividerSideMargin?.also {
            val margin = it.toInt()
            left += margin
            right -= margin
        }

        val childCount = parent.childCount


        // The start divider is drawn only when the first child is adapter position 0. It runs
        // along the top edge of that child's decorated bounds, inside the space getItemOffsets
        // added.
        if (needStartDecoration && childCount >= 1 && parent.getChildAdapterPosition(parent.getChildAt(0)) == 0) {
            val child: View = parent.getChildAt(0)
            layoutManager.getDecoratedBoundsWithMargins(
                child,
                bounds,
            )
            val bottom = (bounds.top + dividerSize).toInt()
            divider.setBounds(left, bounds.top, right, bottom)
            divider.draw(canvas)
        }

        // Without the end decoration the last adapter item gets no divider. A childCount of 0
        // gives -1 here, and the loop does not run.
        val loopCount = if (needEndDecoration) {
            childCount
        } else if (childCount > 0 &&
            parent.getChildAdapterPosition(parent.getChildAt(childCount - 1)) != layoutManager.itemCount - 1
        ) {
            childCount
        } else {
            childCount - 1
        }

        for (i in 0 until loopCount) {
            val child: View = parent.getChildAt(i)
            layoutManager.getDecoratedBoundsWithMargins(
                child,
                bounds,
            )
            val bottom = bounds.bottom
            // Decorated bounds include the bottom offset, so the divider fills the last
            // dividerSize pixels under the item.
            val top = (bottom - dividerSize).toInt()
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }
}
