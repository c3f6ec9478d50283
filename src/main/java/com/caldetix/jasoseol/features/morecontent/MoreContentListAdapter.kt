/*
 * Shows a mixed list of BannerImage, MivaVio and ClosedCompanyGroup items in a RecyclerView.
 * getItemViewType maps each element's runtime class to one of three constants,
 * createItemViewHolder builds the matching holder, and onBindViewHolder casts the item and holder
 * back before binding them with a view model from the matching Provider. updateFavorite and
 * markAsRead change matching MivaVio items in place and notify their positions. A scroll listener
 * pushes each visible banner into a relay, which is subscribed at construction and forwards to
 * onShowVisibleMainBanner until onDestroy disposes the subscription.
 */
package com.caldetix.jasoseol.features.morecontent

import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garmeren.listitem.ClosedCompanyItemViewModel
import app.mivavio.item.MivaVioItemViewModel
import app.list.adapters.BannerListViewHolder
import app.list.adapters.MivaVioViewHolder
import app.main.viewmodels.BannerViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.model.model.ClosedCompanyGroup
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist.adapter.ClosedCompanyGroupViewHolder
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Provider

/**
 * Holds a mixed list of BannerImage, MivaVio and ClosedCompanyGroup items. Any other
 * element type throws when its view type is looked up.
 */
