/*
 * Holds the styling for a popup ad: texts and font values for two buttons, their font, fill and
 * border colors, background and image border colors, and four margins. Options are made either by
 * the constructor or by the nested Builder, whose build passes every stored value to that
 * constructor. Each color goes through CommonUtils.validateColor with its own fallback, once in
 * the Builder setter and again in init. The object's color fields hold whatever that call returns.
 * Texts, font values and margins are stored as given, and any that are never set stay null.
 */
package com.obleria.sdk.ads.popup

import com.obleria.sdk.utils.CommonUtils

/**
 * All properties are public var, so the checks in init cover only the values given at
 * construction. Assigning a color property later skips validateColor.
 */
class ObleRiaPopupAdViewOptions(
    var leftButtonText: String? = null,
    var rightButtonText: String? = null,
    var leftButtonFontName: Int? = null,
    var rightButtonFontName: Int? = null,
    var leftButtonFontColor: String? = null,
    var rightButtonFontColor: String? = null,
    var leftButtonColor: String? = null,
    var rightButtonColor: String? = null,
    var leftButtonBorderColor: String? = null,
    var rightButtonBorderColor: String? = null,
    var backgroundColor: String? = null,
    var imageBorderColor: String? = null,
    var popupMarginTop: Int? = null,
    var popupMarginBottom: Int? = null,
    var popupMarginLeft: Int? = null,
    var popupMarginRight: Int? = null
) {
    /**
     * Each color is replaced by validateColor's result, with per-field fallbacks that mirror the
     * buttons: left text #000000 on #F1F1F1, right text #F1F1F1 on #000000, with borders matching
     * the fill and #B1B1B1 for the image border.
     */
    init {
        leftButtonFontColor = CommonUtils.validateColor(leftButtonFontColor, "#000000")
        rightButtonFontColor = CommonUtils.validateColor(rightButtonFontColor, "#F1F1F1")
        leftButtonColor = CommonUtils.validateColor(leftButtonColor, "#F1F1F1")
        rightButtonColor = CommonUtils.validateColor(rightButtonColor, "#000000")
        leftButtonBorderColor = CommonUtils.validateColor(leftButtonBorderColor, "#F1F1F1")
        rightButtonBorderColor = CommonUtils.validateColor(rightButtonBorderColor, "#000000")
        // This is the only color given null as its fallback instead of a color string.
        backgroundColor = CommonUtils.validateColor(backgroundColor, null)
        imageBorderColor = CommonUtils.validateColor(imageBorderColor, "#B1B1B1")
    }

    /**
     * Setters chain through apply, none is required, and a repeated call keeps the last value.
     * Because setters take non-null arguments, a field goes back to null only by starting a new
     * Builder.
     */
    class Builder {
        private var leftButtonText: String? = null
        private var rightButtonText: String? = null
        private var leftButtonFontName: Int? = null
        private var rightButtonFontName: Int? = null
        private var leftButtonFontColor: String? = null
        private var rightButtonFontColor: String? = null
        private var leftButtonColor: String? = null
        private var rightButtonColor: String? = null
        private var leftButtonBorderColor: String? = null
        private var rightButtonBorderColor: String? = null
        private var backgroundColor: String? = null
        private var imageBorderColor: String? = null
        private var popupMarginTop: Int? = null
        private var popupMarginBottom: Int? = null
        private var popupMarginLeft: Int? = null
        private var popupMarginRight: Int? = null

        fun setLeftButtonText(leftButtonText: String) = apply { this.leftButtonText = leftButtonText }
        fun setRightButtonText(rightButtonText: String) = apply { this.rightButtonText = rightButtonText }
        fun setLeftButtonFontName(leftButtonFontName: Int) = apply { this.leftButtonFontName = leftButtonFontName }
        fun setRightButtonFontName(rightButtonFontName: Int) = apply { this.rightButtonFontName = rightButtonFontName }
        /**
         * Each color setter uses the same fallback that init uses for that field, so a color set
         * here is validated twice.
         */
        fun setLeftButtonFontColor(leftButtonFontColor: String) = apply {
            this.leftButtonFontColor = CommonUtils.validateColor(leftButtonFontColor, "#000000")
        }

        fun setRightButtonFontColor(rightButtonFontColor: String) = apply {
            this.rightButtonFontColor = CommonUtils.validateColor(rightButtonFontColor, "#F1F1F1")
        }

        fun setLeftButtonColor(leftButtonColor: String) = apply {
            this.leftButtonColor = CommonUtils.validateColor(leftButtonColor, "#F1F1F1")
        }

        fun setRightButtonColor(rightButtonColor: String) = apply {
            this.rightButtonColor = CommonUtils.validateColor(rightButtonColor, "#000000")
        }

        fun setLeftButtonBorderColor(leftButtonBorderColor: String) = apply {
            this.leftButtonBorderColor = CommonUtils.validateColor(leftButtonBorderColor, "#F1F1F1")
        }

        fun setRightButtonBorderColor(rightButtonBorderColor: String) = apply {
            this.rightButtonBorderColor = CommonUtils.validateColor(rightButtonBorderColor, "#000000")
        }

        fun setBackgroundColor(backgroundColor: String) = apply {
            this.backgroundColor = CommonUtils.validateColor(backgroundColor, null)
        }

        fun setImageBorderColor(imageBorderColor: String) = apply {
            this.imageBorderColor = CommonUtils.validateColor(imageBorderColor, "#B1B1B1")
        }

        /**
         * Margins are stored with no range check.
         */
        fun setPopupMarginTop(popupMarginTop: Int) = apply { this.popupMarginTop = popupMarginTop }

        fun setPopupMarginBottom(popupMarginBottom: Int) = apply { this.popupMarginBottom = popupMarginBottom }

        fun setPopupMarginLeft(popupMarginLeft: Int) = apply { this.popupMarginLeft = popupMarginLeft }

        fun setPopupMarginRight(popupMarginRight: Int) = apply { this.popupMarginRight = popupMarginRight }

        /**
         * Copies the current values into a new object, so later setter calls do not affect options
         * that were already built.
         */
        fun build(): ObleRiaPopupAdViewOptions {
            return ObleRiaPopupAdViewOptions(
                leftButtonText = leftButtonText,
                rightButtonText = rightButtonText,
                leftButtonFontName = leftButtonFontName,
                rightButtonFontName = rightButtonFontName,
                leftButtonFontColor = leftButtonFontColor,
                rightButtonFontColor = rightButtonFontColor,
                leftButtonColor = leftButtonColor,
                rightButtonColor = rightButtonColor,
                leftButtonBorderColor = leftButtonBorderColor,
                rightButtonBorderColor = rightButtonBorderColor,
                backgroundColor = backgroundColor,
                imageBorderColor = imageBorderColor,
                popupMarginTop = popupMarginTop,
                popupMarginBottom = popupMarginBottom,
                popupMarginLeft = popupMarginLeft,
                popupMarginRight = popupMarginRight
            )
        }
    }
}
