package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
<<<<<<< HEAD
 * Foreground that shades the bottom edge of a lifted view: the shade grows with the elevation it
 * is given, so a view at elevation 0 shows none.
 */
class ElevatedForegroundDrawable(private val shadeColor: Int = 0x33000000) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var elevation = 0f

    fun setElevation(elevation: Float) {
        if (this.elevation == elevation) return
        this.elevation = elevation
=======
 * A view foreground that draws a thin shade along the bottom edge while the view is lifted: the
 * shade is as many pixels tall as the elevation and fully clear at zero.
 */
class ElevatedForegroundDrawable(shadeColor: Int = 0x22000000) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = shadeColor }
    private var elevation = 0f

    fun setElevation(value: Float) {
        if (value == elevation) return
        elevation = value.coerceAtLeast(0f)
>>>>>>> feat-chat
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (elevation <= 0f) return
<<<<<<< HEAD
        paint.color = shadeColor
=======
>>>>>>> feat-chat
        val b = bounds
        canvas.drawRect(b.left.toFloat(), b.bottom - elevation, b.right.toFloat(), b.bottom.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
<<<<<<< HEAD
=======
        invalidateSelf()
>>>>>>> feat-chat
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
<<<<<<< HEAD
=======
        invalidateSelf()
>>>>>>> feat-chat
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
