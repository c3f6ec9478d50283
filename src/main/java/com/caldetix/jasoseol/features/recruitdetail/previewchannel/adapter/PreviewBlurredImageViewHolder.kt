/*
 * Shows a fixed drawable in the background image view of a list item, blurred through Glide with a
 * BlurTransformation. Instances come only from create, which defaults to the blurred-transparency
 * layout. The list adapter calls showBlurredBackground each time the holder is bound.
 */
package com.caldetix.jasoseol.features.recruitdetail.previewchannel.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import jp.wasabeef.glide.transformations.BlurTransformation

class PreviewBlurredImageViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layout: Int)
    : BindableViewHolder<Any, ObservableViewModel>(parent, layout) {

    /**
     * Radius 25 with sampling 1, so the image is blurred at full size. The load is repeated on
     * every binding.
     */
    fun showBlurredBackground() {
        // The layout must contain iv_channel_chat_background, and the view is looked up again on
        // every call.
        val imageView = binding.root.findViewById<ImageView>(R.id.iv_channel_chat_background)
        Glide.with(binding.root)
            .load(R.drawable.img_blurred_background_transparency)
            .apply(bitmapTransform(BlurTransformation(25, 1)))
            .into(imageView)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.item_preview_blurred_transparency
        ) = PreviewBlurredImageViewHolder(parent, layout)
    }
}
