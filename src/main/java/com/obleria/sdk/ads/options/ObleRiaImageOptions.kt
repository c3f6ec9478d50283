/*
 * Holds an optional image background color; both the Builder setter and init pass it through
 * CommonUtils.validateColor with null as the default, so a built value is validated twice.
 */
package com.obleria.sdk.ads.options

import com.obleria.sdk.utils.CommonUtils

class ObleRiaImageOptions(
        var backgroundColor: String? = null
) {
    init {
        this.backgroundColor = CommonUtils.validateColor(backgroundColor, null)
    }

    class Builder {
        private var backgroundColor: String? = null

        fun build() = ObleRiaImageOptions(backgroundColor)

        fun setBackgroundColor(backgroundColor: String) = apply {
            this.backgroundColor = CommonUtils.validateColor(backgroundColor, null)
        }
    }
}
