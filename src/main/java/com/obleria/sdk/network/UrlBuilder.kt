/*
 * Contract for building an ad request URL from the placement, creative specs, request and device
 * fields, with adCount defaulting to one.
 */
package com.obleria.sdk.network

import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.model.ObleRiaUserField

internal interface UrlBuilder {
    fun buildRequestUrl(
        placementCode: String,
        creativeSpecCodes: List<String>?,
        adRequest: ObleRiaAdRequest,
        adCount: Int = 1,
        nestAdUserField: ObleRiaUserField
    ): String
}
