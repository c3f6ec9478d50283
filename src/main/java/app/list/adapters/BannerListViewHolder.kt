/*
 * Binds banner rows where one holder shows a whole list of banner images. bind() lets the base
 * class set up the view model, puts it on the layout, shrinks the carousel on narrow screens and
 * then chooses how to show the list. A lone Banner is bound directly and its impression is logged;
 * otherwise the first item's area number picks the carousel adapter. bindBannerImage() binds a
 * single image with its position and click callback instead. The factory methods differ only in
 * the default layout that each holder inflates.
 */
package app.list.adapters

import android.view.ViewGroup
import app.binding2.BannerImageCardAdapter
import app.binding2.BannerImageListAdapter
import app.binding2.CarouselAdapter
import app.databinding.CarouselBinding2
import app.main.viewmodels.BannerViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.model.model.BannerImage

class BannerListViewHolder private constructor(
    parent: ViewGroup,
    layoutId: Int
) : BindableViewHolder<List<BannerImage>, BannerViewModel>(parent, layoutId) {

    override fun bind(
        item: List<BannerImage>,
        block: () -> BannerViewModel?
    ) {
        super.bind(item, block)
        // An empty list returns before any variable is set; without this, item.first() below would
        // throw NoSuchElementException.
        if (item.isEmpty())
            return
        binding.setVariable(BR.viewModel, viewModel)
        // setPageIndex receives the number of items, not a position.
        viewModel?.setPageIndex(item.size)
        if (binding is CarouselBinding2) {
            val context = (binding as CarouselBinding2).root.context
            val displayWidth =
                context.findActivity().getUsableScreenWidth()
            val bannerWidth = dpToPx(336)
            val margins = dpToPx(12) * 2
            // The banner (336dp) plus 12dp margins on each side needs 360dp. At or below that
            // width, the carousel becomes the display width minus 24dp, so a 340dp screen gives
            // 316dp (all values in pixels after dpToPx).
            if (displayWidth <= bannerWidth + margins) {
                (binding as CarouselBinding2)
                    .carousel.layoutParams.width =
                    displayWidth - margins
            }
        }
        // Only a single item that is a Banner skips the carousel adapter; a single plain
        // BannerImage still falls through to the adapter branches.
        if (item.size == 1 && item.first() is Banner) {
            item.first().let {
                it as Banner
                binding.setVariable(BR.banner, it)
                viewModel?.logSubBannerImpression(it.id)
            }
        }
        else if (item.first().areaNumber == 24) {
            // The first item's areaNumber alone decides the adapter for the whole list.
            val adapter: CarouselAdapter<BannerImage> =
                    BannerImageListAdapter()
            adapter.setItems(item)
            binding.setVariable(BR.carouselAdapter, adapter)
        } else {
            val adapter: CarouselAdapter<BannerImage> =
                    BannerImageCardAdapter()
            adapter.setItems(item)
            binding.setVariable(BR.carouselAdapter, adapter)
        }
        binding.executePendingBindings()
    }

    fun bindBannerImage(
        item: BannerImage,
        displayPosition: Int,
        onClickMainBanner: (Int, BannerImage) -> Unit,
        block: () -> BannerViewModel?
    ) {
        viewModel = block.invoke()
        binding.setVariable(BR.bannerImage, item)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.displayPosition, displayPosition)
        binding.setVariable(BR.onClickBanner, onClickMainBanner)
        binding.executePendingBindings()
    }

    companion object Factory {
        fun createBanner(
            parent: ViewGroup,
            layoutId: Int = 2131558615
        ) = BannerListViewHolder(parent, layoutId)
        fun createCompactBanner(
            parent: ViewGroup,
            layoutId: Int = 2131558642
        ) = BannerListViewHolder(parent, layoutId)
        fun createWideBanner(
            parent: ViewGroup,
            layoutId: Int = 2131558695
        ) = BannerListViewHolder(parent, layoutId)
        fun createSquareBanner(
            parent: ViewGroup,
            layoutId: Int = 2131558694
        ) = BannerListViewHolder(parent, layoutId)
        fun createTallBanner(
            parent: ViewGroup,
            layoutId: Int = 2131558707
        ) = BannerListViewHolder(parent, layoutId)
    }
}
