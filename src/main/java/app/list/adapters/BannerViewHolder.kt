/*
 * Binds one banner image into a single item view. bind() runs the base setup, narrows the image on
 * screens too small for the fixed banner size, then sets the item on the layout and applies the
 * bindings at once. The factory methods differ only in the default layout they inflate.
 */
package app.list.adapters

import android.view.ViewGroup
import app.databinding.BannerImageBinding
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class BannerViewHolder private constructor(
    parent: ViewGroup,
    layoutId: Int
) : BindableViewHolder<BannerImage, ObservableViewModel>(parent, layoutId) {

    override fun bind(item: BannerImage, block: () -> ObservableViewModel?) {
        super.bind(item, block)
        if (binding is BannerImageBinding) {
            val context = (binding as BannerImageBinding).root.context
            val displayWidth = context.findActivity().getUsableScreenWidth()
            val bannerWidth = dpToPx(336)
            val margins = dpToPx(12) * 2
            // Strictly below 360dp (336dp plus 24dp of margins), the image width becomes the
            // display width minus 24dp, so a screen of exactly 360dp keeps the layout's own width.
            if (displayWidth < bannerWidth + margins) {
                (binding as BannerImageBinding).imageView.layoutParams.width = displayWidth - margins
            }
        }
        binding.setVariable(BR.banner, item)
        // A Banner stays under the banner variable only; any other BannerImage is bound under both
        // banner and bannerImage.
        if (item is Banner) {
            binding.setVariable(BR.banner, item)
        } else if (item !is Banner) {
            binding.setVariable(BR.bannerImage, item)
        }
        binding.executePendingBindings()
    }

    companion object Factory {

        fun createBannerItem(
            parent: ViewGroup,
            layoutId: Int = 2131558616
        ) = BannerViewHolder(parent, layoutId)

        fun createCompactBannerItem(
            parent: ViewGroup,
            layoutId: Int = 2131558617
        ) = BannerViewHolder(parent, layoutId)

        fun createBannerItemCard(
            parent: ViewGroup,
            layoutId: Int = 2131558663
        ) = BannerViewHolder(parent, layoutId)

        fun createBannerItemSmall(
            parent: ViewGroup,
            layoutId: Int = 2131558619
        ) = BannerViewHolder(parent, layoutId)
    }
}
