/*
 * Styles a call-to-action button with a background color on top of the font settings inherited
 * from ObleRiaTextOptions.
 */
package com.obleria.sdk.ads.options

import com.obleria.sdk.utils.CommonUtils

class ObleRiaButtonOptions(
        var backgroundColor: String? = null,
        fontColor: String? = null,
        fontSize: Float? = null,
        fontName: Int? = null
) : ObleRiaTextOptions(fontColor, fontSize, fontName) {

    /**
     * These redeclared overrides get their own backing fields, assigned from the constructor
     * arguments after the ObleRiaTextOptions init has already run.
     */
    override var fontColor: String? = fontColor
    override var fontSize: Float? = fontSize
    override var fontName: Int? = fontName

    init {
        this.backgroundColor = CommonUtils.validateColor(backgroundColor, "#B3000000")
        // Validation runs again here on the value the override initializer just assigned, with
        // "#FFFFFF" as the default argument.
        this.fontColor = CommonUtils.validateColor(this.fontColor, "#FFFFFF")
    }

    class Builder {
        private var backgroundColor: String? = null
        private var fontColor: String? = null
        private var fontSize: Float? = null
        private var fontName: Int? = null

        fun build() = ObleRiaButtonOptions(backgroundColor, fontColor, fontSize, fontName)

        /**
         * Passes "#000000" to CommonUtils.validateColor, whereas init passes "#B3000000"; the
         * result goes through the init validation again at build().
         */
        fun setBackgroundColor(backgroundColor: String) = apply {
            this.backgroundColor = CommonUtils.validateColor(backgroundColor, "#000000")
        }

        fun setFontColor(fontColor: String) = apply {
            this.fontColor = CommonUtils.validateColor(fontColor, "#FFFFFF")
        }

        fun setFontSize(fontSize: Float) = apply { this.fontSize = fontSize }

        fun setFontName(fontName: Int) = apply { this.fontName = fontName }
    }
}
