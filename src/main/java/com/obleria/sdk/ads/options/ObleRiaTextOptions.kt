/*
 * Holds base font settings for ad text: color, size and a font name held as Int;
 * ObleRiaButtonOptions extends it and overrides all three properties.
 */
package com.obleria.sdk.ads.options

import com.obleria.sdk.utils.CommonUtils

open class ObleRiaTextOptions(
        open var fontColor: String? = null,
        open var fontSize: Float? = null,
        open var fontName: Int? = null
) {
    init {
        // Builder.setFontColor has already validated the value before build(), so a built value is
        // validated twice with the same default.
        this.fontColor = CommonUtils.validateColor(this.fontColor, "#FFFFFF")
    }

    class Builder {
        private var fontColor: String? = null
        private var fontSize: Float? = null
        private var fontName: Int? = null

        fun build() = ObleRiaTextOptions(fontColor, fontSize, fontName)

        fun setFontColor(fontColor: String) = apply {
            this.fontColor = CommonUtils.validateColor(fontColor, "#FFFFFF")
        }

        fun setFontSize(fontSize: Float) = apply { this.fontSize = fontSize }

        fun setFontName(fontName: Int) = apply { this.fontName = fontName }
    }
}
