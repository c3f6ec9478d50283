/*
 * Holds banner image fields. Gson fills imageUrl from either the webp_image_url or the image_url
 * key, and writes it back under webp_image_url.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

open class ResponseBannerImage(
    val id: Int,
    val areaNumber: Int,
    @SerializedName(value = "webp_image_url", alternate = ["image_url"])
    val imageUrl: String,
    val linkUrl: String?,
    val tag: String?
)
