package com.obleria.sdk.listener

/**
 * Receives the commands of an [com.obleria.sdk.ads.ObleRiaVideoController]; the media view that
 * plays the video implements it.
 */
internal interface VideoControllerObserver {
    fun onPlay()
    fun onPause()
    fun onStop()
    fun onMute(mute: Boolean)
    fun onReplay()
    fun onClose()
    fun getCurrentTime(): Float
    fun isMuted(): Boolean
}
