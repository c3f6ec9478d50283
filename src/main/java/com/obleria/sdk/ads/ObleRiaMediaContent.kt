package com.obleria.sdk.ads

/**
 * An interface that provides information for Video Nest Ads native ads.
 *
 */
interface ObleRiaMediaContent {

    /**
     * @return : the [ObleRiaVideoController] associated with this media content.
     */
    val videoController: ObleRiaVideoController?

    /**
     * @return : the aspect ratio for the Ad's main content video (width / height).
     */
    val aspectRatio: Float?

    /**
     * @return : the skip offset of video.
     */
    val skipOffset: Float?

    /**
     * @return : the total duration of video.
     */
    val duration: Float?

    val height: Int?
    val width: Int?

    /**
     * @return : Whether or not this ad [hasVideoContent].
     */
    fun hasVideoContent(): Boolean

    /**
     * Nullable like skipOffset and duration, so callers must handle a missing value. landingUrl
     * and the size properties are nullable as well.
     */
    val currentTime: Float?

    val landingUrl: String?
}
