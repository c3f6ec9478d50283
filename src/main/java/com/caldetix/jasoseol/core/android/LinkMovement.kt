package com.caldetix.jasoseol.core.android

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement for text views whose tapped URL spans go to a listener first; a URL the listener
 * does not handle opens as LinkMovementMethod opens it.
 */
class LinkMovement private constructor() : LinkMovementMethod() {

    /** Told of a tapped URL; returns true when it handled it. */
    interface OnLinkClickListener {
        fun onLinkClick(textView: TextView, url: String?): Boolean
    }

    private var onLinkClickListener: OnLinkClickListener? = null

    fun setOnLinkClickListener(listener: OnLinkClickListener?) {
        onLinkClickListener = listener
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (span != null && onLinkClickListener?.onLinkClick(widget, span.url) == true) {
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        /** A new instance each time, so one text view's listener never reaches another's links. */
        fun getInstance(): LinkMovement = LinkMovement()
    }
}
