/*
 * Shows a splash ad: the first image of the first creative, with an optional text badge pinned to
 * its top right. validateAd checks the response, and draw adds and positions child views by hand,
 * then sends impression URLs. After starting the base load, loadAd schedules onAdClosed after
 * duration milliseconds.
 */
package com.obleria.sdk.ads.splash

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.obleria.sdk.R
import com.obleria.sdk.ads.ObleRiaAdListener
import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.ads.ObleRiaAdSize
import com.obleria.sdk.ads.ObleRiaBaseAdView
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.utils.ImageLoader
import com.obleria.sdk.utils.getTextWidth
import com.obleria.sdk.utils.isGIFAndSupported

class ObleRiaSplashAdView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : ObleRiaBaseAdView(context, attrs, defStyleAttr, defStyleRes) {

  // Clamped on assignment: 8000 becomes 5000, 200 becomes 1000, and 3000 is kept. It is read when
  // loadAd posts its timer, so set it before calling loadAd.
  var duration: Long = DEFAULT_DURATION
    set(value) {
      when {
        value > MAX_DURATION -> field = MAX_DURATION
        value < MIN_DURATION -> field = MIN_DURATION
        value in MIN_DURATION..MAX_DURATION -> field = value
      }
    }

  // Only the first creative is checked, for the type SPLASH and at least one image. On failure the
  // listener gets INVALID_REQUEST. draw dereferences these same elements with !!, so it needs this
  // check to have passed.
  override suspend fun validateAd(response: ObleRiaResponse): Boolean =
      if (
        response.type != "SPLASH" ||
          response.creatives.isNullOrEmpty() ||
          response.creatives!![0].images.isNullOrEmpty()
      ) {
        adListener?.onAdFailedToLoad(
          ObleRiaAdError(AdErrorCode.INVALID_REQUEST.code, AdErrorCode.INVALID_REQUEST.message)
        )
        false
      } else {
        true
      }

  override suspend fun draw(response: ObleRiaResponse) {
    // An adSize set from outside is kept; otherwise one is built from the first image.
    if (adSize == null) {
      adSize = ObleRiaAdSize(context, response.creatives!![0].images!![0])
    }
    var (adWidth, adHeight) = calculateAdSize(adSize!!)

    // Create a ImageView to display the ad image
    var adImageView =
      ImageView(context).apply {
        setImageDrawable(
          ImageLoader.loadDrawableFromUrl(context, response.creatives!![0].images!![0].resourceUrl)
        )
        layout(0, 0, adWidth, adHeight)
      }
    addView(adImageView)
    // Posted so the drawable is checked after the view is added; only a supported GIF that is an
    // AnimatedImageDrawable is started.
    adImageView.post {
      val drawable = adImageView.drawable
      if (drawable != null && drawable.isGIFAndSupported()) {
        (drawable as? AnimatedImageDrawable)?.start()
      }
    }

    // Add ad badge
    val adBadge = response.creatives!![0].adBadges?.firstOrNull()?.value
    if (adBadge != null) {
      val adBadgeTextView =
        TextView(context).apply {
          text = adBadge
          setTextSize(fontSizeUnit!!, AD_BADGE_TEXT_SIZE)
          gravity = Gravity.CENTER
          setTypeface(null, Typeface.BOLD)
          setTextColor(Color.rgb(179, 179, 179))
          setBackgroundResource(R.drawable.obleria_ad_badge)
          setPadding(
            dpToPx(AD_BADGE_HORIZONTAL_PADDING),
            dpToPx(AD_BADGE_VERTICAL_PADDING),
            dpToPx(AD_BADGE_HORIZONTAL_PADDING),
            dpToPx(AD_BADGE_VERTICAL_PADDING)
          )
          // Right-aligned: margin plus padding on both sides, then the text itself
          val leftPosition =
            adWidth - dpToPx(AD_BADGE_MARGIN + AD_BADGE_HORIZONTAL_PADDING * 2) - getTextWidth()
          // Example: with adWidth 1000, text width 50 and dpToPx doubling dp, left = 1000 − 64 −
          // 50 = 886 and right = 984, giving 98 px for 48 px of padding plus the text. Top 16 and
          // bottom 56 give a 20 dp tall badge.
          val topPosition = dpToPx(AD_BADGE_MARGIN)
          val rightPosition = adWidth - dpToPx(AD_BADGE_MARGIN)
          val bottomPosition = dpToPx(AD_BADGE_MARGIN + AD_BADGE_HEIGHT)
          layout(leftPosition, topPosition, rightPosition, bottomPosition)
        }
      addView(adBadgeTextView)
    }

    // Send impression logs
    sendImpressionsLogs(response.creatives!![0].impressionUrls)
  }

  // Child views are routed through originAddView instead of the base addView.
  override fun addView(child: View?) {
    originAddView(child)
  }

  override fun loadAd(obleRiaAdRequest: ObleRiaAdRequest) {
    super.loadAd(obleRiaAdRequest)
    // Posted whether or not the ad loads, using the duration in effect at this call.
    Handler(Looper.getMainLooper()).postDelayed({ adListener?.onAdClosed() }, duration)
  }

  // Only the sizes of the specs are used, not their modes. setMeasuredDimension is required here
  // because super.onMeasure is not called.
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
    val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
    val (adWidth, adHeight) = calculateAdSize(maxWidth, maxHeight)
    setMeasuredDimension(adWidth, adHeight)
  }

  companion object {
    private const val DEFAULT_DURATION: Long = 3000
    private const val MIN_DURATION: Long = 1000
    private const val MAX_DURATION: Long = 5000
    private const val AD_BADGE_MARGIN: Int = 8
    private const val AD_BADGE_HORIZONTAL_PADDING: Int = 12
    private const val AD_BADGE_VERTICAL_PADDING: Int = 2
    private const val AD_BADGE_HEIGHT: Int = 20
    private const val AD_BADGE_TEXT_SIZE: Float = 12f
  }
}
