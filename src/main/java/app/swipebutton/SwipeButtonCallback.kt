/*
 * Left-swipe handler for RecyclerView rows that reveals a fixed-width rounded button behind the
 * row and runs onSwipeAction when the row is released past a threshold. All of ItemTouchHelper's
 * own swipe thresholds are set to Float.MAX_VALUE, so a row is never swiped away. Instead,
 * onChildDraw records each position's swipe fraction while the finger is down and clamps the row's
 * offset to the button width. When the gesture ends, clearView reads that fraction, fires the
 * action and resets it.
 */
package app.swipebutton

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

open class SwipeButtonCallback(
    private val context: Context,
    private val buttonSpec: ButtonSpec,
    private val onSwipeAction: (Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val buttonWidth = buttonSpec.width.toFloat()
    /**
     * Swipe fraction per binding adapter position, written in onChildDraw and read in clearView.
     */
    private val swipeProgress = hashMapOf<Int, Float>()
    /**
     * The fraction of row width the finger must travel; on a 1000 px row that is 200 px.
     */
    private val swipeThreshold = 0.2f

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColor(buttonSpec.background)
    }

    private val textPaint = Paint().apply {
        isAntiAlias = true
        letterSpacing = 0.01f
        color = context.getColor(buttonSpec.textColor)
        textSize = buttonSpec.textSize
        textAlign = Paint.Align.CENTER
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // NOTE: onChildDraw에서 조절을 함으로 해당 함수 사용은 안함
    }

    override fun getAnimationDuration(
        recyclerView: RecyclerView,
        animationType: Int,
        animateDx: Float,
        animateDy: Float
    ): Long {
        // Swipe success and cancel animations both take 300 ms; other types keep the default.
        return if ((animationType == ItemTouchHelper.ANIMATION_TYPE_SWIPE_SUCCESS)
            || (animationType == ItemTouchHelper.ANIMATION_TYPE_SWIPE_CANCEL)) {
            300L
        } else super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy)
    }

    /**
     * Unreachable thresholds stop ItemTouchHelper from completing a swipe, so onSwiped never fires
     * and the row settles back.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = Float.MAX_VALUE
    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = Float.MAX_VALUE
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = Float.MAX_VALUE
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        val position = viewHolder.bindingAdapterPosition
        if(position != RecyclerView.NO_POSITION) {
            val split = swipeProgress[position]
            // With no recorded entry, as when the row was never dragged while active, nothing
            // runs.
            if(split != null && split >= swipeThreshold) {
                onSwipeAction(viewHolder.bindingAdapterPosition)
            }
            // Reset to 0f whether or not the action ran.
            swipeProgress[position] = 0f
        }
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            val itemView = viewHolder.itemView
            if(viewHolder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                if(isCurrentlyActive) {
                    // The fraction is -dX / width, capped at 1: dX -300 on a 1000 px row gives
                    // 0.3. A rightward dX goes negative and stays under the threshold.
                    val percent = (1f - (dX + itemView.width) / itemView.width).coerceAtMost(1f)
                    swipeProgress[viewHolder.bindingAdapterPosition] = percent
                }
            }

            // The row moves at most the button width: dX -300 with a 200 px button offsets it by
            // -200. The recorded fraction still uses the full dX.
            val maxSwipeDistance = min(abs(dX), buttonWidth)
            val swipeDistance = if(dX < 0) -maxSwipeDistance else 0f

            if (swipeDistance < 0f) {
                val paddingTop = itemView.paddingTop
                val paddingEnd = itemView.paddingEnd
                val paddingBottom = itemView.paddingBottom

                // The button is drawn at full width against the row's right edge inside its
                // padding, before the row itself, so the sliding row uncovers it.
                val right = itemView.right.toFloat() - paddingEnd;
                val left = right - buttonSpec.width;
                val top = itemView.top.toFloat() + paddingTop;
                val bottom = itemView.bottom.toFloat() - paddingBottom;

                val backgroundRect = RectF(left, top, right, bottom)
                canvas.drawRoundRect(backgroundRect, buttonSpec.radius, buttonSpec.radius, backgroundPaint)

                val xPos = (left + buttonSpec.width / 2)
                // Adding a third of the text size lowers the baseline so the centred text sits
                // near the vertical middle.
                val yPos = (top + (bottom - top) / 2) + (textPaint.textSize / 3)
                canvas.drawText(buttonSpec.text, xPos, yPos, textPaint)
            }

            super.onChildDraw(canvas, recyclerView, viewHolder, swipeDistance, dY, actionState, isCurrentlyActive)
        } else {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * textColor and background are colour resource ids resolved with context.getColor; width is in
     * pixels.
     */
    data class ButtonSpec(
        val text: String,
        val textSize: Float,
        val textColor: Int,
        val width: Int,
        val radius: Float,
        val background: Int
    )

    companion object
}
