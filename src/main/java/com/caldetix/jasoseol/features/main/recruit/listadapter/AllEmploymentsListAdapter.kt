/*
 * Shows the full posting list, which mixes grouped entries, single postings and banners, and picks
 * the holder type from each item's class. Favorite and read changes are written into the matching
 * postings in place, and only those rows are notified. Banners get an exposure index for each sort
 * order, kept in two maps that updateList clears on refresh. updateList also records the active
 * order, so the order must be set there before banners are bound.
 */
package com.caldetix.jasoseol.features.main.recruit.listadapter

import android.view.ViewGroup
import androidx.databinding.ObservableList
import app.mivavio.item.MivaVioItemViewModel
import app.list.adapters.MivaVioViewHolder
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitItemViewModel
import com.caldetix.jasoseol.features.main.recruit.model.GroupedEC
import com.caldetix.jasoseol.features.main.recruit.model.RecruitOrderType
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import viewholder.BannerViewHolder
import viewholder.GroupedItemViewHolder
import javax.inject.Provider

class AllEmploymentsListAdapter(
    listData: ObservableList<Any>,
    private val type: Int,
    private val viewModelProvider: Provider<MivaVioItemViewModel>,
    private val favoriteClick: (Int, Boolean) -> Unit,
    private val notifyReadEvent: (Int) -> Unit,
    private val bannerExposeAlEvent: (Int, Int) -> Unit,
    private val clickBannerEvent: (Int, Int, String?) -> Unit,
    private val onClickGroupedItem: (List<Int>) -> Unit = {}
) : BaseListAdapter<Any>(listData) {

    // Both maps go from adapter position to a banner's exposure index, one map for each sort
    // order.
    private val latestPositions = HashMap<Int, Int>()
    private val endPositions = HashMap<Int, Int>()
    private var orderType = RecruitOrderType.LATEST

    private enum class RecruitType(val type: Int) {
        ADVERTISE(0), RECRUIT(1), GROUPED(2)
    }

    init {
        setHasStableIds(true)
    }

    // Only the first bind at a position fires the event, and the index is the map size before
    // insertion: banners bound first at positions 5 and then 13 get 0 and 1, and binding position
    // 5 again reports nothing.
    private fun registerBannerPosition(id: Int, map: HashMap<Int, Int>, position: Int) {
        if (!map.containsKey(position)) {
            bannerExposeAlEvent.invoke(id, map.size)
            map[position] = map.size
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return when (viewType) {
            // These values must match getItemViewType; any other view type throws.
            RecruitType.GROUPED.type -> GroupedItemViewHolder.factory.create(parent)
            RecruitType.RECRUIT.type -> MivaVioViewHolder.create(parent)
            RecruitType.ADVERTISE.type -> BannerViewHolder.factory.create(parent, clickBannerEvent)
            else -> throw IllegalArgumentException("잘못된 Type이 넘어왔어요.")
        }
    }

    /**
     * Main ~ Synchronize Favorite
     * 즐겨찾기 할 때
     */
    fun setFavorite(pair: Pair<Int, Boolean>) {
        // Every posting with that id is changed, so duplicates are all updated.
        data.forEachIndexed { index, any ->
            if (any is MivaVio) {
                if (any.id == pair.first) {
                    any.favorite = pair.second
                    notifyItemChanged(index)
                }
            }
        }
    }

    fun setRead(id: Int) {
        data.forEachIndexed { i, item ->
            if (item is MivaVio) {
                if (item.id == id) {
                    item.read = true
                    notifyItemChanged(i)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        val item = data[position]
        when (item) {
            is GroupedEC -> {
                // A new grouped view model is made for each bind; the last argument is false only
                // where position mod 8 is 3, that is at 3, 11, 19 and so on.
                val gvm = GroupedRecruitItemViewModel(onClickGroupedItem)
                (holder as GroupedItemViewHolder).bindGroupedItem(item, gvm, position % 8 != 3)
            }
            is MivaVio -> {
                (holder as MivaVioViewHolder).bindCompany(
                    item,
                    viewModelProvider.get(),
                    type,
                    favoriteClick,
                    notifyReadEvent,
                    position % 8 != 3
                )
            }
            is Banner -> {
                // LATEST and END keep separate indexes for the same position, so after a switch of
                // order the banners are reported again.
                val idx = when (orderType) {
                    RecruitOrderType.LATEST -> {
                        registerBannerPosition(item.id, latestPositions, position)
                        latestPositions[position] ?: -1
                    }
                    RecruitOrderType.END -> {
                        registerBannerPosition(item.id, endPositions, position)
                        endPositions[position] ?: -1
                    }
                }
                (holder as BannerViewHolder).bindBanner(item, idx)
            }
        }
    }

    fun updateList(list: List<Any>,
                   orderType: RecruitOrderType,
                   refresh: Boolean) {
        // Refreshing clears both maps so exposures count from 0 again; without it, positions
        // already bound keep their old indexes.
        if (refresh) {
            endPositions.clear()
            latestPositions.clear()
        }
        this.orderType = orderType
        data.replaceAllObservable(list)
    }

    override fun getItemCount(): Int = data.size

    // Ids equal positions, so the item at index 4 has id 4 whatever it holds.
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int {
        // An item of any other class throws here, before a holder is made for it.
        return when (data[position]) {
            is GroupedEC -> RecruitType.GROUPED.type
            is MivaVio -> RecruitType.RECRUIT.type
            is Banner -> RecruitType.ADVERTISE.type
            else -> throw IllegalArgumentException("잘못된 타입입니다.")
        }
    }
}
