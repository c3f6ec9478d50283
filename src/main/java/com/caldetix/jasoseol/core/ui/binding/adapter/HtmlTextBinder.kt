/*
 * Data binding adapters that style TextViews: chip label colors, highlighted search matches, sized
 * and tinted compound drawables, gradient-filled text, HTML with link handling, and a few typeface
 * and text setters. The two highlight adapters scan every start index of the text and attach spans
 * over each exact match. The gradient adapter waits for a layout pass through a one-shot global
 * layout listener. It keeps that listener in the R.id.layout_listener tag so a rebind or a detach
 * can remove it, and hands the measured size to buildLinearGradient. The HTML adapter converts
 * markup with HtmlCompat, re-applies link and color spans, then picks a movement method from
 * preventUrlClick.
 */
@file:JvmName("TextBindingAdapters")

package com.caldetix.jasoseol.core.ui.binding.adapter

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter

import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.LinkMovement
import com.caldetix.jasoseol.core.android.underline
import com.caldetix.jasoseol.core.model.model.filter.Chip
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView
import com.caldetix.jasoseol.newer.ui.widget.textview.LinkClickableTextView

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Colors the chip label by state, and only CHECKED reads countable: true picks the primary color,
 * false a white shade. With requireAll false, an unbound countable arrives as false.
 */
@BindingAdapter(value = ["chipTextColor", "countable"], requireAll = false)
fun AnchorTextView.setChipTextColor(state: Chip, countable: Boolean) {
  // Colors are resolved through the root view's context.
  val applicationContext = this.rootView.context
  when (state) {
    Chip.DEFAULT -> this.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_black_700))
    Chip.FOCUSED -> this.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_white_700))
    Chip.CHECKED ->
      if (countable) {
        this.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_primary_500))
      } else {
        this.setTextColor(ContextCompat.getColor(applicationContext, R.color.color_white_500))
      }

  }
}

/**
 * Builds a clamped linear shader across a width by height box. Two or three colors get explicit
 * stops (0,1 or 0,0.5,1), and any other count passes null positions, which spreads the colors
 * evenly. Angles 0, 90, 180 and 270 run edge to edge, and any other value runs through the center.
 */
private fun buildLinearGradient(width: Float, height: Float, angle: Int, colors: IntArray): LinearGradient {
  val positions = when (colors.size) {
    2 -> floatArrayOf(0f, 1f)
    3 -> floatArrayOf(0f, 0.5f, 1f)
    else -> null
  }
  
  return when (angle) {
    0 -> { // to right
      LinearGradient(
        0f, 0f,
        width, 0f,
        colors, positions,
        Shader.TileMode.CLAMP
      )
    }
    90 -> { // to bottom
      LinearGradient(
        0f, 0f,
        0f, height,
        colors, positions,
        Shader.TileMode.CLAMP
      )
    }
    180 -> { // to left
      LinearGradient(
        width, 0f,
        0f, 0f,
        colors, positions,
        Shader.TileMode.CLAMP
      )
    }
    270 -> { // to top
      LinearGradient(
        0f, height,
        0f, 0f,
        colors, positions,
        Shader.TileMode.CLAMP
      )
    }
    else -> { // custom angle
      // The gradient line is centered and reaches half the diagonal each way. For a 100 by 100 box
      // at 45 degrees, length is about 70.71 and both cos and sin times length are about 50, so
      // the line runs from (0,0) to (100,100). Because y grows downward, larger angles turn
      // clockwise.
      val angleRad = Math.toRadians(angle.toDouble())
      val length = sqrt((width * width + height * height).toDouble()) / 2.0
      val cx = width / 2.0f
      val cy = height / 2.0f
      LinearGradient(
        (cx - cos(angleRad) * length).toFloat(),
        (cy - sin(angleRad) * length).toFloat(),
        (cx + cos(angleRad) * length).toFloat(),
        (cy + sin(angleRad) * length).toFloat(),
        colors, positions,
        Shader.TileMode.CLAMP
      )
    }
  }
}

/**
 * Highlights every occurrence of highlightQuery in highlightOriginalText with an optional text
 * appearance and an optional color, and both can apply to the same match. A null or blank query
 * sets the text with no spans.
 */
