package com.obleria.sdk.enums

/**
 * VAST linear tracking events; [value] is the event name of a `<Tracking event="...">` element.
 */
enum class TrackingEventType(override val value: String, override val description: String) : EnumBase {
    CREATIVE_VIEW("creativeView", "creative shown"),
    START("start", "playback started"),
    FIRST_QUARTILE("firstQuartile", "25% played"),
    MIDPOINT("midpoint", "50% played"),
    THIRD_QUARTILE("thirdQuartile", "75% played"),
    COMPLETE("complete", "played to the end"),
    MUTE("mute", "muted"),
    UNMUTE("unmute", "unmuted"),
    PAUSE("pause", "paused"),
    RESUME("resume", "resumed"),
    REWIND("rewind", "replayed"),
    CLOSE("close", "closed")
}
