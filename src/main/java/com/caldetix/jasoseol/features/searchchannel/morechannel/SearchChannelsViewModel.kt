package com.caldetix.jasoseol.features.searchchannel.morechannel

import logging.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import api.ChatRepository
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic
import com.caldetix.jasoseol.features.searchchannel.SearchChannelController
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import recyclerview.PagedLoader

/**
 * Drives the channel list from the shared search input: a string runs a query search and a topic
 * runs a topic lookup.
 */
class SearchChannelsViewModel(
  private val sharedSearchChannelListener: SearchChannelController,
  internal val chatRepository: ChatRepository,
  private val queryPagingDelegator: PagedLoader,
  private val topicPagingDelegator: PagedLoader
) : BaseViewModel() {
   @get:Bindable  var loading by bind(value = false)
   @get:Bindable  var topicLayoutVisibility by bind(value = false)

  /**
   * Shared by query and topic paging. Starts at 1 on each new search value and advances after every
   * non-empty page from either pager.
   */
  internal var page = 1
  internal val _channelsFlow = MutableStateFlow(listOf<Channel>())
  val channelsFlow = _channelsFlow.asStateFlow()

  init {
    viewModelScope.launch {
      // A new search value stops the paging of the one before and empties the list. Its non-empty
      // pages are appended to the current list and re-sorted newest first. Empty pages are
      // filtered out and leave it unchanged.
      sharedSearchChannelListener.queryFlow.transformLatest {
        page = 1
        _channelsFlow.value = listOf()
        when (it) {
          is String -> emitAll(
            getQueryPagination(it)
              .onEach {
                topicLayoutVisibility = false
                // An empty page clears this pager and leaves page as it is.
                if (it.isEmpty()) {
                  queryPagingDelegator.clear()

                } else {
                  page++
                  queryPagingDelegator.setLastItemId(page)
                }
              }
              // A failed request ends this search only; the next search value still runs.
              .catch { Logger.logException(it) }
          )

          is CheckableChannelTopic -> emitAll(
            getTopicPagination(it)
              .onEach {
                topicLayoutVisibility = true

                if (it.isEmpty()) {
                  topicPagingDelegator.clear()

                } else {
                  page++
                  topicPagingDelegator.setLastItemId(page)
                }
              }
              .catch { Logger.logException(it) }
          )
        }
      }
      .filter { it.isNotEmpty() }
      .onEach { _channelsFlow.emit((channelsFlow.value + it).sortedWith(ChannelLastMessageComparator())) }
      .catch { Logger.logException(it) }
      .collect()
    }
  }

  // The first page is requested once the pager's stream is subscribed; the pager drops a request
  // made before.
  private fun getQueryPagination(query: String) =
    queryPagingDelegator.loadPaged<List<Channel>> {
      // The supplier sets loading before the request. The consumer clears it on completion, error
      // or disposal.
      Observable.using({ loading = true }, QueryPageMapper(this, query), QueryPageDoneConsumer(this))
    }.mergeWith(Completable.fromAction { queryPagingDelegator.refresh() }).asFlow()

  private fun getTopicPagination(topic: CheckableChannelTopic) =
    topicPagingDelegator.loadPaged<List<Channel>> {
      Observable.using({ loading = true }, TopicPageMapper(this, topic), TopicPageDoneConsumer(this))
    }.mergeWith(Completable.fromAction { topicPagingDelegator.refresh() }).asFlow()

  /**
   * False when the current value is neither a string nor a topic.
   */
  fun canRequestNextPage() =
    when (sharedSearchChannelListener.queryFlow.value) {
      is String -> queryPagingDelegator.hasMore()
      is CheckableChannelTopic -> topicPagingDelegator.hasMore()
      else -> false
    }

  /**
   * Only the pager matching the current value is refreshed. Any other value does nothing.
   */
  fun requestNext() {
    when(sharedSearchChannelListener.queryFlow.value) {
      is String -> queryPagingDelegator.refresh()
      is CheckableChannelTopic -> topicPagingDelegator.refresh()
    }
  }

  companion object {
    const val PER_PAGE = 30
  }
}