@BindingAdapter(
  value = [
    "highlightOriginalText",
    "highlightQuery",
    "highlightQueryColor",
    "highlightQueryStyle",
  ],
  requireAll = false,
)
fun TextView.setHighlightText(
  highlightOriginalText: String?,
  highlightQuery: String?,
  @ColorRes highlightQueryColor: Int?,
  @StyleRes highlightQueryStyle: Int?,
) {
  val spannableString = SpannableString(highlightOriginalText)

  if (highlightQuery.isNullOrBlank()) {
    text = spannableString
    return
  }

  // Each index is a candidate start, and the bounds check skips starts too close to the end.
  // Matching is case-sensitive and may overlap: in "aaa" with query "aa", spans cover 0–2 and 1–3.
  repeat(spannableString.length) { range ->
    if (
      (range + highlightQuery.length <= spannableString.length) &&
      (spannableString.subSequence(range, range + highlightQuery.length).toString() == highlightQuery)
    ) {
      highlightQueryStyle?.let {
        spannableString.setSpan(
          TextAppearanceSpan(context, it),
          range,
          range + highlightQuery.length,
          SPAN_EXCLUSIVE_EXCLUSIVE,
        )
      }
      // highlightQueryColor is a color resource id resolved here, not a color int.
      highlightQueryColor?.let {
        spannableString.setSpan(
          ForegroundColorSpan(ContextCompat.getColor(context, it)),
          range,
          range + highlightQuery.length,
          SPAN_EXCLUSIVE_EXCLUSIVE,
        )
      }
    }
  }

  text = spannableString
}

/**
 * Runs the same scan as setHighlightText but always paints a fixed primary background color. Both
 * attributes are required.
 */
@BindingAdapter(value = ["highlightTxtBg", "query"])
fun TextView.setHighlightTextBackground(str: String, query: String?) {
  val spannableString = SpannableString(str)
  val highlight: String = query ?: ""

  repeat(spannableString.length) { start ->
    if (
      (start + highlight.length <= spannableString.length) &&
      (spannableString.subSequence(start, start + highlight.length)
        .toString() == highlight)
    ) {
      spannableString.setSpan(
        BackgroundColorSpan(ContextCompat.getColor(context, R.color.color_primary_300)),
        start, start + highlight.length, SPAN_EXCLUSIVE_EXCLUSIVE,
      )
    }
  }

  text = spannableString
}

@BindingAdapter(
  value = ["android:drawableStart", "drawableStartSize", "drawableStartTint", "android:drawableEnd", "drawableEndSize", "drawableEndTint"],
  requireAll = false,
)
fun TextView.setCompoundDrawables(
  startDrawable: Drawable?,
  startSize: Float?,
  @ColorInt startTint: Int?,
  endDrawable: Drawable?,
  endSize: Float?,
  @ColorInt endTint: Int?,
) {
  // mutate() lets the tint and bounds change without affecting other users of the same drawable
  // state. The size is used for both width and height, so the drawable is square, and without a
  // size it falls back to the intrinsic width.
  val mutatedStartDrawable = startDrawable?.mutate()?.apply {
    val size = (startSize?.toInt() ?: intrinsicWidth)
    startTint?.let { tint -> setTint(tint) }
    setBounds(0, 0, size, size)
  }

  val mutatedEndDrawable = endDrawable?.mutate()?.apply {
    val size = (endSize?.toInt() ?: intrinsicWidth)
    setBounds(0, 0, size, size)
    endTint?.let { tint -> setTint(tint) }
  }

  // only replace the drawables when they changed
  val (oldStartDrawable, _, oldEndDrawable, _) = compoundDrawables
  // Whenever a replace happens, the top and bottom slots are cleared to null.
  if (oldStartDrawable != mutatedStartDrawable || oldEndDrawable != mutatedEndDrawable)
    setCompoundDrawables(mutatedStartDrawable, null, mutatedEndDrawable, null)
}

@BindingAdapter(
  value = ["angle", "gradientStartColor", "gradientCenterColor", "gradientEndColor"],
  requireAll = false,
)
/**
 * Fills the text with a linear gradient of the non-null colors in start, center, end order. The
 * angle defaults to 0, left to right.
 */
fun TextView.setGradientTextColor(
  angle: Int?,
  @ColorInt startColor: Int?,
  @ColorInt centerColor: Int?,
  @ColorInt endColor: Int?,
) {
  val vto = viewTreeObserver
  // the gradient needs the measured size, so it is built on the next layout pass
  val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
      // Removing itself first makes the listener run once per binding.
      viewTreeObserver.removeOnGlobalLayoutListener(this)

      val colors = listOfNotNull(startColor, centerColor, endColor)
        .toIntArray()

      // With no colors given, the paint's current shader is left as it is.
      if (colors.isEmpty()) return

      val gradient = buildLinearGradient(
        width = width.toFloat(),
        height = height.toFloat(),
        angle = angle ?: 0,
        colors = colors
      )

      paint.shader = gradient
      // The view is redrawn so the shader set on the paint takes effect.
      invalidate()
    }
  }

  // a pending listener from an earlier binding is kept in the tag and replaced here
  (getTag(R.id.layout_listener) as? ViewTreeObserver.OnGlobalLayoutListener)?.let {
    vto.removeOnGlobalLayoutListener(it)
  }
  vto.addOnGlobalLayoutListener(listener)
  setTag(R.id.layout_listener, listener)

  // On detach, the pending listener from the tag is removed so it cannot fire after the view
  // leaves the window.
  addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View) {
      val prevListener = getTag(R.id.layout_listener) as? ViewTreeObserver.OnGlobalLayoutListener
      prevListener?.let {
        viewTreeObserver.removeOnGlobalLayoutListener(it)
      }
    }
  })
}

