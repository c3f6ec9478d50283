/*
 * Stacks a media view, a thumbnail, a play button, mute and unmute toggles and a thin bottom
 * progress bar in one frame, and keeps these overlays in step with video playback. setResource
 * first configures the media view from the creative's VAST response, then loads the thumbnail. The
 * controller's callbacks then show or hide the controls as playback changes. playWithAnimation
 * resets to a thumbnail-only state when given true, and reveals the controls and picks manual or
 * automatic start when given false. Host lifecycle events and play, pause and stop all toggle
 * mediaView.autoPlayCondition, and destroy closes the media view and detaches the lifecycle
 * observer.
 */
package com.obleria.sdk.ads

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.setPadding
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.obleria.sdk.R
import com.obleria.sdk.ads.nativead.ObleRiaMediaView
import com.obleria.sdk.ads.options.ObleRiaStandardVideoOptions
import com.obleria.sdk.enums.premiumBanner.ExpandableLayout
import com.obleria.sdk.enums.premiumBanner.ExpandableType
import com.obleria.sdk.internal.ObleRiaVastModel
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.utils.CommonUtils
import com.obleria.sdk.utils.ImageLoader
import com.obleria.sdk.utils.NetworkManager
import com.obleria.sdk.utils.fadeIn
import com.obleria.sdk.utils.fadeOut
import com.obleria.sdk.utils.getDp

/**
 * An internal view that wraps [ObleRiaMediaView] and renders thumbnail/play/mute controls.
 */
