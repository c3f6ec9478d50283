/*
 * Lists recommended ads with stable ids, binding each row with a new view model from the provider,
 * its position and the exposure callback. Favorite changes reach an ad through its nested
 * employment. onExposeEvent is a var read at every bind, so setting it later affects the rows
 * bound after that.
 */
package com.caldetix.jasoseol.features.main.recruit.listadapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.mivavio.item.RecommendedAdItemViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.RecommendedAd
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import viewholder.RecommendedAdViewHolder
import javax.inject.Provider

/**
 * 추천 공고 리스트
 */
class RecommendedAdListAdapter(
        listData: ObservableList<RecommendedAd>,
        private val type: Int,
        private val favoriteClick: (Int, Boolean) -> Unit,
        private val viewModelProvider: Provider<RecommendedAdItemViewModel>,
        var onExposeEvent: ((Int) -> Unit)? = null
) : BaseListAdapter<RecommendedAd>(listData) {

    var positionCallback: ((Int) -> Unit)? = null

    init {
        // Stable ids let RecyclerView match rows through getItemId below.
        setHasStableIds(true)
    }

    /**
     * Every row uses the same holder type.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        RecommendedAdViewHolder.factory.create(parent)

    /**
     * Main ~ Synchronize Favorite
     * 즐겨찾기 할 때
     */
    fun setFavorite(pair: Pair<Int, Boolean>) {
        data.forEachIndexed { index, recommendedAd ->
            recommendedAd.employment?.run {
                if (id == pair.first) {
                    favorite = pair.second
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * RecyclerView.Adapter
     */
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        (holder as RecommendedAdViewHolder).bindAd(
            data[position],
            position,
            viewModelProvider.get(),
            type,
            favoriteClick,
            onExposeEvent
        )
    }

    override fun getItemCount(): Int = data.size

    /**
     * Ids follow the ad instance, so an ad keeps its id when the list is reordered.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(data[position]).toLong()
}
