/*
 * Wraps a parsed VAST response as ObleRiaMediaContent, converting its skip offset and duration
 * strings to seconds and building a video controller from the response. Playback position is
 * stored in milliseconds in an AtomicLong: updateCurrentTime overwrites it and currentTime reads
 * it back as seconds.
 */
package com.obleria.sdk.internal

import com.obleria.sdk.ads.ObleRiaMediaContent
import com.obleria.sdk.ads.ObleRiaUtils
import com.obleria.sdk.ads.ObleRiaVideoController
import com.obleria.sdk.model.VastModelResponse
import java.util.concurrent.atomic.AtomicLong

class ObleRiaVastModel(
    val impressionUrls: List<String>?,
    val sendDuplicateVideoPlaybackStatusLog: Boolean?,
    override val skipOffset: Float?,
    override val aspectRatio: Float?,
    override val width: Int?,
    override val height: Int?,
    override val videoController: ObleRiaVideoController?,
    override val landingUrl: String?,
    override var duration: Float?
) : ObleRiaMediaContent {

    constructor(vastModelResponse: VastModelResponse, sendDuplicateVideoPlaybackStatusLog: Boolean?) : this(
        vastModelResponse.impressionUrls,
        sendDuplicateVideoPlaybackStatusLog,
        // Empty offsets are treated as missing
        vastModelResponse.skipOffset?.takeIf { it.isNotEmpty() }?.let { ObleRiaUtils.convertToSeconds(it) },
        vastModelResponse.aspectRatio,
        vastModelResponse.width,
        vastModelResponse.height,
        ObleRiaVideoController(vastModelResponse.obleRiaVideoOptions.customControlsRequested, vastModelResponse),
        vastModelResponse.landingUrl,
        vastModelResponse.duration?.takeIf { it.isNotEmpty() }?.let { ObleRiaUtils.convertToSeconds(it) }
    )

    /**
     * Reads the stored milliseconds and divides by 1000, e.g. 2500 becomes 2.5 seconds; this
     * getter never returns null even though the type allows it.
     */
    override val currentTime: Float? get() = convertToSeconds(_currentTime)

    /**
     * Starts at zero, so currentTime reads 0 seconds until updateCurrentTime is first called.
     */
    internal var _currentTime = AtomicLong(0)

    private fun convertToSeconds(time: AtomicLong): Float = time.get() / 1000.0f

    internal fun updateCurrentTime(updatedCurrentTime: Long) {
        // This sets the value on the existing AtomicLong.
        _currentTime.set(updatedCurrentTime)
    }

    /**
     * Returns false when no controller was supplied.
     */
    override fun hasVideoContent() = videoController?.hasVideoContent() ?: false

}
