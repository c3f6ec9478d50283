/*
 * Maps native ads from the ObleRia SDK, one for one, into BannerImage models so they can travel
 * through the app's banner lists.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.BannerImage
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd

fun ObleRiaNativeCustomAd.toBannerImage(): BannerImage {
    return BannerImage(
        id = adInfo?.adId?.toInt() ?: -1,
        areaNumber = 9,
        imageUrl = getImage("banner")?.uri ?: "",
        linkUrl = getLandingUrl("banner"),
        tag = null
    ).apply {
        // Keeps a reference to the source ad on the resulting banner.
        obleRiaPayload = this@toBannerImage
    }
}

fun List<ObleRiaNativeCustomAd>.toBannerImages(): List<BannerImage> {
    return map { it.toBannerImage() }
}
