package com.obleria.sdk.ads.popup

/**
 * Callbacks of a [ObleRiaPopupAdView] beyond the ad listener's: its two buttons, and a show() that
 * has no loaded ad to show.
 */
abstract class ObleRiaPopupAdListener {
    open fun onLeftButtonClicked() {}

    open fun onRightButtonClicked() {}

    open fun onFailedToShow() {}
}
