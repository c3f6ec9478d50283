package com.obleria.sdk.ads.banner

/**
 * Every callback is an empty default, so subclasses override only the events they need; unhandled
 * events are silently ignored.
 */
abstract class ObleRiaPremiumBannerAdListener {
  /**
   * Method called when the ad is expanded and placed in the foreground
   */
  open fun onExpandedAdOpened() { }

  /**
   * Called when expand banner has been opened and the position / size has changed
   */
  open fun onExpandedAdPositionChanged(x: Int, y: Int, width: Int, height: Int) { }

  /**
   * Method called on expanded ad impression
   */
  open fun onExpandedAdImpression() { }

  /**
   * Method called when the expanded ad is closed
   */
  open fun onExpandedAdClosed() { }

  /**
   * Method called when the expanded ad has been clicked
   */
  open fun onExpandedAdClicked() { }

  /**
   * Method called when the advertiser has been clicked
   */
  open fun onAdvertiserClicked() {}

  /**
   * Method called when the ad profile has been clicked
   */
  open fun onAdProfileClicked() { }

  /**
   * Method called when the cta button has been clicked
   */
  open fun onCtaButtonClicked() { }
}
