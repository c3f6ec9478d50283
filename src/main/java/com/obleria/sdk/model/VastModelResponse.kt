/*
 * Every property is read once, in declaration order, from the parsed DOM while the object is
 * built, so values that depend on others (tracking lists on duration, size on media files) must
 * stay below them. The Linear element feeds the duration, clicks, media files and tracking maps,
 * and the companion's helpers walk elements and turn VAST time offsets into seconds.
 */
package com.obleria.sdk.model

import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd
import com.obleria.sdk.enums.TrackingEventType
import org.w3c.dom.Document
import org.w3c.dom.Element

/**
 * A creative's VAST document read into what the video players use: the first Linear creative's
 * duration, skip offset, media files (in document order), tracking events and video clicks, and
 * the ad's impression URLs. It is the creative's video asset, under the reserved media spec id.
 */
class VastModelResponse(document: Document) : MediaContentResponse(), AdAction {
    /**
     * getElementsByTagName searches all descendants, so this is the first Linear in document
     * order; with none, every value read from it is null or empty.
     */
    private val linear: Element? = document.getElementsByTagName("Linear").item(0) as? Element

    val code: String? = ObleRiaNativeCustomAd.MEDIA_SPEC_ID_VIDEO
    val duration: String? = linear?.childText("Duration")
    val skipOffset: String? = linear?.getAttribute("skipoffset")
    val videoClicks = VideoClicks().apply {
        linear?.elements("ClickThrough")?.firstOrNull()?.let {
            clickThrough = it.textContent.trim()
            // DOM getAttribute gives "" for a missing attribute, so ifEmpty turns absence into
            // null here and in the media file fields.
            clickThroughType = it.getAttribute("id").ifEmpty { null }
        }
        // mapTo appends into the lists VideoClicks already holds, keeping document order.
        linear?.elements("ClickTracking")?.mapTo(clickTracking) { it.textContent.trim() }
        linear?.elements("CustomClick")?.mapTo(customClick) { it.textContent.trim() }
    }

    /**
     * Searched from the root element, so this collects every Impression in the document, not only
     * those near the Linear.
     */
    override val impressionUrls: List<String> = document.documentElement.elements("Impression").map { it.textContent.trim() }
    override val mediaFiles: List<NestMediaFile> = linear?.elements("MediaFile").orEmpty().map {
        NestMediaFile(
            id = it.getAttribute("id").ifEmpty { null },
            url = it.textContent.trim(),
            type = it.getAttribute("type").ifEmpty { null },
            delivery = it.getAttribute("delivery").ifEmpty { null },
            bitrate = it.getAttribute("bitrate").toIntOrNull(),
            width = it.getAttribute("width").toIntOrNull(),
            height = it.getAttribute("height").toIntOrNull(),
            isScalable = it.getAttribute("scalable").ifEmpty { null }?.toBoolean(),
            isMaintainAspectRatio = it.getAttribute("maintainAspectRatio").ifEmpty { null }?.toBoolean(),
            apiFramework = it.getAttribute("apiFramework").ifEmpty { null },
        )
    }

    /**
     * Declared before both maps that filter it, since initializers run top to bottom.
     */
    private val trackings = linear?.elements("Tracking").orEmpty()
    /**
     * Events matching no TrackingEventType value, such as "progress", are dropped; several URLs
     * for one event are grouped in document order.
     */
    override val trackingUrls: Map<TrackingEventType, List<String>> = trackings
        .mapNotNull { t -> TrackingEventType.values().find { it.value == t.getAttribute("event") }?.let { it to t.textContent.trim() } }
        .groupBy({ it.first }, { it.second })
    /**
     * A time offset "00:00:05" gives 5; "25%" with duration "00:00:30" gives 30 * 25 / 100 = 7.5,
     * cut to 7; a percentage without a duration is skipped.
     */
    override val progressOffsets: Map<Long, List<String>> = trackings
        .filter { it.getAttribute("event") == "progress" && it.getAttribute("offset").isNotEmpty() }
        .mapNotNull { t -> progressSeconds(t.getAttribute("offset"), duration)?.let { it to t.textContent.trim() } }
        .groupBy({ it.first }, { it.second })

    val width: Int? = mediaFiles.firstOrNull()?.width
    val height: Int? = mediaFiles.firstOrNull()?.height
    /**
     * A 1280 x 720 first media file gives 1.777...; a missing size or zero height gives null.
     */
    val aspectRatio: Float? = if (width != null && height != null && height != 0) width / height.toFloat() else null

    override val clickUrls: List<String> get() = videoClicks.clickTracking
    override val landingUrl: String? get() = videoClicks.clickThrough
    override val landingUrlType: String? get() = videoClicks.clickThroughType

    private companion object {
        /**
         * The cast holds because getElementsByTagName returns only Element nodes.
         */
        fun Element.elements(tag: String): List<Element> =
            getElementsByTagName(tag).let { nodes -> (0 until nodes.length).map { nodes.item(it) as Element } }

        fun Element.childText(tag: String): String? = elements(tag).firstOrNull()?.textContent?.trim()

        /** "HH:MM:SS" or "HH:MM:SS.mmm" to whole seconds. */
        fun offsetSeconds(offset: String): Long =
            offset.substringBefore('.').split(":").fold(0L) { acc, part -> acc * 60 + part.trim().toLong() }

        /** A time offset, or a percentage of [duration], to whole seconds; null when a percentage can't be placed. */
        fun progressSeconds(offset: String, duration: String?): Long? =
            if (!offset.trim().endsWith("%")) offsetSeconds(offset)
            else offset.trim().removeSuffix("%").trim().toDoubleOrNull()?.let { pct -> duration?.let { (offsetSeconds(it) * pct / 100).toLong() } }
    }
}
