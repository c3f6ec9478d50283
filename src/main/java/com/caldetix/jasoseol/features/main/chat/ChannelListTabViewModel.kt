package com.caldetix.jasoseol.features.main.chat

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import api.BannerRepository
import api.ChatRepository
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import logging.Logger
import resource.ResourceProvider

/**
 * The chat tab: its three pages (channels, topics, my channels), the banner carousel the pages
 * share, and the edit mode of the "my channels" page, in which channels are picked and left.
 */
class ChannelListTabViewModel(
    private val chatRepository: ChatRepository,
    private val adRepo: BannerRepository,
    bundleDelegator: StateSaver,
    private val navigationProvider: NavigationController,
    private val analyticsManager: AnalyticsManager,
    private val resourceProvider: ResourceProvider,
    val editModeObservable: ObservableBoolean,
) : BaseViewModel(), StateSaver by bundleDelegator {

    /** The page shown; kept in the tab fragment's state so it survives recreation. */
    @get:Bindable
    var position: Int by bundle(POSITION, 0)
        private set

    @get:Bindable
    val tabItems: List<String> = listOf(
        resourceProvider.getString(R.string.channel_tab_channel_list),
        resourceProvider.getString(R.string.channel_tab_topic),
        resourceProvider.getString(R.string.channel_tab_my_channel),
    )

    @get:Bindable
    var topCarouselAds: List<Banner> by bind(emptyList())

    private var _loading = false

    @get:Bindable
    val loading: Boolean get() = _loading

    private val leaveChatRelay = PublishRelay.create<Unit>()

    val onTabSelected: (TabLayout.Tab) -> Unit = { tab ->
        if (position != tab.position) {
            position = tab.position
            notifyPropertyChanged(BR.position)
            // Leaving "my channels" ends its edit mode.
            if (tab.position != MY_CHANNEL_POSITION) editModeObservable.set(false)
            analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to tab.text?.toString()))
        }
    }

    init {
        viewModelScope.launch {
            adRepo.getChatBannerList()
                .filter { it.isNotEmpty() }
                .catch { Logger.logException(it) }
                .collect { topCarouselAds = it }
        }
    }

    fun setLoading(loading: Boolean) {
        _loading = loading
        notifyPropertyChanged(BR.loading)
    }

    /** Each tap on "leave" goes out here; the "my channels" page leaves the channels it picked. */
    fun observeLeaveChat(): Observable<Unit> = leaveChatRelay.hide()

    fun onClickEditMode() {
        editModeObservable.set(true)
    }

    fun onClickCancelEditMode() {
        editModeObservable.set(false)
    }

    fun onClickLeaveChats() {
        leaveChatRelay.accept(Unit)
    }

    fun onClickSearchChannel() {
        baseSubscribe(navigationProvider.navigateTo(NavigationTargets.SearchChannel), { })
    }

    /**
     * True when the back press is not taken here and goes on to the activity; in edit mode it only
     * ends edit mode.
     */
    fun onBackPressed(): Boolean {
        if (editModeObservable.get()) {
            editModeObservable.set(false)
            return false
        }
        return true
    }

    fun onClickBannerLinkUrl(banner: Banner) {
        banner.linkUrl?.takeIf { it.isNotBlank() }?.let { link ->
            baseSubscribe(navigationProvider.navigateToUrl(link), { })
        }
    }

    /**
     * The label joins the constant and the position, e.g. position 2 gives
     * "APP_CHAT_LIST_TOP_BANNER_2"; exposure and click differ only by type.
     */
    private fun sendBannerEvent(type: Int, banner: Banner, position: Int) {
        analyticsManager.analyticsLogs(type, banner.id, "${CHAT_LIST_TOP_BANNER}_$position")
    }

    fun sendBannerExposeEvent(banner: Banner, position: Int) {
        sendBannerEvent(310, banner, position)
    }

    fun sendBannerClickEvent(banner: Banner, position: Int) {
        sendBannerEvent(311, banner, position)
    }

    companion object {
        private const val POSITION = "position"
        private const val MY_CHANNEL_POSITION = 2
        private const val CHAT_LIST_TOP_BANNER = "APP_CHAT_LIST_TOP_BANNER"
    }
}
