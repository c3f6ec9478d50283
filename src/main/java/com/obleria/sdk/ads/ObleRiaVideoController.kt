package com.obleria.sdk.ads

import android.util.Log

import com.obleria.sdk.listener.VideoControllerObserver
import com.obleria.sdk.model.MediaContentResponse

/**
 * A class that helps to implement custom controls for video media content.
 * Note that ObleRiaVideoController is only used for <code>native video ads</code>.
 */
class ObleRiaVideoController {

    /**
     * Callbacks to be invoked when the state of the associated
     * [ObleRiaVideoController] changes.
     */
    abstract class VideoLifecycleCallbacks {

        /**
         * Invoked when the video starts.
         */
        open fun onVideoStart() {
            Log.d(TAG, "onVideoStart")
        }

        /**
         * Invoked when the video plays.
         */
        open fun onVideoPlay() {
            Log.d(TAG, "onVideoPlay")
        }

        /**
         * Invoked when the video pauses.
         */
        open fun onVideoPause() {
            Log.d(TAG, "onVideoPause")
        }

        /**
         * Invoked when the video ends.
         */
        open fun onVideoEnd() {
            Log.d(TAG, "onVideoEnd")
        }

        /**
         * Invoked when the video is muted or unmuted.
         *
         * @param muted : Whether playback is muted.
         */
        open fun onVideoMute(muted: Boolean) {
            Log.d(TAG, "onVideoMute")
        }

        /**
         * Invoked when a seek has been processed.
         */
        open fun onVideoSeekProcessed(current: Long) {
            Log.d(TAG, "onVideoSeekProcessed : $current")
        }

        companion object {
            private const val TAG = "VideoLifecycleCallbacks"
        }
    }

    /**
     * Forwards each callback to wrapped. The overrides do not call super, so the base logging is
     * skipped, and a null wrapped makes every callback a no-op.
     */
    abstract class VideoLifecycleCallbacksDecorator(
        private val wrapped: VideoLifecycleCallbacks?
    ) : VideoLifecycleCallbacks() {

        override fun onVideoStart() {
            wrapped?.onVideoStart()
        }

        override fun onVideoPlay() {
            wrapped?.onVideoPlay()
        }

        override fun onVideoPause() {
            wrapped?.onVideoPause()
        }

        override fun onVideoEnd() {
            wrapped?.onVideoEnd()
        }

        override fun onVideoMute(muted: Boolean) {
            wrapped?.onVideoMute(muted)
        }

        override fun onVideoSeekProcessed(current: Long) {
            wrapped?.onVideoSeekProcessed(current)
        }

    }

    private var isMuted: Boolean = false

    private var observer: VideoControllerObserver? = null

    /**
     * A [VideoLifecycleCallbacks] to be notified when the video status changes.
     * Setting it to null also removes the observer.
     */
    var videoLifecycleCallbacks: VideoLifecycleCallbacks? = null
        set(value) {
            field = value
            if (field == null) {
                observer = null
            }
        }

    /**
     * Whether custom video controls are enabled.
     */
    var isCustomControlsEnabled: Boolean = false
        /**
         * Only the SDK can enable this. While it is false, stop, play, pause, mute, replay and
         * close do nothing.
         */
        internal set

    internal var mediaContentResponse : MediaContentResponse? = null
    internal var _isMuted : Boolean = false

    constructor()

    /**
     * _isMuted starts from the response's startedMuted flag. The no-arg constructor leaves it
     * false and mediaContentResponse null.
     */
    constructor(isCustomControlsEnabled : Boolean = false, mediaContentResponse: MediaContentResponse) {
        this.isCustomControlsEnabled = isCustomControlsEnabled
        this.mediaContentResponse = mediaContentResponse
        this._isMuted = mediaContentResponse.startedMuted
    }

    /**
     * Stops the video.
     *
     * Only has an effect when [isCustomControlsEnabled] is true.
     */
    fun stop() {
        if (isCustomControlsEnabled) {
            notifyStop()
        }
    }

    internal fun close() {
        if (isCustomControlsEnabled) {
            notifyClose()

        }
    }

    /**
     * Plays the video.
     *
     * Only has an effect when [isCustomControlsEnabled] is true.
     */
    fun play() {
        if (isCustomControlsEnabled) {
            notifyPlay()
        }
    }

    /**
     * Pauses the video.
     *
     * Only has an effect when [isCustomControlsEnabled] is true.
     */
    fun pause() {
        if (isCustomControlsEnabled) {
            notifyPause()
        }
    }

    /**
     * Mutes/Unmutes the video.
     *
     * Only has an effect when [isCustomControlsEnabled] is true.
     *
     * @param muted : Whether the video should be muted.
     */
    fun mute(muted: Boolean) {
        if (isCustomControlsEnabled) {
            // The state is stored before the observer is notified, so an observer reading
            // isMuted() sees the new value. When custom controls are off, isMuted() keeps its old
            // value.
            this._isMuted = muted
            notifyMute(muted)
        }
    }

    /**
     * If the video was stopped, calling this function replays the video from the beginning.
     *
     * Only has an effect when [isCustomControlsEnabled] is true.
     */
    fun replay() {
        if (isCustomControlsEnabled) {
            notifyReplay()
        }
    }

    /**
     * @return : whether the media content has video content.
     */
    fun hasVideoContent() = this.mediaContentResponse?.hasVideoContent()?: false

    /**
     * whether the [_isMuted] of video. can use together with [videoLifecycleCallbacks] or without it
     */
    fun isMuted() = this._isMuted

    /**
     * The notify methods do nothing without an observer. Calls are not queued, so commands issued
     * before setObserver are lost.
     */
    private fun notifyPause() {
        observer?.onPause()
    }

    private fun notifyPlay() {
        observer?.onPlay()
    }

    private fun notifyStop() {
        observer?.onStop()
    }

    private fun notifyMute(isMuted: Boolean) {
        observer?.onMute(isMuted)
    }

    private fun notifyReplay() {
        observer?.onReplay()
    }

    private fun notifyClose() {
        observer?.onClose()
    }

    /**
     * Marks this [ObleRiaVideoController] as muted or not.
     */
    internal fun setMuted(isMuted: Boolean) {
        this.isMuted = isMuted
    }

    /**
     * Holds a single observer. A new one replaces the previous one.
     */
    internal fun setObserver(observer: VideoControllerObserver) {
        this.observer = observer
    }

    internal fun removeObserver() {
        this.observer = null
    }
}
