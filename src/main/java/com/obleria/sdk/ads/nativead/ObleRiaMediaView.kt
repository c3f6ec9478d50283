/*
 * A FrameLayout that hosts a Media3 PlayerView and plays one media file of a video ad. It sends
 * playback events and progress to TrackingLog and to the controller's lifecycle callbacks. The
 * public setMediaContent picks a media file, either from the quality option or from the network
 * state. It then registers the controller observer and the lifecycle observer, and setMediaFile
 * builds an ExoPlayer over a cache-backed HTTP source. From then on the player listener, the
 * layout and scroll listeners and the controller observer share autoPlayCondition, playCondition
 * and the current time stored in the ObleRiaVastModel, which play and prepare seek back to.
 * Detaching, lifecycle ON_DESTROY and close all end in destroyPlayer, which releases the player
 * and sends CLOSE.
 */
package com.obleria.sdk.ads.nativead

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.obleria.sdk.R
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.ads.ObleRiaMediaContent
import com.obleria.sdk.ads.ObleRiaVideoController
import com.obleria.sdk.enums.TrackingEventType
import com.obleria.sdk.internal.ObleRiaVastModel
import com.obleria.sdk.listener.VideoControllerObserver
import com.obleria.sdk.log.TrackingLog
import com.obleria.sdk.model.MediaContentResponse
import com.obleria.sdk.model.NestMediaFile
import com.obleria.sdk.room.ObleRiaCache
import com.obleria.sdk.utils.CommonUtils
import com.obleria.sdk.utils.CoroutineModule
import com.obleria.sdk.utils.NetworkManager
import com.obleria.sdk.utils.isAtLeastHalfVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ObleRiaMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * When true, play() first seeks to the time stored in the ObleRiaVastModel before resuming.
     */
    internal var isCustomAd: Boolean = true
    private var mediaContentResponse: MediaContentResponse? = null
    private var isOnScreen: Boolean = true
    private var mObleRiaVideoController: ObleRiaVideoController? = null
    private var mediaContent: ObleRiaMediaContent? = null
    private var mPlayerView: PlayerView? = null
    private var mMediaFile: NestMediaFile? = null
    /**
     * Holds the playCondition option; the layout and scroll listeners compare it with
     * "AUTO_START", "AUTO_START_ON_WIFI" and "MANUAL_START".
     */
    private var playCondition: String? = null
    private var mIsMuted = true

    /**
     * When true, cachedProgressTrackingUrl is cleared on prepare, replay, stop, completion and
     * destroy.
     */
    internal var sendDuplicateVideoPlaybackStatusLog: Boolean? = null
    /**
     * Gates the visibility-driven play and pause. It is set true by the first rendered frame, play
     * and replay, and false by the end of playback, stop, release and destroy.
     */
    internal var autoPlayCondition = false
    /**
     * Makes the first-frame sizing and the CREATIVE_VIEW event run only once for this view.
     */
    private var isReady: Boolean = false
    /**
     * The progress polling coroutine; it exists only while the player reports isPlaying.
     */
    private var seekJob: Job? = null

    /**
     * Base URL and quality come from extractBaseUrlAndQuality on the media URL; the base URL is
     * also the media item's custom cache key.
     */
    private var videoBaseUrl: String? = null
    private var videoQuality: Int? = null

    companion object {
        /**
         * Progress is reported on 300 ms boundaries, and getVideoCurrentTime rounds to the same
         * step.
         */
        private const val INTERVAL_MS = 300L
        const val START_POINT = 0L
    }

    private val videoLifecycleCallbacks: ObleRiaVideoController.VideoLifecycleCallbacks?
        get() {
            return mObleRiaVideoController?.videoLifecycleCallbacks
        }

    /**
     * Stays null until setMediaFile assigns an ExoPlayer to the player view, so every mPlayer?.
     * call before that does nothing.
     */
    internal val mPlayer get() = mPlayerView?.player

    fun getMediaContent(): ObleRiaMediaContent? {
        return mediaContent
    }

    /**
     * Resolved on first use; if no lifecycle owner is found, lifecycle events are never observed.
     */
    private val mLifecycle: Lifecycle? by lazy {
        CommonUtils.findLifecycleOwner(context)?.lifecycle
    }

    private val lifecycleEventObserver by lazy {
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> destroyPlayer()
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> pause()
                else -> {/* do nothing */}
            }
        }
    }

    /**
     * Leaving the window fully tears the player down, so reattaching requires setMediaContent
     * again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        destroyPlayer()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Becoming visible re-prepares the player at the stored time; any other visibility pauses
        // it.
        if (visibility == View.VISIBLE) prepare() else pause()
    }

    init {
        View.inflate(context, R.layout.obleria_player_view, this)
        // Auto-play rules run after every layout pass: at least half visible plays for AUTO_START,
        // and for AUTO_START_ON_WIFI only on WIFI. Under half visible pauses for all three
        // conditions, so MANUAL_START never auto-plays but is still paused when scrolled away.
        viewTreeObserver?.addOnGlobalLayoutListener {
            val playAction = {
                if (autoPlayCondition && isOnScreen) {
                    if (isAtLeastHalfVisible()) {
                        if ((mPlayer?.isPlaying == false) && (playCondition == "AUTO_START" || (playCondition == "AUTO_START_ON_WIFI" && NetworkManager.getNetworkType(context) == "WIFI"))) {
                            // Play is posted 100 ms later on the main looper instead of running
                            // inside the layout callback.
                            Handler(Looper.getMainLooper()).postDelayed({ play() }, 100)
                        }
                    } else {
                        if ((mPlayer?.isPlaying == true) && (playCondition == "AUTO_START" || playCondition == "AUTO_START_ON_WIFI" || playCondition == "MANUAL_START")) {
                            pause()
                        }
                    }
                }
            }
            playAction()
        }
        // Same rules as the layout listener, so scrolling alone can start or pause playback.
        viewTreeObserver?.addOnScrollChangedListener {
            val playAction = {
                if (autoPlayCondition && isOnScreen) {
                    if (isAtLeastHalfVisible()) {
                        if (mPlayer?.isPlaying == false && (playCondition == "AUTO_START" || (playCondition == "AUTO_START_ON_WIFI" && NetworkManager.getNetworkType(context) == "WIFI"))) {
                            Handler(Looper.getMainLooper()).postDelayed({ play() }, 100)
                        }
                    } else {
                        if (mPlayer?.isPlaying == true && (playCondition == "AUTO_START" || playCondition == "AUTO_START_ON_WIFI" || playCondition == "MANUAL_START")) {
                            pause()
                        }
                    }
                }
            }
            playAction()
        }
    }

    private val playerListener by lazy {
        object : Player.Listener {
            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                // Runs only once, and only when the chosen file has both dimensions, since they
                // are needed for the aspect calculation below.
                if (!isReady && mMediaFile?.width != null && mMediaFile?.height != null) {
                    isReady = true
                    autoPlayCondition = true
                    notifyEvent(TrackingEventType.CREATIVE_VIEW)
                    val parentWidth =
                        (parent as? View)?.width?.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
                    // Landscape files are always forced to 16:9. For example, with parentWidth
                    // 1080, a 1920x1080 file gives 1080*9/16 = 607. A portrait 720x1280 file keeps
                    // its ratio, 1280*1080/720 = 1920, and a square file gives height =
                    // parentWidth.
                    val adjustedHeight =
                        if (mMediaFile?.width!! > mMediaFile?.height!!) parentWidth * 9 / 16 else mMediaFile?.height!! * parentWidth / mMediaFile?.width!!

                    layoutParams.apply {
                        width = parentWidth
                        height = adjustedHeight
                    }.also { layoutParams = it }

                    mPlayerView?.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    // START is chosen only when the position is exactly 0; any other position
                    // counts as RESUME.
                    notifyEvent(
                        if (mPlayer?.currentPosition == START_POINT) TrackingEventType.START else TrackingEventType.RESUME
                    )
                    // The loop runs on the module scope but reads the player on the main
                    // dispatcher; it ends when the job is cancelled on pause, on end of playback
                    // or on destroy.
                    seekJob = CoroutineModule.coroutineScope.launch {
                        while (isActive) {
                            delay(INTERVAL_MS)
                            withContext(CoroutineModule.mainDisPatcher) {
                                val position = mPlayer?.currentPosition!!
                                // Wait until the next interval boundary before reporting progress
                                if (position % INTERVAL_MS != 0L) delay(INTERVAL_MS - position % INTERVAL_MS)
                                // The next boundary always lies strictly ahead. Position 700 has
                                // remainder 100, so the loop waits 200 ms and reports 900;
                                // position 600 has remainder 0, so it reports 900 with no extra
                                // wait.
                                val nextStepPosition = position + (INTERVAL_MS - position % INTERVAL_MS)
                                val duration = mPlayer?.duration

                                // A duration that is not yet known is negative, and ticks are
                                // skipped until it is known.
                                if (duration != null && duration >= 0L) {
                                    (getMediaContent() as ObleRiaVastModel).updateCurrentTime(position)
                                    videoLifecycleCallbacks?.onVideoSeekProcessed(nextStepPosition)
                                    notifyProgressEvent(nextStepPosition, duration)
                                }
                            }
                        }
                    }
                } else {
                    // The listener fires with false whenever playback stops for any reason, so
                    // PAUSE is sent on every such change.
                    seekJob?.cancel()
                    seekJob = null
                    notifyEvent(TrackingEventType.PAUSE)
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    // On the end of playback the final progress is reported at the full duration.
                    // COMPLETE follows 100 ms later, and the progress URLs are cleared after it.
                    ExoPlayer.STATE_ENDED -> {
                        autoPlayCondition = false
                        seekJob?.cancel()
                        CoroutineModule.coroutineScope.launch(CoroutineModule.mainDisPatcher) {
                            mPlayer?.apply {
                                notifyProgressEvent(duration, duration)
                                videoLifecycleCallbacks?.onVideoSeekProcessed(duration)
                                (getMediaContent() as ObleRiaVastModel).updateCurrentTime(duration)
                            }
                            delay(100)
                            notifyEvent(TrackingEventType.COMPLETE)
                            cachedProgressTrackingUrlClearIfNeeded()
                        }
                    }
                }
            }
        }
    }

    private val videoControllerObserver = object : VideoControllerObserver {
        // Rounds up to the next 300 ms boundary, caps the result at the duration and truncates to
        // whole seconds. For example, 4100 ms with a 10000 ms duration becomes 4200 and then 4,
        // while 3000 becomes 3300 and then 3.
        private fun getVideoCurrentTime(): Float {
            val currentTime = mPlayer?.currentPosition!!
            val videoCurrentTime = if (currentTime == 0L) 0L else {
                val roundedTime = currentTime + (INTERVAL_MS - currentTime % INTERVAL_MS)
                val lastTime = roundedTime.takeIf { it < mPlayer?.duration!! } ?: mPlayer?.duration!!
                lastTime / 1000
            }
            return videoCurrentTime.toFloat()
        }

        override fun getCurrentTime() = getVideoCurrentTime()

        override fun isMuted() = mIsMuted

        override fun onClose() = close()

        override fun onMute(mute: Boolean) = setMute(mute)

        override fun onReplay() = replay()

        override fun onPause() = pause()

        override fun onPlay() = play()

        override fun onStop() = stop()
    }

    /**
     * Reads go through the shared cache, fill it from HTTP, and bypass the cache when a cache read
     * fails.
     */
    private fun createSourceFactory(): DataSource.Factory = CacheDataSource.Factory().apply {
        setCache(ObleRia.cacheManager.cache)
        setUpstreamDataSourceFactory(
            DefaultHttpDataSource.Factory()
                .setUserAgent("user-agent")
        )
        setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /**
     * Blocks the calling thread while it updates the cache record for the current base URL; it
     * does nothing until setMediaFile has set both the URL and the quality.
     */
    private fun checkObleRiaCache() {
        if (videoBaseUrl != null && videoQuality != null) {
            val currentTime = System.currentTimeMillis()
            runBlocking {
                val cacheEvictor = ObleRia.cacheManager.cacheEvictor
                val cacheRecord = cacheEvictor.getCache(videoBaseUrl!!)
                    ?: ObleRiaCache(videoBaseUrl!!, 0, currentTime, currentTime, 0L, videoQuality, true)

                // A record with no quality is treated as 4, so any requested quality of 0 to 3
                // causes eviction.
                val cachedQuality = cacheRecord.videoQuality ?: 4

                // When the stored quality number is higher than the requested one, the cached data
                // is evicted and the record takes the new quality. For example, stored 2 and
                // requested 0 evicts.
                if (cachedQuality > videoQuality!!) {
                    ObleRia.cacheManager.cacheEvictor.evictCache(ObleRia.cacheManager.cache, cacheRecord)
                    cacheRecord.videoQuality = videoQuality
                }

                // Accesses within one second of the last one are not counted again.
                if(currentTime - 1000 > cacheRecord.lastAccessTime) {
                    cacheRecord.accessCount += 1
                }

                cacheRecord.lastAccessTime = currentTime

                ObleRia.cacheManager.cacheEvictor.upsert(cacheRecord)
            }
        }
    }

    /**
     * Cancels progress polling before releasing the player, unregisters both observers, then sends
     * CLOSE last.
     */
    private fun destroyPlayer() {
        // With the URL and quality cleared, later checkObleRiaCache calls do nothing for this
        // player.
        videoBaseUrl = null
        videoQuality = null
        autoPlayCondition = false
        seekJob?.cancel()
        release()
        mLifecycle?.removeObserver(lifecycleEventObserver)
        mObleRiaVideoController?.removeObserver()
        cachedProgressTrackingUrlClearIfNeeded()
        notifyEvent(TrackingEventType.CLOSE)
    }

    /**
     * Gives an index into mediaFiles. Bandwidth from 0 to 9999 gives 2 and from 10000 to 14999
     * gives 1; anything else, including negative values, gives 0. With no bandwidth, 3G gives 1,
     * 2G gives 2 and any other network type gives 0.
     */
    private fun getQualityByNetworkState() = NetworkManager.getNetworkBandWidth(context)?.let {
        if (it >= 10000 && it < 15000) 1 else if (it >= 0 && it < 10000) 2 else 0
    } ?: when (NetworkManager.getNetworkType(context)) {
        "3G" -> 1
        "2G" -> 2
        else -> 0
    }

    private fun cachedProgressTrackingUrlClearIfNeeded() {
        if (sendDuplicateVideoPlaybackStatusLog == true) mediaContentResponse?.cachedProgressTrackingUrl?.clear()
    }

    /**
     * Only some events reach the lifecycle callbacks, and START fires both onVideoStart and
     * onVideoPlay. Every event, including CREATIVE_VIEW, REWIND and CLOSE, is passed to
     * TrackingLog.
     */
    private fun notifyEvent(eventType: TrackingEventType) {
        when (eventType) {
            TrackingEventType.START -> {
                videoLifecycleCallbacks?.onVideoStart()
                videoLifecycleCallbacks?.onVideoPlay()
            }
            TrackingEventType.RESUME -> videoLifecycleCallbacks?.onVideoPlay()
            TrackingEventType.PAUSE -> videoLifecycleCallbacks?.onVideoPause()
            TrackingEventType.COMPLETE -> videoLifecycleCallbacks?.onVideoEnd()
            TrackingEventType.MUTE -> videoLifecycleCallbacks?.onVideoMute(true)
            TrackingEventType.UNMUTE -> videoLifecycleCallbacks?.onVideoMute(false)
            else -> {}
        }
        TrackingLog.sendVideoTrackingEvent(mediaContentResponse, eventType)
    }

    private fun notifyProgressEvent(progress: Long, total: Long) {
        TrackingLog.sendVideoProgressTrackingEvent(mediaContentResponse, progress, total)
    }

    private fun pause() {
        mPlayer?.pause()
    }

    private fun play() {
        // Restores the stored position so a paused custom ad resumes where progress was last
        // recorded.
        if (isCustomAd) mPlayer?.seekTo((getMediaContent() as ObleRiaVastModel)._currentTime.get())
        mPlayer?.play()
        autoPlayCondition = true
    }

    private fun prepare() {
        // The cache bookkeeping happens before the player reloads its source.
        checkObleRiaCache()
        cachedProgressTrackingUrlClearIfNeeded()
        mPlayer?.apply {
            // Seeking before prepare makes buffering start at the stored time rather than at 0.
            seekTo((getMediaContent() as ObleRiaVastModel)._currentTime.get())
            prepare()
        }
    }

    /**
     * The listener is removed before release so no further callbacks reach this view from the old
     * player.
     */
    private fun release() {
        autoPlayCondition = false
        mPlayer?.apply {
            removeListener(playerListener)
            release()
        }
    }

    /**
     * Rewinds to 0 and restarts through playWhenReady, then reports REWIND.
     */
    private fun replay() {
        cachedProgressTrackingUrlClearIfNeeded()
        autoPlayCondition = true
        mPlayer?.apply {
            seekTo(START_POINT)
            videoLifecycleCallbacks?.onVideoSeekProcessed(START_POINT)
            playWhenReady = true
        }
        notifyEvent(TrackingEventType.REWIND)
    }

    /**
     * Any previous player is detached and released before a new one is built, so the view holds at
     * most one ExoPlayer.
     */
    private fun setMediaFile(mediaFile: NestMediaFile, isMute: Boolean) {
        mMediaFile = mediaFile
        mPlayerView?.apply {
            player?.run {
                removeListener(playerListener)
                release()
            }
            ExoPlayer.Builder(this@ObleRiaMediaView.context).build().apply {
                // With a null URL the new player gets neither a source nor the listener, and the
                // URL and quality fields keep their earlier values.
                mediaFile.url?.let {
                    val extracted = CommonUtils.extractBaseUrlAndQuality(it)
                    videoBaseUrl = extracted.first
                    videoQuality = extracted.second

                    setMediaSource(
                        ProgressiveMediaSource.Factory(createSourceFactory())
                            .createMediaSource(
                                MediaItem.Builder()
                                    .setCustomCacheKey(videoBaseUrl)
                                    .setUri(Uri.parse(it)).build()
                            )
                    )
                    addListener(playerListener)
                }

                mIsMuted = isMute
                volume = if (isMute) 0f else 1f
                // The player never starts by itself; playback begins through play(), replay or the
                // auto-play listeners.
                playWhenReady = false
            }.also { player = it }
        }
    }

    private fun setMute(isMute: Boolean) {
        mIsMuted = isMute
        mPlayer?.volume = if (mIsMuted) 0f else 1f
        notifyEvent(if (isMute) TrackingEventType.MUTE else TrackingEventType.UNMUTE)
    }

    /**
     * Resets both the stored time and the player position to 0 and leaves playback stopped.
     */
    private fun stop() {
        cachedProgressTrackingUrlClearIfNeeded()
        autoPlayCondition = false
        (getMediaContent() as ObleRiaVastModel).updateCurrentTime(START_POINT)
        mPlayer?.apply {
            seekTo(START_POINT)
            videoLifecycleCallbacks?.onVideoSeekProcessed(START_POINT)
            playWhenReady = false
        }
    }

    /**
     * Removes child views before teardown; later setup then falls back to the remembered
     * mPlayerView.
     */
    internal fun close() {
        removeAllViews()
        destroyPlayer()
    }

    /**
     * Also takes the duplicate-log flag from the model, and the value becomes null when the
     * content is not an ObleRiaVastModel.
     */
    fun setMediaContent(value: ObleRiaMediaContent?) {
        mediaContent = value
        this.sendDuplicateVideoPlaybackStatusLog = (value as? ObleRiaVastModel)?.sendDuplicateVideoPlaybackStatusLog
        this.setMediaContent(mediaContentResponse = value?.videoController?.mediaContentResponse)
    }

    private fun setMediaContent(mediaContentResponse: MediaContentResponse?) {
        try {
            // Switching to a different response closes the current player first; setting the same
            // response again keeps the view.
            if (this.mediaContentResponse != null) {
                if (this.mediaContentResponse != mediaContentResponse) {
                    close()
                }
            }

            // HIGH, MEDIUM and LOW select indices 0, 1 and 2; any other value picks an index by
            // network state.
            val mediaFile = when (mediaContentResponse?.obleRiaVideoOptions?.quality) {
                "HIGH" -> mediaContentResponse?.mediaFiles?.get(0)
                "MEDIUM" -> mediaContentResponse?.mediaFiles?.get(1)
                "LOW" -> mediaContentResponse?.mediaFiles?.get(2)
                else -> mediaContentResponse?.mediaFiles?.get(getQualityByNetworkState())
            }

            if (mediaFile != null) {
                mLifecycle?.addObserver(lifecycleEventObserver)

                // Prefers the inflated view; after close has removed it, the previously stored
                // instance is reused.
                val playerView = findViewById<PlayerView>(R.id.obleria_player_view) ?: this.mPlayerView!!
                // Without both dimensions no player is built, although the lifecycle observer is
                // already registered.
                if (mediaFile.width == null || mediaFile.height == null) return
                if (playerView.parent == null) {
                    addView(playerView)
                }
                this.mPlayerView = playerView

                playCondition = mediaContentResponse?.obleRiaVideoOptions?.playCondition

                mediaContent?.videoController?.setObserver(videoControllerObserver)

                mObleRiaVideoController = mediaContent?.videoController
                this.mediaContentResponse = mediaContent?.videoController?.mediaContentResponse
                // The startMuted option takes precedence; otherwise the controller's own mute
                // state is used.
                setMediaFile(mediaFile, mediaContentResponse?.obleRiaVideoOptions?.startMuted ?: mediaContent?.videoController?.isMuted()!!)
            }
        } catch (e: Exception) {
            // Any failure during setup, such as a missing list index, is passed to the global
            // exception handler with this response's action log.
            ObleRia.globalExceptionHandler?.caughtException(e, this.mediaContentResponse?.actionLog)
        }
    }
}
