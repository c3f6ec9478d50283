package com.obleria.sdk.ads

/**
 * A class the provide [Nest Ads Native Ad] options.
 *
 */
class ObleRiaNativeAdOptions {

    /**
     * The public no-arg constructor gives the same defaults as an empty Builder: fresh video
     * options and no URL-only images.
     */
    var obleRiaVideoOptions: ObleRiaVideoOptions = ObleRiaVideoOptions.Builder().build()
        private set
    private var shouldReturnUrlsForImageAssets: Boolean = false

    fun shouldReturnUrlsForImageAssets() = shouldReturnUrlsForImageAssets

    constructor()

    /**
     * Private, so non-default options can only come through Builder.
     */
    private constructor(
        obleRiaVideoOptions: ObleRiaVideoOptions,
        shouldReturnUrlsForImageAssets: Boolean,
    ) {
        this.obleRiaVideoOptions = obleRiaVideoOptions
        this.shouldReturnUrlsForImageAssets = shouldReturnUrlsForImageAssets
    }

    /**
     * A builder class that provides setter methods to set [ObleRiaNativeAdOptions] options.
     */
    class Builder {
        private var obleRiaVideoOptions: ObleRiaVideoOptions = ObleRiaVideoOptions.Builder().build()
        private var shouldReturnUrlsForImageAssets: Boolean = false

        /**
         * Build a new [ObleRiaNativeAdOptions] with the provided options.
         *
         * @return : a [ObleRiaNativeAdOptions] that can be used to apply Nest Ads native ad options.
         */
        fun build() = ObleRiaNativeAdOptions(obleRiaVideoOptions, shouldReturnUrlsForImageAssets)

        /**
         * Apply [ObleRiaVideoOptions] to this [ObleRiaNativeAdOptions].
         *
         * @param obleRiaVideoOptions : the options to be used when an ad returns a video asset.
         */
        fun setVideoOptions(obleRiaVideoOptions: ObleRiaVideoOptions): Builder =
            apply {
                this.obleRiaVideoOptions = obleRiaVideoOptions
            }

        /**
         * Whether to return the image asset as a [android.net.Uri] object or a [android.graphics.drawable.Drawable] object.
         *
         * @param shouldReturnUrls : set to <code>true</code> to request only image URLs, or <code>false</code> to request images and their URLs (default value: <code>false</code>).
         *
         */
        fun setReturnUrlsForImageAssets(shouldReturnUrls: Boolean): Builder = apply {
            // Replaces any earlier value. The last call before build wins.
            this.shouldReturnUrlsForImageAssets = shouldReturnUrls
        }
    }
}
