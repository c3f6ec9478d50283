package com.obleria.sdk.model

/**
 * Shared tracking and landing URL fields that ad models expose; a creative may leave any of them
 * out.
 */
interface AdAction {
    val clickUrls: List<String>?
    val impressionUrls: List<String>?
    val landingUrl: String?
    val landingUrlType: String?
}