class MoreContentListAdapter(
    val listData: ObservableList<Any>,
    private val bannerViewModelProvider: Provider<BannerViewModel>,
    private val closedCompanyGroupItemViewModelProvider: Provider<ClosedCompanyItemViewModel>,
    private val viewModelProvider: Provider<MivaVioItemViewModel>,
    private val favoriteClick: (position: Int, isFavorite: Boolean) -> Unit,
    private val notifyReadEvent: (position: Int) -> Unit,
    private val onClickMainBanner: (Int, BannerImage) -> Unit,
    private val onShowVisibleMainBanner: (Int, BannerImage) -> Unit
): BaseListAdapter<Any>(listData) {

    /**
     * Values returned by getItemViewType and switched on by createItemViewHolder and
     * onBindViewHolder, so they must stay distinct.
     */
    companion object {
        const val VIEW_TYPE_BANNER_IMAGE = 1
        const val VIEW_TYPE_COMPANY = 2
        const val VIEW_TYPE_CLOSED_COMPANY_GROUP = 3
    }

    /**
     * Carries (position, banner) pairs from the scroll listener; it emits on every scroll
     * callback, so the same banner can be reported many times.
     */
    private val relay = PublishRelay.create<Pair<Int, BannerImage>>()
    private val disposables = CompositeDisposable()

    /**
     * Returns null rather than throwing for an out-of-range index, and null then reaches the
     * throwing else branch of getItemViewType.
     */
    private fun getItemAt(index: Int) = data.getOrNull(index)


    /**
     * Ends the relay subscription made in init, so banners accepted after this no longer reach
     * onShowVisibleMainBanner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disposables.dispose()
    }

    /**
     * Subscribes once per adapter; hide() hands the subscriber an Observable that cannot be cast
     * back to the relay.
     */
    init {
        relay.hide().subscribe({
            onShowVisibleMainBanner.invoke(it.first, it.second)
        }).addTo(disposables)
    }

    /**
     * Only values produced by getItemViewType are expected; any other value throws.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> {
        return when (viewType) {
            VIEW_TYPE_BANNER_IMAGE -> {
                BannerListViewHolder.createBanner(parent)
            }
            VIEW_TYPE_COMPANY -> {
                MivaVioViewHolder.create(parent)
            }
            VIEW_TYPE_CLOSED_COMPANY_GROUP -> {
                ClosedCompanyGroupViewHolder.create(parent)
            }
            else -> throw IllegalStateException("Type javaClass is not supported in ViewType")
        }
    }

    /**
     * pair.first is matched against MivaVio.id and pair.second becomes its favorite flag; the
     * whole list is scanned, so every match is updated and notified, and no match changes nothing.
     */
    fun updateFavorite(pair: Pair<Int, Boolean>) {
        data.forEachIndexed { index, item ->
            if (item is MivaVio) {
                if (item.id == pair.first) {
                    item.favorite = pair.second
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Only ever sets read to true; each MivaVio with this id is updated and its row redrawn.
     */
    fun markAsRead(id: Int) {
        data.forEachIndexed { index, item ->
            if (item is MivaVio) {
                if (item.id == id) {
                    item.read = true
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * The view type is recomputed from the current item, so the casts below hold only while the
     * list is unchanged between creation and binding.
     */
    override fun onBindViewHolder(holder: BindableViewHolder<*, *>, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_BANNER_IMAGE -> {
                val bannerImage = getItemAt(position)
                val bannerVH = holder as BannerListViewHolder
                // The banner view model is passed as a lambda, so the holder decides when to
                // request it from the provider.
                bannerVH.bindBannerImage(bannerImage as BannerImage, position, onClickMainBanner) {
                    bannerViewModelProvider.get()
                }
            }
            VIEW_TYPE_COMPANY -> {
                val item = getItemAt(position) as MivaVio
                // A view model is requested from the provider on every bind of this row type.
                val viewModel = viewModelProvider.get()
                val employmentVH = holder as MivaVioViewHolder
                employmentVH.bindCompany(
                    item,
                    viewModel,
                    RecruitListType.TOTAL.value,
                    favoriteClick,
                    notifyReadEvent,
                    true
                )
            }
            VIEW_TYPE_CLOSED_COMPANY_GROUP -> {
                val item = getItemAt(position) as ClosedCompanyGroup
                // True only at the final adapter position; for example, with 5 items only position
                // 4 is last.
                val lastItem = position == itemCount - 1
                val closedHolder = (holder as ClosedCompanyGroupViewHolder)
                closedHolder.bindItem(item, lastItem, true) {
                    closedCompanyGroupItemViewModelProvider.get()
                }
            }
        }
    }

    /**
     * Counts listData, while items are read through data from the base class.
     */
    override fun getItemCount(): Int = listData.size

    /**
     * For the list [BannerImage, MivaVio, ClosedCompanyGroup], positions 0 to 2 give 1, 2 and 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItemAt(position)) {
            is BannerImage -> VIEW_TYPE_BANNER_IMAGE
            is MivaVio -> VIEW_TYPE_COMPANY
            is ClosedCompanyGroup -> VIEW_TYPE_CLOSED_COMPANY_GROUP
            else -> throw IllegalStateException("Not supported ViewType")
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A new listener is added each time the adapter is attached to a RecyclerView.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    recyclerView.layoutManager?.let {
                        if (it is LinearLayoutManager) {
                            val firstVisibleItemPosition: Int =
                                it.findFirstVisibleItemPosition()
                            val lastVisibleItemPosition: Int =
                                it.findLastVisibleItemPosition()
                            // NO_POSITION means no item is laid out, so return leaves onScrolled
                            // without emitting.
                            if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return
                            if (lastVisibleItemPosition == RecyclerView.NO_POSITION) return
                            if (firstVisibleItemPosition > lastVisibleItemPosition) return
                            // With first 2 and last 4, positions 2, 3 and 4 are checked, and only
                            // the banners among them are emitted.
                            for (i: Int in firstVisibleItemPosition..lastVisibleItemPosition) {
                                if (
                                    getItemViewType(i) == VIEW_TYPE_BANNER_IMAGE // 보이는 영역이 banner가 아니면 발행하지 않음
                                ) {
                                    relay.accept(i to getItemAt(i) as BannerImage)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions such as an unsupported element type from getItemViewType are
                    // printed instead of ending scrolling.
                    e.printStackTrace()
                }
            }
        })
    }
}
