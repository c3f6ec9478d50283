package com.obleria.sdk.ads

import com.obleria.sdk.model.error.ObleRiaAdError

/**
 *
 * An abstract class that includes Nest Ads Ad call backs.
 * Developers can inherit this class and set listeners when the ad load (or fail to load) and when it
 * enters viewable status.
 *
 */
abstract class ObleRiaAdListener {

    /**
     * Called when an ad is loaded successfully.
     */
    open fun onAdLoaded() {}

    /**
     * @param error : An instance of [ObleRiaAdError] that describes the error and its cause.
     *
     * Called when an ad request failed.
     */
    open fun onAdFailedToLoad(error: ObleRiaAdError) {}

    /**
     * Called when an ad is opened.
     */
    open fun onAdOpened() {}

    /**
     * Called when an ad is clicked.
     */
    open fun onAdClicked() {}

    /**
     * Called when an ad is closed.
     */
    open fun onAdClosed() {}


    /**
     * Called when an impression is recorded for an ad.
     */
    open fun onAdImpression() {}


}
