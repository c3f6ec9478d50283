/*
 * Holds display settings for a premium banner: a corner radius plus optional style objects for the
 * image, expanded image, expanded video, call-to-action button, advertiser text, ad text and hint
 * asset. The nested Builder keeps the same values with the same defaults and hands them to the
 * constructor in build(), so the radius clamp in init applies to builder output as well.
 */
package com.obleria.sdk.ads.banner

import com.obleria.sdk.ads.options.ObleRiaButtonOptions
import com.obleria.sdk.ads.options.ObleRiaHintAssetOptions
import com.obleria.sdk.ads.options.ObleRiaImageOptions
import com.obleria.sdk.ads.options.ObleRiaStandardVideoOptions
import com.obleria.sdk.ads.options.ObleRiaTextOptions

class ObleRiaPremiumBannerAdOptions(
        var radius: Int = 4,
        var imageOptions: ObleRiaImageOptions? = null,
        var expandedImageOptions: ObleRiaImageOptions? = null,
        var expandedVideoOptions: ObleRiaStandardVideoOptions? = null,
        var ctaButtonOptions: ObleRiaButtonOptions? = null,
        var advertiserTextOptions: ObleRiaTextOptions? = null,
        var adTextOptions: ObleRiaTextOptions? = null,
        var hintAssetOptions: ObleRiaHintAssetOptions? = null
) {

    /**
     * Clamps radius into 0..20 once, at construction: -3 becomes 0, 25 becomes 20, and the default
     * 4 is kept. Because radius is a public var, later assignments skip this clamp.
     */
    init {
        when {
            this.radius <= 0 -> this.radius = 0
            this.radius >= 20 -> this.radius = 20
        }
    }

    class Builder {
        private var radius: Int = 4
        private var imageOptions: ObleRiaImageOptions? = null
        private var expandedImageOptions: ObleRiaImageOptions? = null
        private var expandedVideoOptions: ObleRiaStandardVideoOptions? = null
        private var ctaButtonOptions: ObleRiaButtonOptions? = null
        private var advertiserTextOptions: ObleRiaTextOptions? = null
        private var adTextOptions: ObleRiaTextOptions? = null
        private var hintAssetOptions: ObleRiaHintAssetOptions? = null

        /**
         * Passes the values by position in the constructor's parameter order, so reordering
         * parameters of the same type, such as the two image options or the two text options,
         * would swap them without a compile error.
         */
        fun build() = ObleRiaPremiumBannerAdOptions(
                radius,
                imageOptions,
                expandedImageOptions,
                expandedVideoOptions,
                ctaButtonOptions,
                advertiserTextOptions,
                adTextOptions,
                hintAssetOptions
        )

        fun setRadius(radius: Int) = apply { this.radius = radius }

        fun setImageOptions(imageOptions: ObleRiaImageOptions) = apply { this.imageOptions = imageOptions }

        fun setExpandedImageOptions(expandedImageOptions: ObleRiaImageOptions) = apply { this.expandedImageOptions = expandedImageOptions }

        fun setExpandedVideoOptions(expandedVideoOptions: ObleRiaStandardVideoOptions) = apply { this.expandedVideoOptions = expandedVideoOptions }

        fun setCtaButtonOptions(ctaButtonOptions: ObleRiaButtonOptions) = apply { this.ctaButtonOptions = ctaButtonOptions }

        fun setAdvertiserTextOptions(advertiserTextOptions: ObleRiaTextOptions) = apply { this.advertiserTextOptions = advertiserTextOptions }

        fun setAdTextOptions(adTextOptions: ObleRiaTextOptions) = apply { this.adTextOptions = adTextOptions }

        fun setHintAssetOptions(hintAssetOptions: ObleRiaHintAssetOptions) = apply { this.hintAssetOptions = hintAssetOptions }
    }
}
