/*
 * Holds playback and appearance settings for standard video: muted start, play condition and
 * quality go to ObleRiaVideoOptions together with a fixed true third argument, while the two
 * colors stay in this class.
 */
package com.obleria.sdk.ads.options

import com.obleria.sdk.ads.ObleRiaVideoOptions

class ObleRiaStandardVideoOptions(
        override val startMuted: Boolean = true,
        override val playCondition: String = "AUTO_START",
        override val quality: String = "AUTO",
        val backgroundColor: String = "#CCFFFFFF",
        val progressBarColor: String = "#FFFFFF"
) : ObleRiaVideoOptions(startMuted, playCondition, true, quality) {
    /**
     * Builder defaults equal the constructor defaults, so build() with no setters matches
     * ObleRiaStandardVideoOptions(). None of the setters validate: playCondition and quality are
     * free strings, and the colors are not passed through CommonUtils.validateColor, unlike in the
     * other option classes.
     */
    class Builder {
        private var startMuted: Boolean = true
        private var playCondition: String = "AUTO_START"
        private var quality: String = "AUTO"
        private var backgroundColor: String = "#CCFFFFFF"
        private var progressBarColor: String = "#FFFFFF"

        fun build() = ObleRiaStandardVideoOptions(
                startMuted,
                playCondition,
                quality,
                backgroundColor,
                progressBarColor
        )

        fun setQuality(quality: String) = apply { this.quality = quality }

        fun setBackgroundColor(backgroundColor: String) = apply { this.backgroundColor = backgroundColor }

        fun setProgressBarColor(progressBarColor: String) = apply { this.progressBarColor = progressBarColor }

        fun setPlayCondition(playCondition: String) = apply { this.playCondition = playCondition }

        fun setStartMuted(startMuted: Boolean) = apply { this.startMuted = startMuted }
    }
}
