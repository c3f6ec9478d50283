/*
 * Loads images into ImageView through DataBinding attributes: three adapters set a bitmap, a
 * drawable resource or a color filter directly, and the URL adapters build a Glide request. The
 * all-corners URL adapter forwards every argument to the per-corner one with all four flags set to
 * true, so both share one request setup. That setup adds a scaled-down thumbnail request, fallback
 * drawables and a listener, then chooses between a rounded-corner transformation and plain RGB_565
 * decoding before loading into the view.
 */
package com.caldetix.jasoseol.core.ui.binding.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.caldetix.jasoseol.core.android.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * DataBinding 이미지 Adapter 모음.
 */
object ImageBindingAdapters {

    @JvmStatic
    @BindingAdapter("setImageBitmap")
    fun ImageView.bindImageBitmap(bitmap: Bitmap?) {
        setImageBitmap(bitmap)
    }

    @JvmStatic
    @BindingAdapter("srcCompat")
    fun ImageView.bindSrcCompat(drawableRes: Int) {
        setImageResource(drawableRes)
    }

    @JvmStatic
    @BindingAdapter("tint")
    fun ImageView.bindTint(color: Int) {
        // With only a color, setColorFilter uses SRC_ATOP mode, so the color replaces the pixel
        // colors while the image's alpha is kept.
        setColorFilter(color)
    }

    @JvmStatic
    @BindingAdapter(
        "imageUrl",
        "thumbnail",
        "placeHolder",
        "errorImage",
        "fallBackImage",
        "overrideWidth",
        "overrideHeight",
        "roundedCornerRadius",
        "onResourceReady",
        requireAll = false,
    )
    /**
     * The Kotlin default values apply to direct Kotlin calls, as in the icon loader: thumbnail
     * 1.0f loads the thumbnail at full size, and -1 overrides leave sizing to the view.
     */
    fun ImageView.bindImageUrl(
        uri: String?,
        thumbnail: Float = 1.0f,
        placeHolder: Drawable? = null,
        errorImage: Drawable? = null,
        fallBackImage: Drawable? = null,
        overrideWidth: Int = -1,
        overrideHeight: Int = -1,
        roundedCornerRadius: Int? = null,
        onResourceReady: (() -> Unit)? = null,
    ) {
        bindImageUrlWithCorners(
            uri = uri,
            thumbnail = thumbnail,
            placeHolder = placeHolder,
            errorImage = errorImage,
            fallBackImage = fallBackImage,
            overrideWidth = overrideWidth,
            overrideHeight = overrideHeight,
            roundTopLeft = true,
            roundTopRight = true,
            roundBottomLeft = true,
            roundBottomRight = true,
            roundedCornerRadius = roundedCornerRadius,
            onResourceReady = onResourceReady,
        )
    }

    @JvmStatic
    @BindingAdapter(
        "imageUrl",
        "thumbnail",
        "placeHolder",
        "errorImage",
        "fallBackImage",
        "overrideWidth",
        "overrideHeight",
        "roundTopLeft",
        "roundTopRight",
        "roundBottomLeft",
        "roundBottomRight",
        "roundedCornerRadius",
        "onResourceReady",
        requireAll = true,
    )
    /**
     * Corners are rounded only when roundedCornerRadius is non-null and at least one corner flag
     * is true; otherwise the image is decoded with no transformation.
     */
    fun ImageView.bindImageUrlWithCorners(
        uri: String?,
        thumbnail: Float,
        placeHolder: Drawable?,
        errorImage: Drawable?,
        fallBackImage: Drawable?,
        overrideWidth: Int,
        overrideHeight: Int,
        roundTopLeft: Boolean,
        roundTopRight: Boolean,
        roundBottomLeft: Boolean,
        roundBottomRight: Boolean,
        roundedCornerRadius: Int?,
        onResourceReady: (() -> Unit)?,
    ) {
        // Both callbacks return false, so Glide still puts the result on the view itself. On
        // failure this shows the error drawable. On success the optional callback runs just before
        // the image is set.
        val listener = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean = false

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                onResourceReady?.invoke()
                return false
            }
        }

        // sizeMultiplier must lie between 0 and 1, or Glide throws; 0.5 loads the same uri at half
        // the target size and shows it while the full request is still loading.
        val thumbnailRequest = Glide.with(context)
            .load(uri)
            .sizeMultiplier(thumbnail)

        // Overrides of -1 are not valid Glide sizes, so the ImageView is measured instead. The
        // placeholder shows while loading, fallback when uri is null, and errorImage when loading
        // fails.
        val requestBuilder = Glide.with(context)
            .load(uri)
            .override(overrideWidth, overrideHeight)
            .thumbnail(thumbnailRequest)
            .error(errorImage)
            .fallback(fallBackImage)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .listener(listener)
            .placeholder(placeHolder)

        // Example: radius 8 with only the two top flags builds two transformations, each rounding
        // one corner by 8.dpToPx() pixels with no margin, and MultiTransformation applies them in
        // order.
        roundedCornerRadius?.takeIf { roundTopLeft || roundTopRight || roundBottomLeft || roundBottomRight }?.let { radius ->
            val roundedCornerTransformations = listOfNotNull(
                if (roundTopLeft) RoundedCornersTransformation(radius.dpToPx(), 0, RoundedCornersTransformation.CornerType.TOP_LEFT) else null,
                if (roundTopRight) RoundedCornersTransformation(radius.dpToPx(), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT) else null,
                if (roundBottomLeft) RoundedCornersTransformation(radius.dpToPx(), 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT) else null,
                if (roundBottomRight) RoundedCornersTransformation(radius.dpToPx(), 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT) else null,
            )
            // The elvis branch below is taken when the radius is null or no flag is set, and it
            // requests only the RGB_565 decode format.
            requestBuilder.apply(
                RequestOptions.bitmapTransform(MultiTransformation(roundedCornerTransformations))
                    .format(DecodeFormat.PREFER_RGB_565),
            )
        } ?: requestBuilder.apply(
            RequestOptions().format(DecodeFormat.PREFER_RGB_565),
        )
        // into runs last, once every option is set, and Glide cancels any earlier request on this
        // view.
        requestBuilder.into(this)
    }
}
