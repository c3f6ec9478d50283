/*
 * Runs a channel search screen: queries arrive on the controller's shared stream as either a
 * keyword or a topic, and empty ones reset the view to its default state and are dropped. Each
 * remaining query starts a repository search, and flatMapLatest cancels any search still running.
 * Results switch the loading flag, log an analytics event and choose the empty or result view,
 * then are sorted and cut to five. A separate stream exposes recent employments, and both streams
 * stop their upstream five seconds after the last subscriber leaves.
 */
package com.caldetix.jasoseol.features.searchchannel.fragment

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.model.model.RecentEmployments
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic
import com.caldetix.jasoseol.features.searchchannel.FragmentReplacer
import com.caldetix.jasoseol.features.searchchannel.SearchChannelController
import com.caldetix.jasoseol.features.searchchannel.SearchChannelFragmentType
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.asFlow
import logging.Logger
import api.ChatRepository
import api.EmploymentService

class SearchResultViewModel(
    private val chatRepository: ChatRepository,
    employmentRepository: EmploymentService,
    internal val analyticsManager: AnalyticsManager,
    private val updateFragmentListener: FragmentReplacer,
    private val updateViewVisibilityListener: SearchChannelVisibilityController,
    internal val sharedSearchChannelListener: SearchChannelController,
    private val updateRecentKeywordListener: SearchKeywordListener
) : BaseViewModel() {

    /**
     * Set from the untrimmed result size, so it can be true even though only five channels are
     * shown.
     */
    @get:Bindable
    var expansionContentsVisibility by bind(true)

    @get:Bindable
    var recentEmploymentsVisibility by bind(true)

    val searchEventFlow: StateFlow<List<Channel>> = sharedSearchChannelListener.queryFlow
        .filter {
            // Any query that is neither a String nor a CheckableChannelTopic is dropped here, so
            // the throwing branch below is not reached by such values.
            when (it) {
                is String -> {
                    if (it.isEmpty()) {
                        changeSearchTypeVisibility(SearchChannelVisibilityType.DEFAULT)
                        false
                    } else true
                }

                is CheckableChannelTopic -> {
                    if (it == CheckableChannelTopic.EMPTY) {
                        changeSearchTypeVisibility(SearchChannelVisibilityType.DEFAULT)
                        false
                    } else true
                }

                else -> false
            }
        }.flatMapLatest { search ->
            when (search) {
                is String -> getSearchForKeywordFlow(search).map { it to search }
                is CheckableChannelTopic -> getSearchForTopicFlow(search).map { it to search.name }
                else -> throw IllegalStateException(INVALID_KEYWORD_VALUE)
            }.onStart {
                // The loading flag is cleared in onCompletion, which also runs when a newer query
                // cancels this search, so the flag does not stay stuck on.
                sharedSearchChannelListener.changeLoading(true)
            }.onEach {
                // For example, 12 results gives true and 4 gives false.
                expansionContentsVisibility = it.first.size >= 5
                analyticsManager.mixpanelEvent(
                    "complete_searchChat",
                    mapOf(
                        "keyword" to it.second,
                        "result" to it.first.size
                    )
                )
            }.onCompletion {
                sharedSearchChannelListener.changeLoading(false)
            }.catch {
                Logger.e(it)
            }.map {
                it.first
            }
        }.onEach {
            // Runs on the full result list before it is trimmed to five.
            if (it.isEmpty()) changeSearchTypeVisibility(SearchChannelVisibilityType.EMPTY)
            else changeSearchTypeVisibility(SearchChannelVisibilityType.RESULT)
        }.map {
            // With the comparator below, this keeps the five channels with the newest last
            // message.
            it.sortedWith(ChannelLastMessageComparator()).take(5)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), listOf())

    /**
     * Requests 20 entries; the empty initial value keeps the list hidden-ready until the first
     * emission.
     */
    val recentEmploymentsFlow: StateFlow<RecentEmployments> = employmentRepository
        .getTopRecentEmployments(20)
        .flatMap { Single.just(RecentEmployments(it)) }
        .toObservable()
        .asFlow()
        .onEach {
            recentEmploymentsVisibility = it.employments.isNotEmpty()
        }.catch {
            Logger.e(it)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            RecentEmployments(listOf())
        )

    private fun changeSearchTypeVisibility(type: SearchChannelVisibilityType) {
        updateViewVisibilityListener.changeSearchTypeVisibility(type)
    }

    private fun getSearchForKeywordFlow(keyword: String): Flow<List<Channel>> {
        // The keyword is recorded only when a result arrives, not when the search fails.
        return chatRepository.searchChannels(keyword, 1).toObservable().asFlow().onEach {
            updateRecentKeywordListener.updateKeyword(keyword)
        }
    }

    private fun getSearchForTopicFlow(topic: CheckableChannelTopic): Flow<List<Channel>> {
        // Unlike keyword searches, topic searches do not update recent keywords.
        return chatRepository.getChannelsByTopic(topic.id, 1).toObservable().asFlow()
    }

    fun onClickExpansionContents() {
        updateFragmentListener.replaceFragment(SearchChannelFragmentType.MORE_CHANNELS)
    }

    // Orders channels by the creation time of their last message, newest first.
    private class ChannelLastMessageComparator : Comparator<Channel> {

        /**
         * The arguments are swapped to give descending order, and the createdAt values are
         * compared as text. A channel whose lastMessages is null gets null, which compareValues
         * ranks lowest, so it sorts last. An empty list gives an empty string.
         */
        override fun compare(o1: Channel, o2: Channel): Int {
            val channel1 = o2.lastMessages?.let { if (it.isEmpty()) "" else it.last()?.createdAt ?: "" }
            val channel2 = o1.lastMessages?.let { if (it.isEmpty()) "" else it.last()?.createdAt ?: "" }

            return compareValues(channel1, channel2)
        }
    }

    companion object {
        /**
         * Message of the exception raised for a query of an unexpected type.
         */
        private const val INVALID_KEYWORD_VALUE = "옳지 않은 키워드 값입니다."
    }
}
