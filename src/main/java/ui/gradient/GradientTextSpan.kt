package ui.gradient

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * Paints the spanned text with [colors] as a gradient running from the top of a line of text to
 * its baseline.
 */
class GradientTextSpan(private val colors: IntArray) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.shader = LinearGradient(0f, 0f, 0f, textPaint.textSize, colors, null, Shader.TileMode.CLAMP)
    }
}
