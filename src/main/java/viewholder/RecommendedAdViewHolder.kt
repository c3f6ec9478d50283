/*
 * Binds a recommended-posting card. The caller's item view model goes to the base bind and takes
 * the item with the optional exposure callback, while the layout gets the item, its position, its
 * type, the favourite callback and the view model. Holders come only from the companion factory.
 */
package viewholder

import android.view.ViewGroup
import app.mivavio.item.RecommendedAdItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.RecommendedAd

/** A card of the recommended postings at the top of the recruit lists. */
class RecommendedAdViewHolder private constructor(parent: ViewGroup) :
    BindableViewHolder<RecommendedAd, RecommendedAdItemViewModel>(parent, R.layout.item_recommended_ad) {

    fun bindAd(
        item: RecommendedAd,
        position: Int,
        viewModel: RecommendedAdItemViewModel,
        type: Int,
        favoriteClick: (Int, Boolean) -> Unit,
        exposeEvent: ((Int) -> Unit)?
    ) {
        bind(item) { viewModel }
        // A null exposeEvent is passed on to the view model unchanged.
        viewModel.bindItem(item, exposeEvent)
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.position, position)
        binding.setVariable(BR.type, type)
        binding.setVariable(BR.favoriteClick, favoriteClick)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }

    class Factory {
        fun create(parent: ViewGroup) = RecommendedAdViewHolder(parent)
    }

    companion object {
        val factory = Factory()
    }
}
