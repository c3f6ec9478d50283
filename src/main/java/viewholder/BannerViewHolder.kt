package viewholder

import android.view.ViewGroup
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

/**
 * A banner between the postings of the recruit lists; a tap reports the banner's id, its exposure
 * index and its link.
 */
class BannerViewHolder private constructor(
    parent: ViewGroup,
    private val clickEvent: (Int, Int, String?) -> Unit
) : BindableViewHolder<Banner, ObservableViewModel>(parent, R.layout.holder_banner_item) {

    fun bindBanner(item: Banner, index: Int) {
        bind(item)
        binding.setVariable(BR.banner, item)
        binding.root.setOnClickListener { clickEvent(item.id, index, item.linkUrl) }
        binding.executePendingBindings()
    }

    class Factory {
        fun create(parent: ViewGroup, clickEvent: (Int, Int, String?) -> Unit) = BannerViewHolder(parent, clickEvent)
    }

    companion object {
        val factory = Factory()
    }
}
