/*
 * Keeps URLSpan's link styling but clears the underline after the superclass sets it.
 */
package com.caldetix.jasoseol.core.android

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * [android.text.style.URLSpan]의 밑줄을 삭제하고 표시
 */
class URLSpanNoUnderline(url: String) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
