/*
 * View holder that binds a BannerImage into a data-binding layout, which is the image-only
 * carousel layout unless another is passed. The constructor is private, so instances come only
 * from the create factory.
 */
package app.binding2

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class BannerImageViewHolder private constructor(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int
): BindableViewHolder<BannerImage, ObservableViewModel>(parent, layoutRes) {

    override fun bind(
        item: BannerImage,
        block: () -> ObservableViewModel?
    ) {
        // The base BindableViewHolder binding runs before the layout's bannerImage variable is
        // set.
        super.bind(item, block)

        binding.setVariable(BR.bannerImage, item)
        // Applies the binding right away so a recycled view shows this item before it is drawn.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            @LayoutRes layoutRes: Int = R.layout.item_carousel_image_only,
        ) = BannerImageViewHolder(parent, layoutRes)
    }
}
