/*
 * Draws a rounded-rectangle outline of which only a fraction, set through setProgress, is visible,
 * so a caller can animate a border being traced. On each draw the path is rebuilt from the current
 * bounds. It starts and ends at the middle of the right edge and runs clockwise on screen through
 * four corner arcs. Its measured length then feeds a dash pattern whose offset shows only the
 * leading part.
 */
package com.obleria.sdk.ads.banner

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class AnimatedStrokeDrawable(
    private val strokeColor: Int,
    private val strokeWidthPx: Float,
    private val cornerRadiusPx: Float
) : Drawable() {

    /**
     * The expected range is 0 to 1: 0 draws nothing and 1 draws the whole loop.
     */
    private var progress: Float = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = strokeColor
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        // Asks the host callback to redraw with the new fraction.
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // The stroke is centered on the path, so half its width is inset to keep it inside the
        // bounds.
        val inset = strokeWidthPx / 2f
        val bounds = RectF(getBounds())
        bounds.inset(inset, inset)

        val path = Path().apply {
            // Start from the middle of the right edge
            moveTo(bounds.right, bounds.centerY())

            // Right edge
            lineTo(bounds.right, bounds.bottom - cornerRadiusPx)
            // Each corner arc lies in a square of twice the radius. Start angles 0, 90, 180 and
            // 270 with 90-degree sweeps continue clockwise.
            arcTo(
                RectF(
                    bounds.right - 2 * cornerRadiusPx,
                    bounds.bottom - 2 * cornerRadiusPx,
                    bounds.right,
                    bounds.bottom
                ), 0f, 90f
            )

            // Bottom edge
            lineTo(bounds.left + cornerRadiusPx, bounds.bottom)
            arcTo(
                RectF(
                    bounds.left,
                    bounds.bottom - 2 * cornerRadiusPx,
                    bounds.left + 2 * cornerRadiusPx,
                    bounds.bottom
                ), 90f, 90f
            )

            // Left edge
            lineTo(bounds.left, bounds.top + cornerRadiusPx)
            arcTo(
                RectF(
                    bounds.left,
                    bounds.top,
                    bounds.left + 2 * cornerRadiusPx,
                    bounds.top + 2 * cornerRadiusPx
                ), 180f, 90f
            )

            // Top edge
            lineTo(bounds.right - cornerRadiusPx, bounds.top)
            arcTo(
                RectF(
                    bounds.right - 2 * cornerRadiusPx,
                    bounds.top,
                    bounds.right,
                    bounds.top + 2 * cornerRadiusPx
                ), 270f, 90f
            )

            // Back to the middle of the right edge
            lineTo(bounds.right, bounds.centerY())  // completes the full loop
        }

        val pathMeasure = PathMeasure(path, false)
        // The path isn't forced closed, so the length covers exactly one loop from the start
        // point.
        val fullLength = pathMeasure.length
        // Only the part of the path given by progress is visible
        val offset = (1 - progress) * fullLength

        // With dashes and gaps of fullLength each, phase offset leaves progress × fullLength drawn
        // from the start. For example, with length 1000 and progress 0.3 the offset is 700, so the
        // first 300 px show and the rest falls in the gap.
        paint.pathEffect = DashPathEffect(floatArrayOf(fullLength, fullLength), offset)

        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * The drawable paints only a stroke and leaves the rest transparent.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
