package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Foreground that shades the bottom edge of a lifted view: the shade grows with the elevation it
 * is given, so a view at elevation 0 shows none.
 */
class ElevatedForegroundDrawable(private val shadeColor: Int = 0x33000000) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var elevation = 0f
    private var shadeAlpha = 255

    fun setElevation(elevation: Float) {
        if (this.elevation == elevation) return
        this.elevation = elevation
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        if (elevation <= 0f) return
        paint.color = shadeColor
        paint.alpha = (shadeColor ushr 24) * shadeAlpha / 255
        val b = bounds
        canvas.drawRect(b.left.toFloat(), b.bottom - elevation, b.right.toFloat(), b.bottom.toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {
        shadeAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
