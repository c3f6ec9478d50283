/*
 * Converts an "hh:mm:ss" string to seconds, and gathers impression or click URLs from ad action
 * maps, sending each one through TrackingLog with the optional media content.
 */
package com.obleria.sdk.ads

import com.obleria.sdk.enums.TrackingType
import com.obleria.sdk.log.TrackingLog
import com.obleria.sdk.model.AdAction
import com.obleria.sdk.model.MediaContentResponse

class ObleRiaUtils {
    companion object {
        /**
         * For example, "01:02:03" gives 3600 + 120 + 3 = 3723.0. Fields after the third are
         * ignored, while fewer than three fields or a non-integer field throws.
         */
        fun convertToSeconds(time: String): Float {
            val parts = time.split(":").map { it.toInt() }
            return (parts[0] * 3600 + parts[1] * 60 + parts[2]).toFloat()
        }

        internal fun sendTrackingLog(
            adActions: List<Map<String, AdAction>>,
            mediaContentResponse: MediaContentResponse? = null,
            trackingType: TrackingType,
            code: String? = null
        ): Boolean {
            // Impressions take URLs from every action in every map. Clicks take only the action
            // stored under code. Other types send nothing.
            var trackingUrls = when (trackingType) {
                TrackingType.Impression -> {
                    adActions.map { actions ->
                        actions.values.flatMap { action ->
                            action.impressionUrls ?: listOf()
                        }
                    }.flatten()
                }

                TrackingType.Click -> {
                    adActions.flatMap { actions ->
                        actions[code]?.clickUrls ?: listOf()
                    }
                }

                else -> null
            }
            trackingUrls?.onEach {
                TrackingLog.sendLogUrl(it, mediaContentResponse)
            }
            // True only when at least one URL was sent.
            return trackingUrls?.isNotEmpty() ?: false
        }
    }
}
