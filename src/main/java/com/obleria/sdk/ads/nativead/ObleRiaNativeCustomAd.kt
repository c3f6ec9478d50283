/*
 * Contract for a loaded custom native ad whose assets are looked up by media spec id string, with
 * getters for text, text with landing url, image and landing url, plus impression, click and
 * destroy calls.
 */
package com.obleria.sdk.ads.nativead

import com.obleria.sdk.ads.ObleRiaAdInfo
import com.obleria.sdk.ads.ObleRiaMediaContent

interface ObleRiaNativeCustomAd {

    val adInfo: ObleRiaAdInfo?

    val creativeSpecId: String?

    val mediaContent: ObleRiaMediaContent?

    fun recordImpression()

    fun performClick(mediaSpecId: String)

    fun getText(mediaSpecId: String): CharSequence?

    fun getTextWithMeta(mediaSpecId: String): ObleRiaTextWithMeta?

    fun getImage(mediaSpecId: String): ObleRiaImage?

    fun getLandingUrl(mediaSpecId: String): String?

    val availableMediaSpecIds: List<String>?

    fun destroy()

    /**
     * Declared as fun interface so callers can pass a lambda.
     */
    fun interface OnCustomAdLoadedListener {
        fun onCustomAdLoaded(ad: ObleRiaNativeCustomAd)
    }

    fun interface OnCustomClickListener {
        fun onCustomClick(ad: ObleRiaNativeCustomAd, mediaSpecId: String)
    }

    companion object {
        const val MEDIA_SPEC_ID_VIDEO = "_videoMediaSpec"
    }
}
