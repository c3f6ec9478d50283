package com.obleria.sdk.ads.banner

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimatedImageDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.obleria.sdk.R
import com.obleria.sdk.ads.ObleRiaBaseAdView
import com.obleria.sdk.ads.options.ObleRiaImageOptions
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.utils.ImageLoader
import com.obleria.sdk.utils.isAtLeastHalfVisible
import com.obleria.sdk.utils.isGIFAndSupported
import com.obleria.sdk.utils.isVisible

/**
 * Image Banner Ad View implements logic related to image banner ads
 */
class ObleRiaImageBannerAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ObleRiaBaseAdView(context, attrs, defStyleAttr, defStyleRes) {

  private var options: ObleRiaImageOptions? = null

  private var impressionLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


  /**
   * Returns true only when this call sent impression logs. It clears shouldLogImpression so later
   * layout passes do not log again until something sets the flag back to true.
   */
  private fun checkVisibilityAndSendLogs(impressionsUrls: List<String>?): Boolean {
    if (isAtLeastHalfVisible() && shouldLogImpression) {
      shouldLogImpression = false
      sendImpressionsLogs(impressionsUrls)
      return true
    }
    return false
  }

  /**
   * Suspends until the first image loads. If the drawable is null, the returned view keeps its
   * layout params but gets no click or impression listeners.
   */
  private suspend fun createImageView(creative: ObleRiaResponse.Creative): ImageView {
    return ImageView(context).apply {
      creative.images?.get(0)?.let { imageResponse ->
        // Add base LayoutParams on init
        layoutParams =
            FrameLayout.LayoutParams(dpToPx(imageResponse.width), dpToPx(imageResponse.height), Gravity.CENTER)

        // Load the image in the background
        ImageLoader.loadDrawableFromUrl(context, imageResponse.resourceUrl).let { drawable ->
          if (drawable != null) {
            setImageDrawable(drawable)
            setOnClickListener {
              // Passes the flag's value from before this click, so the first click is always
              // logged when the flag starts out true.
              sendClickLogs(imageResponse.clickUrls, shouldLogClick)
              // Stop logging further clicks unless duplicate click logs are requested
              if (creative.sendDuplicateClickLog != true) {
                shouldLogClick = false
              }
              imageResponse.landingUrl?.let { landingUrl ->
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(landingUrl))
                context.startActivity(browserIntent)

                adListener?.onAdOpened()
              }
            }

            // Runs on every layout pass. When duplicate impressions are allowed, it stays attached
            // until the ad is destroyed.
            val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
              override fun onGlobalLayout() {
                // Check if banner is not being shown but duplicateImpressionLog exists then shouldLogImpression
                // should become true
                if (!this@ObleRiaImageBannerAdView.isVisible()) {
                  if (creative.sendDuplicateImpressionLog == true) {
                    // Re-arms logging while the banner is hidden, so the next time it is at least
                    // half visible it counts as a new impression.
                    shouldLogImpression = true
                  }
                }

                // Log impressions when half of parent view is shown
                if (checkVisibilityAndSendLogs(creative.impressionUrls)) {
                  // If it has been impressed once and DuplicateImpressionLog is false
                  // then remove global layout listener
                  if (creative.sendDuplicateImpressionLog != true) {
                    // We only want to impress this ad once, so it should be okay to remove the listener
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                  }
                }
              }
            }
            impressionLayoutListener = layoutListener
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
          }
        }
      }
    }
  }

  private fun createAdBadge(creative: ObleRiaResponse.Creative): TextView {
    return TextView(context).apply {
      // With no badge value, an empty TextView is still returned and added.
      creative.adBadges?.firstOrNull()?.value?.let { adBadgeValue ->
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(dpToPx(8), dpToPx(8), 0, 0)
        layoutParams = params
        text = adBadgeValue
        // Requires fontSizeUnit to be set before drawing, or this throws.
        setTextSize(fontSizeUnit!!, AD_BADGE_TEXT_SIZE)
        setTypeface(null, Typeface.BOLD)
        setTextColor(Color.rgb(179, 179, 179))
        setBackgroundResource(R.drawable.obleria_ad_badge)
        // The argument order is left, top, right, bottom: left and right get 12dp, top and bottom
        // get 2dp.
        setPadding(dpToPx(AD_BADGE_HORIZONTAL_PADDING), dpToPx(AD_BADGE_VERTICAL_PADDING), dpToPx(
            AD_BADGE_HORIZONTAL_PADDING), dpToPx(AD_BADGE_VERTICAL_PADDING))
      }
    }
  }

  override fun destroy() {
    impressionLayoutListener?.let { viewTreeObserver.removeOnGlobalLayoutListener(it) }
    impressionLayoutListener = null
    super.destroy()
    // Resets the root to wrap content so a later draw does not start from the previous calculated
    // size.
    obleRiaLayout.layoutParams =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
  }

  override suspend fun validateAd(response: ObleRiaResponse): Boolean {
    // Requires type "BANNER", at least one creative, and at least one image on the first creative.
    // Any failure reports INVALID_REQUEST.
    val validationPassed = response.type == "BANNER" && !response.creatives.isNullOrEmpty() &&
        !response.creatives[0]?.images.isNullOrEmpty()
    if (!validationPassed) {
      val errorCode = AdErrorCode.INVALID_REQUEST
      adListener?.onAdFailedToLoad(ObleRiaAdError(errorCode.code, errorCode.message))
    }
    return validationPassed
  }

  override suspend fun draw(response: ObleRiaResponse) {
    // Each draw re-arms impression logging for the new ad.
    shouldLogImpression = true
    // Size the root layout: fill the parent for fluid sizes, use the calculated size when an ad size is set,
    // otherwise wrap the content
    if (adSize != null && adSize!!.isFluid()) {
      obleRiaLayout.layoutParams =
          ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    } else if (adSize != null) {
      val (width, height) = calculateAdSize(adSize!!)
      obleRiaLayout.layoutParams = ViewGroup.LayoutParams(width, height)
    } else {
      obleRiaLayout.layoutParams =
          ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // Only the first creative is shown
    response.creatives?.get(0)?.let { creative ->
      val contentView = FrameLayout(context)
      // A fluid ad size fills the parent
      contentView.layoutParams = if (adSize != null && adSize!!.isFluid()) {
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER)
      } else {
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER)
      }

      val imageView = createImageView(creative)
      contentView.addView(imageView)

      // Resize the image and its container once the views have been measured
      imageView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
          // Removed first, so the resize runs once. Returning true lets this frame draw.
          imageView.viewTreeObserver.removeOnPreDrawListener(this)
          creative.images?.get(0)?.let { info ->
            val desiredAspectRatio = info.height.toDouble() / info.width

            // Calculate the ad size, keeping the image's aspect ratio
            val (calculatedWidth, calculatedHeight) = if (adSize != null) {
              calculateAdSize(adSize!!, desiredAspectRatio)
            } else {
              calculateAdSize(info.width, info.height, desiredAspectRatio)
            }
            // If size is fluid, fit calculated size and set it into root layout
            if (adSize != null && adSize!!.isFluid()) {
              imageView.layoutParams = FrameLayout.LayoutParams(calculatedWidth, calculatedHeight)
              contentView.layoutParams = FrameLayout.LayoutParams(calculatedWidth, calculatedHeight)
              this@ObleRiaImageBannerAdView.obleRiaLayout.layoutParams =
                  FrameLayout.LayoutParams(calculatedWidth, calculatedHeight)
            } else if (this@ObleRiaImageBannerAdView.obleRiaLayout.width < imageView.width ||
                this@ObleRiaImageBannerAdView.obleRiaLayout.height < imageView.height) {
              // Else if the root layout is smaller than the image, shrink the image keeping its aspect ratio
              val height = info.height
              val width = info.width
              val aspectRatio = height.toDouble() / width
              // aspectRatio is height/width. In a tall box the height is derived from the width,
              // for example 300 * 0.5 = 150. Otherwise the width is derived from the height, for
              // example 50 / 0.15625 = 320.
              if (calculatedWidth < calculatedHeight) {
                val finalHeight = (calculatedWidth * aspectRatio).toInt()
                imageView.layoutParams =
                    FrameLayout.LayoutParams(calculatedWidth, finalHeight, Gravity.CENTER)
                contentView.layoutParams =
                    FrameLayout.LayoutParams(calculatedWidth, finalHeight, Gravity.CENTER)
              } else {
                val finalWidth = (calculatedHeight / aspectRatio).toInt()
                imageView.layoutParams =
                    FrameLayout.LayoutParams(finalWidth, calculatedHeight, Gravity.CENTER)
                contentView.layoutParams =
                    FrameLayout.LayoutParams(finalWidth, calculatedHeight, Gravity.CENTER)
              }
            }
            // Options override the creative's colour. Color.parseColor throws
            // IllegalArgumentException on an unrecognised colour string.
            val backgroundColor = options?.backgroundColor ?: info.backgroundColor
            this@ObleRiaImageBannerAdView.obleRiaLayout.setBackgroundColor(Color.parseColor(backgroundColor))
          }
          return true
        }
      })

      // Start animated GIF images
      imageView.post {
        // Only AnimatedImageDrawable is started; other drawables are left as they are.
        val drawable = imageView.drawable
        if (drawable != null && drawable.isGIFAndSupported()) {
          (drawable as? AnimatedImageDrawable)?.start()
        }
      }

      // Added after the image so it draws on top, since a FrameLayout draws its children in the
      // order they were added.
      contentView.addView(createAdBadge(creative))

      addView(contentView)
    }
  }

  /**
   * Set image banner ad options
   */
  fun setOptions(options: ObleRiaImageOptions) {
    // Read in the one-shot pre-draw pass, so options set after that pass are not applied to the
    // shown ad.
    this.options = options
  }

  companion object {
    private const val AD_BADGE_TEXT_SIZE = 12f
    private const val AD_BADGE_VERTICAL_PADDING = 2
    private const val AD_BADGE_HORIZONTAL_PADDING = 12
  }
}
