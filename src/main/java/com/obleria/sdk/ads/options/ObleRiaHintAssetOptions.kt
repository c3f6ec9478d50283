/*
 * Holds two colors for the hint asset, with matching defaults in the constructor and the Builder;
 * only the Builder setters run CommonUtils.validateColor.
 */
package com.obleria.sdk.ads.options

import com.obleria.sdk.utils.CommonUtils

class ObleRiaHintAssetOptions(
        var primaryColor: String? = "#2c68ff",
        var secondaryColor: String? = "#ffffff"
) {
    class Builder {
        private var primaryColor: String = "#2c68ff"
        private var secondaryColor: String = "#ffffff"

        fun build() = ObleRiaHintAssetOptions(this.primaryColor, this.secondaryColor)

        fun setPrimaryColor(primaryColor: String) = apply {
            // The !! throws NullPointerException if CommonUtils.validateColor returns null here.
            this.primaryColor = CommonUtils.validateColor(primaryColor, "#2c68ff")!!
        }

        fun setSecondaryColor(secondaryColor: String) = apply {
            this.secondaryColor = CommonUtils.validateColor(secondaryColor, "#ffffff")!!
        }
    }
}
