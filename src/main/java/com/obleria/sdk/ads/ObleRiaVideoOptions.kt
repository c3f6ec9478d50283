/*
 * Holds ad video settings: starting muted, the play condition, whether custom controls are
 * requested, and the preferred quality. Values come from the constructor's defaults or from
 * Builder, whose setters change private fields and return the same builder so calls chain. Play
 * condition and quality are plain strings named by the companion constants.
 */
package com.obleria.sdk.ads

/**
 * Optional video behavior config.
 */
open class ObleRiaVideoOptions(
    open val startMuted: Boolean = true,
    /** Controls SDK-managed play triggers. */
    open val playCondition: String = NEST_ADS_PLAY_CONDITION_CUSTOM,
    open val customControlsRequested: Boolean = true,
    /** Preferred video quality. */
    open val quality: String = NEST_ADS_VIDEO_QUALITY_AUTO,
) {
    /**
     * Builder starts from the same defaults as the constructor, so build() with no setters matches
     * ObleRiaVideoOptions().
     */
    class Builder {
        private var startMuted: Boolean = true
        private var playCondition: String = NEST_ADS_PLAY_CONDITION_CUSTOM
        private var customControlsRequested: Boolean = true
        private var quality: String = NEST_ADS_VIDEO_QUALITY_AUTO

        fun setStartMuted(startMuted: Boolean): Builder { this.startMuted = startMuted; return this }
        /**
         * Any string is accepted, since nothing here checks it against the companion constants.
         */
        fun setPlayCondition(playCondition: String): Builder { this.playCondition = playCondition; return this }
        fun setCustomControlsRequested(customControlsRequested: Boolean): Builder { this.customControlsRequested = customControlsRequested; return this }
        fun setQuality(quality: String): Builder { this.quality = quality; return this }
        /**
         * Each call makes a new object from the current fields, so one builder can yield several
         * options.
         */
        fun build(): ObleRiaVideoOptions = ObleRiaVideoOptions(
            startMuted = startMuted,
            playCondition = playCondition,
            customControlsRequested = customControlsRequested,
            quality = quality,
        )
    }

    companion object {
        const val NEST_ADS_PLAY_CONDITION_CUSTOM = "CUSTOM"
        const val NEST_ADS_PLAY_CONDITION_AUTO_START = "AUTO_START"
        const val NEST_ADS_PLAY_CONDITION_AUTO_START_ON_WIFI = "AUTO_START_ON_WIFI"
        const val NEST_ADS_PLAY_CONDITION_MANUAL_START = "MANUAL_START"

        const val NEST_ADS_VIDEO_QUALITY_AUTO = "AUTO"
        const val NEST_ADS_VIDEO_QUALITY_HIGH = "HIGH"
        const val NEST_ADS_VIDEO_QUALITY_MEDIUM = "MEDIUM"
        const val NEST_ADS_VIDEO_QUALITY_LOW = "LOW"
    }
}
