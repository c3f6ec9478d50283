/*
 * Pairs an ad text value with its landing url; both may be null.
 */
package com.obleria.sdk.ads.nativead

class ObleRiaTextWithMeta(val value: CharSequence? = null, val landingUrl: String? = null)
