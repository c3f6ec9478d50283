/*
 * Material text view that disables font padding when constructed, so it and its subclasses start
 * without that extra vertical space.
 */
package com.caldetix.jasoseol.newer.ui.widget.textview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

open class AnchorTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        includeFontPadding = false
    }
}
