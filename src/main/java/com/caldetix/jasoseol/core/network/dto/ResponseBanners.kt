/*
 * Wraps a list of banner objects as a single response body.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseBanners(
        val banners: List<ResponseBanner>
)
