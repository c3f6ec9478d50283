/*
 * Text view that turns any text matching its link pattern into clickable spans and routes touches
 * through a link movement method. Setting text runs LinkifyCompat with a custom pattern and swaps
 * each resulting URLSpan for a URLSpanNoUnderline over the same range. It then replaces every
 * ordinary space with a no-break space and installs the LinkMovement instance. While that movement
 * method is installed and the text is spannable, touch events go straight to it instead of the
 * normal dispatch.
 */
package com.caldetix.jasoseol.newer.ui.widget.textview

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.text.util.LinkifyCompat
import com.caldetix.jasoseol.core.android.LinkMovement
import com.caldetix.jasoseol.core.android.URLSpanNoUnderline
import java.util.regex.Pattern

class LinkClickableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AnchorTextView(context, attrs, defStyleAttr) {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Local copies of movementMethod and text let the type checks smart-cast. When both checks
        // pass, super.dispatchTouchEvent is skipped, so the movement method alone decides whether
        // the touch was consumed.
        val movementMethod = movementMethod
        val text = text
        return if (movementMethod is LinkMovement && text is Spannable) {
            movementMethod.onTouchEvent(this, text, event)
        } else {
            super.dispatchTouchEvent(event)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        val spannedUrl = SpannableStringBuilder.valueOf(text)
        LinkifyCompat.addLinks(
            spannedUrl,
            Pattern.compile("^*((jasoseol|http|https):\\/\\/)?(www.)?([a-zA-Z0-9]+)\\.[a-z]+((\\/)?([a-zA-z0-9.?#ㄱ-ㅎ가-힣\\^\\$\\(\\)\\|\\*\\+\\?\\{\\}\\=\\%\\&\\-]+)?)*"),
            "http://",
            arrayOf("http://", "https://", "jasoseol://"),
            null,
            null
        )
        // Spans are collected into an array first, then each is replaced by a URLSpanNoUnderline
        // with the same url, start and end, so removing spans does not disturb the loop.
        val spans =
            spannedUrl.getSpans(0, spannedUrl.length, URLSpan::class.java)
        for (span in spans) {
            val start = spannedUrl.getSpanStart(span)
            val end = spannedUrl.getSpanEnd(span)
            spannedUrl.setSpan(URLSpanNoUnderline(span.url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannedUrl.removeSpan(span)
        }

        // Each match swaps one space for one no-break character, so the text length never changes.
        // That keeps the matcher's positions and the link spans' ranges valid while the builder is
        // edited in place.
        val spaceMatcher = Pattern.compile(" ").matcher(spannedUrl)
        while (spaceMatcher.find()) {
            spannedUrl.replace(spaceMatcher.start(), spaceMatcher.end(), "\u00A0")
        }
        super.setText(spannedUrl, type)

        // The movement method is installed after super.setText, on every call, and
        // dispatchTouchEvent only takes its link path while this LinkMovement is set.
        movementMethod = LinkMovement.getInstance()
    }

    /** A long press on the text goes to this listener; it returns whether it used the press. */
    var onLinkLongClickListener: (() -> Boolean)? = null
        set(value) {
            field = value
            // Setting the property to null still installs a listener, one that returns false, so
            // the view stays long-clickable.
            setOnLongClickListener { value?.invoke() ?: false }
        }
}