internal class ObleRiaVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val videoOptions: ObleRiaStandardVideoOptions? = null,
    private val videoLifecycleCallbacks: ObleRiaVideoController.VideoLifecycleCallbacks? = null,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Hidden by the init block and shown only by onVideoStart, play or playWithAnimation(false).
     */
    internal val mediaView: ObleRiaMediaView = ObleRiaMediaView(context)
    /**
     * Image code that setThumbnailView looks for among the creative's images.
     */
    private val thumbnailCode = "ThumbnailImage"
    private val thumbnailView: ImageView = ImageView(context)
    private val playButton: ImageView = ImageView(context)
    private val muteButton: ImageView = ImageView(context)
    private val unMuteButton: ImageView = ImageView(context)
    /**
     * The horizontal style is needed so that the custom layered drawable set in init is drawn as a
     * bar.
     */
    private val progressBar: ProgressBar =
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    /**
     * Stays null until setMediaView receives a VAST response, so every control method below does
     * nothing to playback before that.
     */
    private var videoController: ObleRiaVideoController? = null

    /**
     * Null when no lifecycle owner can be found from the context; in that case the observer is
     * never attached.
     */
    private val lifecycle by lazy { CommonUtils.findLifecycleOwner(context)?.lifecycle }
    private val lifecycleEventObserver by lazy {
        // Resume and create events enable autoplay, and pause, stop and destroy disable it. When
        // this observer is added to an already resumed lifecycle, androidx replays ON_CREATE and
        // ON_RESUME, so autoplay becomes true at once.
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_RESUME ->
                    mediaView.autoPlayCondition = true

                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY ->
                    mediaView.autoPlayCondition = false

                else -> Unit
            }
        }
    }

    init {
        mediaView.isCustomAd = false
        mediaView.visibility = GONE

        playButton.setImageResource(R.drawable.obleria_play)
        playButton.layoutParams =
            LayoutParams(getDp(40), getDp(40), Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        playButton.visibility = GONE
        playButton.setOnClickListener { play() }

        muteButton.setImageResource(R.drawable.obleria_sound_on)
        muteButton.layoutParams =
            LayoutParams(getDp(36), getDp(36), Gravity.START)
        muteButton.setPadding(getDp(8))
        muteButton.visibility = GONE
        muteButton.setOnClickListener { mute() }

        unMuteButton.setImageResource(R.drawable.obleria_sound_off)
        unMuteButton.layoutParams =
            LayoutParams(getDp(36), getDp(36), Gravity.START)
        unMuteButton.setPadding(getDp(8))
        unMuteButton.visibility = GONE
        unMuteButton.setOnClickListener { unMute() }

        // A 2dp bar pinned to the bottom edge, which setMediaView may lift with a bottom margin.
        progressBar.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, getDp(2))
            .apply { gravity = Gravity.BOTTOM }
        progressBar.visibility = GONE
        // 10000 steps match the scale used by updateProgress, giving a resolution of 0.01%.
        progressBar.max = 10000

        // Layer 0 is the half-transparent track behind the fill.
        val background = ShapeDrawable(RectShape())
        background.paint.color = Color.parseColor("#80A0A0A0")
        background.intrinsicHeight = 1

        val progressFill = ShapeDrawable(RectShape())
        // Falls back to white when no options or no color are given; Color.parseColor throws on a
        // malformed string.
        val progressBarColor = videoOptions?.progressBarColor ?: "#FFFFFF"
        progressFill.paint.color = Color.parseColor(progressBarColor)
        progressFill.intrinsicHeight = 1

        // ProgressBar sets this clip's level from progress, so the fill is revealed from the start
        // edge in proportion.
        val progress = ClipDrawable(progressFill, Gravity.START, ClipDrawable.HORIZONTAL)

        val layerDrawable = LayerDrawable(arrayOf(background, progress))
        // These ids let ProgressBar find the track and fill layers within the LayerDrawable.
        layerDrawable.setId(0, android.R.id.background)
        layerDrawable.setId(1, android.R.id.progress)
        progressBar.progressDrawable = layerDrawable

        // Add order sets z-order: the thumbnail covers the media view, and the controls and
        // progress bar draw above both.
        addView(mediaView)
        addView(thumbnailView)
        addView(playButton)
        addView(muteButton)
        addView(unMuteButton)
        addView(progressBar)
    }

    private fun setMediaView(creative: ObleRiaResponse.Creative) {
        // Example: a LAYOUT_1 or LAYOUT_3 creative with HORIZONTAL expansion gets an 8dp margin,
        // and every other case gets 0.
        val extraBottomMargin =
            if (
                creative.layout?.layout in
                listOf(ExpandableLayout.LAYOUT_1, ExpandableLayout.LAYOUT_3)
            ) {
                if (creative.layout?.expandableType == ExpandableType.HORIZONTAL) {
                    8
                } else {
                    0
                }
            } else {
                0
            }

        progressBar.updateLayoutParams<LayoutParams> {
            setMargins(0, 0, 0, getDp(extraBottomMargin))
        }

        // Without a VAST response nothing else is set up: the controller stays null and no
        // observer is added.
        creative.vastModelResponse?.let { vastModelResponse ->
            vastModelResponse.obleRiaVideoOptions = (
                videoOptions?.let {
                    // Copies four fields from the caller's options; with no options, only
                    // AUTO_START is given and the other values use the ObleRiaVideoOptions
                    // defaults.
                    ObleRiaVideoOptions(
                        startMuted = it.startMuted,
                        playCondition = it.playCondition,
                        customControlsRequested = it.customControlsRequested,
                        quality = it.quality,
                    )
                } ?: ObleRiaVideoOptions(
                    playCondition = "AUTO_START",
                )
            )

            mediaView.setMediaContent(ObleRiaVastModel(
                vastModelResponse = vastModelResponse,
                sendDuplicateVideoPlaybackStatusLog = creative.sendDuplicateVideoPlaybackStatusLog,
            ))

            // The lazy observer is always the same instance, and a lifecycle registry ignores an
            // observer it already holds, so a repeated setResource does not register it twice.
            lifecycle?.addObserver(lifecycleEventObserver)

            // Read only after setMediaContent, because the controller comes from the content that
            // call installs.
            videoController = mediaView.getMediaContent()?.videoController

            // Each override first forwards the event to the caller's callbacks through super, then
            // updates the overlays.
            videoController?.videoLifecycleCallbacks = (
                object : ObleRiaVideoController.VideoLifecycleCallbacksDecorator(videoLifecycleCallbacks) {
                    override fun onVideoMute(muted: Boolean) {
                        super.onVideoMute(muted)

                        if (muted) {
                            muteButton.visibility = GONE
                            unMuteButton.visibility = VISIBLE
                        } else {
                            muteButton.visibility = VISIBLE
                            unMuteButton.visibility = GONE
                        }
                    }

                    override fun onVideoPause() {
                        super.onVideoPause()
                        playButton.visibility = VISIBLE
                    }

                    override fun onVideoPlay() {
                        super.onVideoPlay()
                        playButton.visibility = GONE
                    }

                    override fun onVideoSeekProcessed(current: Long) {
                        super.onVideoSeekProcessed(current)
                        // The duration is scaled by 1000 so that it uses the same unit as current.
                        // For example, 30 becomes 30000. A missing duration gives 0, and
                        // updateProgress then ignores the call.
                        val totalTime = (mediaView.getMediaContent()?.duration?.toLong() ?: 0L) * 1000
                        updateProgress(current, totalTime)
                    }

                    // The first start swaps the thumbnail out for the live video.
                    override fun onVideoStart() {
                        super.onVideoStart()
                        mediaView.visibility = VISIBLE
                        thumbnailView.visibility = GONE
                        playButton.visibility = GONE
                    }
                }
            )
        }
    }

    private suspend fun setThumbnailView(creative: ObleRiaResponse.Creative) {
        // With no matching image the thumbnail view keeps no drawable and no layout update.
        val thumbnailImage =
            creative.images?.firstOrNull { it.code == thumbnailCode } ?: return

        thumbnailView.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)

        // Suspends while the image loads; a null result leaves the current drawable unchanged.
        val thumbnailImageDrawable =
            ImageLoader.loadDrawableFromUrl(thumbnailView.context, thumbnailImage.resourceUrl)
        if (thumbnailImageDrawable != null) {
            thumbnailView.setImageDrawable(thumbnailImageDrawable)
        }
    }

    /**
     * Must be called by the owner, because the observer otherwise stays registered on the host
     * lifecycle.
     */
    internal fun destroy() {
        mediaView.close()
        lifecycle?.removeObserver(lifecycleEventObserver)
    }

    /**
     * Sets the toggles at once instead of waiting for onVideoMute, which applies the same state.
     */
    fun mute() {
        videoController?.mute(true)
        muteButton.visibility = GONE
        unMuteButton.visibility = VISIBLE
    }

    /**
     * Clearing autoPlayCondition keeps the paused state; play() and a later ON_RESUME set it
     * again.
     */
    fun pause() {
        videoController?.pause()
        playButton.visibility = VISIBLE
        mediaView.autoPlayCondition = false
    }

    /**
     * On the first play the thumbnail is still visible, so it fades out and the media view is
     * shown before playback starts.
     */
    fun play() {
        if (thumbnailView.visibility == VISIBLE) {
            thumbnailView.fadeOut()
            mediaView.visibility = VISIBLE
        }

        videoController?.play()
        playButton.visibility = GONE
        mediaView.autoPlayCondition = true
    }

    internal fun playWithAnimation(beforeAnimate: Boolean = true) {
        if (beforeAnimate) {
            thumbnailView.alpha = 1f
            thumbnailView.visibility = VISIBLE
            playButton.visibility = GONE
            mediaView.visibility = GONE
            progressBar.visibility = GONE
            muteButton.visibility = GONE
            unMuteButton.visibility = GONE
        } else {
            progressBar.fadeIn()

            // Sound starts on only when options are present and startMuted is false; with no
            // options the video starts muted.
            if (videoOptions != null && !videoOptions.startMuted) {
                muteButton.fadeIn()
                videoController?.mute(false)
            } else {
                unMuteButton.fadeIn()
                videoController?.mute(true)
            }

            // Example: MANUAL_START, or AUTO_START_ON_WIFI while the network type is not "WIFI",
            // fades in the play button over the thumbnail. Any other case, including null options,
            // shows the video at once.
            if (
                videoOptions?.playCondition == "MANUAL_START" ||
                (
                    videoOptions?.playCondition == "AUTO_START_ON_WIFI" &&
                    NetworkManager.getNetworkType(context) != "WIFI"
                )
            ) {
                playButton.fadeIn()
            } else {
                thumbnailView.fadeOut()
                mediaView.visibility = VISIBLE
            }
        }
    }

    /**
     * Only ever sets true, never false. A null option set or null playCondition counts as
     * AUTO_START, and that null check also lets videoOptions be smart-cast below.
     */
    internal fun setAutoPlayCondition() {
        if (
            videoOptions?.playCondition == null ||
            videoOptions.playCondition == "AUTO_START" ||
            (
                videoOptions.playCondition == "AUTO_START_ON_WIFI" &&
                NetworkManager.getNetworkType(context) == "WIFI"
            )
        ) {
            mediaView.autoPlayCondition = true
        }
    }

    /**
     * The media view goes first so the controller and callbacks exist before the suspending
     * thumbnail load.
     */
    internal suspend fun setResource(creative: ObleRiaResponse.Creative) {
        setMediaView(creative)
        setThumbnailView(creative)
    }

    /**
     * Like pause, but through the controller's stop, and autoplay is disabled too.
     */
    fun stop() {
        videoController?.stop()
        playButton.visibility = VISIBLE
        mediaView.autoPlayCondition = false
    }

    fun unMute() {
        videoController?.mute(false)
        muteButton.visibility = VISIBLE
        unMuteButton.visibility = GONE
    }

    /**
     * Example: a position of 15000 in a duration of 60000 gives progress 2500 of 10000. A duration
     * of zero or less does nothing.
     */
    internal fun updateProgress(currentPosition: Long, duration: Long) {
        if (duration > 0) {
            val progress = (currentPosition * 10000 / duration).toInt()

            // Animates through setProgress, starting from the bar's current value.
            val animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progress)
            animator.duration =
                if (progress >= 100) {
                    if (10000 - progress < 100) 100 else 600
                } else {
                    0
                }
            animator.interpolator = LinearInterpolator()
            animator.start()
        }
    }
}
