/*
 * Draws a rectangle with independently rounded corners as one path that is filled with the
 * background colour and then stroked with the border colour. The path is inset by half the border
 * width, so the stroke, which is centred on the path, stays inside the drawable's bounds. Alpha
 * and colour filter changes go to both paints and trigger a redraw.
 */
package com.obleria.sdk.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

internal class ObleRiaBorderDrawable(
    private val backgroundColor: Int = Color.TRANSPARENT,
    private val borderColor: Int = Color.TRANSPARENT,
    private val borderWidth: Int = 1,
    private val topRightRadius: Float = 0f,
    private val topLeftRadius: Float = 0f,
    private val bottomRightRadius: Float = 0f,
    private val bottomLeftRadius: Float = 0f
) : Drawable() {

    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = backgroundColor
        this.style = Paint.Style.FILL
    }
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = borderColor
        this.style = Paint.Style.STROKE
        this.strokeWidth = borderWidth.toFloat()
    }
    /**
     * Reused across draw calls and reset at the start of each one, so only one allocation is made.
     */
    private val path = Path()

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        borderPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        borderPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Returning -1 reports no intrinsic size, so the drawable takes whatever bounds its host gives
     * it.
     */
    override fun getIntrinsicWidth(): Int {
        return -1
    }

    override fun getIntrinsicHeight(): Int {
        return -1
    }

    override fun draw(canvas: Canvas) {
        val bounds: Rect = bounds
        // Dividing by 2f keeps odd widths exact: a width of 3 insets the path by 1.5, so the
        // stroke covers bounds.left to bounds.left + 3.
        val halfBorderWidth = borderWidth / 2f

        path.reset()
        // The radii come as x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // whatever the constructor parameter order.
        path.addRoundRect(
            bounds.left + halfBorderWidth,
            bounds.top + halfBorderWidth,
            bounds.right - halfBorderWidth,
            bounds.bottom - halfBorderWidth,
            floatArrayOf(
                // outer top-left corner
                topLeftRadius, topLeftRadius,
                // outer top-right corner
                topRightRadius, topRightRadius,
                // outer bottom-right corner
                bottomRightRadius, bottomRightRadius,
                // outer bottom-left corner
                bottomLeftRadius, bottomLeftRadius
            ),
            Path.Direction.CW
        )

        // The fill goes first so the border is painted over its edge.
        canvas.drawPath(path, backgroundPaint)
        canvas.drawPath(path, borderPaint)
    }
}
