/*
 * Backs the default channel-search screen: the recent-keyword list, topic chips and a line banner.
 * The recent list lives in a private MutableStateFlow, loaded once in init from
 * RecentSearchRepository under one preference key. Each edit copies the current value, saves the
 * changed list, reloads it and emits the reloaded list. Taps on topics or keywords are forwarded
 * to the shared SearchChannelController.
 */
package com.caldetix.jasoseol.features.searchchannel.fragment

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import api.BannerRepository
import api.ChatRepository
import api.RecentSearchRepository
import com.caldetix.jasoseol.core.model.model.BannerImages
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic
import com.caldetix.jasoseol.features.searchchannel.SearchChannelController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import logging.Logger

class SearchDefaultViewModel(
    private val sharedSearchChannelListener: SearchChannelController,
    chatRepository: ChatRepository,
    advertisementRepository: BannerRepository,
    private val recentSearchRepository: RecentSearchRepository
) : BaseViewModel(), SearchKeywordListener {

    /**
     * Starts true so the empty state shows before init's load emits; it changes only while
     * recentSearchedKeywordsFlow is being collected.
     */
    @get:Bindable
    var recentKeywordsIsEmpty: Boolean by bind(true)

    // 최근 검색한 키워드들
    private val _recentSearchedKeywordsFlow =
        MutableStateFlow<List<String>>(emptyList())

    /**
     * The onEach runs inside each collector, so the empty flag follows the list only while
     * something collects this flow.
     */
    val recentSearchedKeywordsFlow =
        _recentSearchedKeywordsFlow
            .asStateFlow()
            .onEach {
                recentKeywordsIsEmpty = it.isEmpty()
            }

    /**
     * 현재 존재하는 주제들
     */
    @get:Bindable
    val topicsFlow by chatRepository
        .getChannelTopics()
        .toObservable()
        .asFlow()
        .map { it.map(CheckableChannelTopic.Companion::toChipModel) }
        .asBindingProperty(listOf<CheckableChannelTopic>())

    /**
     * Built once by lazy, so every binding gets the same function instance; it labels a chip with
     * its name.
     */
    val topicsChipContentFunctor: (CheckableChannelTopic) -> String by lazy {
        { chip: CheckableChannelTopic -> chip.name }
    }

    /**
     * The view and position are ignored; only the tapped topic is passed to search.
     */
    val onClickTopic: (View, Int, CheckableChannelTopic) -> Unit by lazy {
        { _: View, _: Int, topic: CheckableChannelTopic ->
            sharedSearchChannelListener.search(topic)
        }
    }

    /**
     * An error is logged and ends the flow, so the state keeps its last value, initially an empty
     * banner list. The upstream stays active for 5000 ms after the last subscriber leaves, so a
     * brief gap does not restart the request.
     */
    val lineBannerFlow =
        advertisementRepository
            .getMainBannerImages(areaNumber = 24)
            .toObservable()
            .asFlow()
            .catch { ex -> Logger.logError(ex) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                BannerImages(emptyList())
            )

    init {
        viewModelScope.launch {
            val recentSearchedKeywordsSet =
                recentSearchRepository.loadRecentSearches(PreferenceKeys.RECENT_SEARCH_CHANNEL_WORD)
            _recentSearchedKeywordsFlow.emit(recentSearchedKeywordsSet)
        }
    }

    /**
     * Sets the query on the controller first, then calls search() with no arguments.
     */
    fun onClickRecentKeyword(keyword: String) {
        sharedSearchChannelListener.changeQuery(keyword)
        sharedSearchChannelListener.search()
    }

    fun onRemovedRecentKeyword(
        keyword: String
    ) {
        viewModelScope.launch {
            val newRecentKeywordsSet: List<String> =
                withContext(Dispatchers.IO) {
                    val currRecentKeywords =
                        _recentSearchedKeywordsFlow.value.toMutableList()
                    // remove drops only the first equal entry; if nothing matches, the unchanged
                    // list is still saved and reloaded.
                    currRecentKeywords.remove(keyword)
                    recentSearchRepository.saveRecentSearches(PreferenceKeys.RECENT_SEARCH_CHANNEL_WORD, currRecentKeywords)
                    recentSearchRepository.loadRecentSearches(PreferenceKeys.RECENT_SEARCH_CHANNEL_WORD)
                }
            // Emits what the repository returned, not the edited copy.
            _recentSearchedKeywordsFlow.emit(newRecentKeywordsSet)
        }
    }

    fun removeAllRecentKeywords() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The empty list is emitted without reloading from storage.
                recentSearchRepository.clearRecentSearches(PreferenceKeys.RECENT_SEARCH_CHANNEL_WORD)
            }
            _recentSearchedKeywordsFlow.emit(listOf())
        }
    }

    override fun updateKeyword(keyword: String) {
        // Empty keywords are never recorded; keywords made only of spaces still are.
        if (keyword.isEmpty()) {
            return
        }

        viewModelScope.launch {
            val newRecentKeywordsSet: List<String> =
                withContext(Dispatchers.IO) {
                    val currRecentKeywords =
                        _recentSearchedKeywordsFlow.value.toMutableList()
                    // A new keyword goes to the front, so "a" added to [b, c] gives [a, b, c]. An
                    // existing keyword keeps its place, and the list is saved unchanged.
                    if (!currRecentKeywords.contains(keyword)) {
                        currRecentKeywords.add(0, keyword)
                    }
                    recentSearchRepository.saveRecentSearches(PreferenceKeys.RECENT_SEARCH_CHANNEL_WORD, currRecentKeywords)
                    recentSearchRepository.loadRecentSearches(PreferenceKeys.RECENT_SEARCH_CHANNEL_WORD)
                }
            _recentSearchedKeywordsFlow.emit(newRecentKeywordsSet)
        }
    }
}
