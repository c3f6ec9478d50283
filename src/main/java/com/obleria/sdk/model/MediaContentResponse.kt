package com.obleria.sdk.model

import com.obleria.sdk.ads.ObleRiaVideoOptions
import com.obleria.sdk.enums.TrackingEventType
import com.obleria.sdk.room.ActionLog

/**
 * The video content of a creative as the players and the tracking log use it: its media files,
 * tracking URLs by event and by progress offset (whole seconds), and the state kept while it plays
 * (options, the request's action log, the tracking URLs already sent).
 */
abstract class MediaContentResponse {
    abstract val impressionUrls: List<String>?
    abstract val mediaFiles: List<NestMediaFile>?
    abstract val trackingUrls: Map<TrackingEventType, List<String>>
    abstract val progressOffsets: Map<Long, List<String>>

    var obleRiaVideoOptions: ObleRiaVideoOptions = ObleRiaVideoOptions()
    internal var actionLog: ActionLog? = null
    internal val cachedProgressTrackingUrl: MutableList<String> = mutableListOf()

    val startedMuted: Boolean get() = obleRiaVideoOptions.startMuted

    fun hasVideoContent(): Boolean = !mediaFiles.isNullOrEmpty()
}