/** Renders [html] as spanned text. Link clicks are disabled when [preventUrlClick] is set,
 * otherwise they are forwarded to [onLinkClick] if given. */
@BindingAdapter(
  value = ["html", "preventUrlClick", "setOnLinkClickListener"],
  requireAll = false,
)
fun TextView.setHtmlText(
  html: String?,
  preventUrlClick: Boolean,
  onLinkClick: ((String) -> Unit)?,
) {
  // A null or blank html returns early, leaving the previous text and movement method in place.
  if (html.isNullOrBlank()) return

  val partiallySpannedText = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
  val spannableHtml = SpannableString(partiallySpannedText)

  // set URLSpan (url highlight)
  spannableHtml.getSpans(0, spannableHtml.length, URLSpan::class.java)
    .forEach {
      // Setting a span that is already attached keeps its range and only changes its flags, here
      // to exclusive-exclusive.
      spannableHtml.setSpan(
        it,
        spannableHtml.getSpanStart(it),
        spannableHtml.getSpanEnd(it),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
      )
    }

  // set ForegroundColorSpan (font color)
  spannableHtml.getSpans(0, spannableHtml.length, ForegroundColorSpan::class.java)
    .forEach {
      val spanStart = spannableHtml.getSpanStart(it)
      val spanEnd = spannableHtml.getSpanEnd(it)

      // A new span with the same color is added over each color range, and the original span stays
      // attached as well.
      spannableHtml.setSpan(
        ForegroundColorSpan(it.foregroundColor),
        spanStart,
        spanEnd,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
      )
    }

  text = spannableHtml
  // With preventUrlClick the movement method is cleared. Otherwise the instance from
  // LinkMovement.getInstance() is used, and when onLinkClick is given it gets a listener that
  // forwards the url (an empty string for null) and returns true. When onLinkClick is null, the
  // listener on that instance is left unchanged.
  movementMethod = if (preventUrlClick) {
    null
  } else {
    LinkMovement.getInstance().apply {
      onLinkClick?.let {
        setOnLinkClickListener(
          object : LinkMovement.OnLinkClickListener {
            override fun onLinkClick(textView: TextView, url: String?): Boolean {
              it(url ?: "")
              return true
            }
          },
        )
      }
    }
  }
}

@BindingAdapter(value = ["setLinkLongClickListener"])
fun LinkClickableTextView.setLinkLongClickListener(onLinkLongClickListener: (() -> Boolean)?) {
  // The lambda is assigned directly, and a null is passed through.
  this.onLinkLongClickListener = onLinkLongClickListener
}

@BindingAdapter(value = ["textStyleRes"])
fun TextView.setTextStyleRes(@StyleRes styleRes: Int) {
  // 0 is not a valid style resource, so in that case the current appearance is kept.
  if (styleRes == 0) return
  TextViewCompat.setTextAppearance(this, styleRes)
}

@BindingAdapter(value = ["spannableText"])
fun AnchorTextView.setSpannableText(str: SpannableStringBuilder?) {
  text = str
}

@BindingAdapter(value = ["textBold"])
fun TextView.setTextBold(isBold: Boolean) {
  // A null typeface with a style asks for the default family in that style.
  if (isBold) setTypeface(null, Typeface.BOLD)
  else setTypeface(null, Typeface.NORMAL)
}

@BindingAdapter(value = ["textOrPlaceHolder"])
fun TextView.setTextOrPlaceHolder(str: String?) {
  text = str ?: ""
  // The hint is set on every call, so it shows whenever str is null or empty.
  hint = "입력"
}

@BindingAdapter("underlinedText")
fun TextView.setUnderlinedText(input: String) {
  // "-" is shown as plain text, and any other input is underlined from index 0 to its full length.
  text = when (input) {
    "-" -> input
    else -> input.underline(0, input.length)
  }
}
