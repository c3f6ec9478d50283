/*
 * Loads the topic list once, converts it to checkable chips and auto-selects the first topic,
 * which starts channel paging. Each later topic change resets the page counter and accumulated
 * channels, then releases the PagedLoader. Channel pages are merged into an insertion-ordered set
 * and republished as the bindable channels list. The loading flag is raised and cleared around
 * both the topic request and each page request.
 */
package com.caldetix.jasoseol.features.main.chat

import androidx.databinding.Bindable
import api.ChatRepository
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.model.model.ChannelTopic
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.rx3.asFlow
import recyclerview.PagedLoader

class ChannelTopicViewModel @Inject constructor(
    private val chatRepo: ChatRepository,
    private val analyticsManager: AnalyticsManager,
    private val pagingDelegator: PagedLoader,
) : BaseViewModel() {
    /**
     * Next page number to request. It starts at 1, goes up after each non-empty page and is reset
     * to 1 on a topic change.
     */
    private var page = 1

    @get:Bindable
    var loading by bind(false)

    // Once the topics are loaded, the first topic gets selected
    @get:Bindable
    val channelTopics: List<CheckableChannelTopic> by (
        chatRepo.getChannelTopics()
            .doOnSubscribe { loading = true }
            .flatMapObservable(ChipModelMapper.instance)
            .asFlow()
            .onCompletion {
                // onCompletion runs on both success and failure, so loading is cleared either way
                // before the first-topic selection.
                loading = false
                channelTopics.firstOrNull()?.let { topic ->
                    onTopicClick(topic)
                }
            }
        ).asBindingProperty(listOf())

    @get:Bindable
    var selectedTopic: CheckableChannelTopic? by bind(null) { old, new ->
        if (old == null && new != null) pagingDelegator.refresh()

        letNotNull2(old, new) { o, n ->
            if (o.id == n.id) return@letNotNull2
            resetPagination()
        }
    }

    @get:Bindable
    var channels by bind(listOf<Channel>())

    /**
     * A LinkedHashSet drops channels equal to ones already held while keeping arrival order. Every
     * assignment republishes the set as the channels list.
     */
    private var _channels by bind(LinkedHashSet<Channel>()) { _, new ->
        channels = new.toList()
    }

    init {
        // Registered once, at construction, before any topic is selected.
        registerPagination()
    }

    internal fun getChannelsByTopic(
        topicId: Int,
        page: Int,
    ): Single<List<Channel>> = chatRepo.getChannelsByTopic(topicId, page)

    private fun registerPagination() {
        baseSubscribe(
            pagingDelegator.loadPaged { page ->
                Observable.using(
                    { loading = true },
                    ChannelPageLoader(this, page),
                    LoadingResetConsumer(this),
                )
            }, {
            // An empty page clears the loader, which ends paging.
            if (it.isEmpty()) pagingDelegator.clear()
            else {
                // A new set is built rather than mutated so the delegate sees a new value and
                // fires. If page 1 returns 20 channels, the set holds 20 and page becomes 2.
                _channels = LinkedHashSet(_channels + it)
                pagingDelegator.setLastItemId(++page)
            }
        })
    }

    private fun resetPagination() {
        page = 1
        _channels = linkedSetOf()
        // Order matters: counter and channels are reset before the loader is released for the new
        // topic.
        pagingDelegator.release()
    }

    private class ChannelPageLoader(
        private val model: ChannelTopicViewModel,
        private val page: Int?,
    ) : Function<Unit, ObservableSource<out List<Channel>>> {
        override fun apply(it: Unit): ObservableSource<out List<Channel>> {
            // Reads the selection at request time, so a page always uses the current topic. It
            // falls back to topic 1 and page 1 when either is null.
            val topicId = model.selectedTopic?.id ?: 1
            return model.getChannelsByTopic(topicId, page ?: 1).toObservable()
        }
    }

    /**
     * Wraps the mapped list in a single-item Observable, so flatMapObservable emits exactly one
     * list. A single shared instance is used.
     */
    private class ChipModelMapper : Function<List<ChannelTopic>, ObservableSource<out List<CheckableChannelTopic>>> {
        override fun apply(topics: List<ChannelTopic>): ObservableSource<out List<CheckableChannelTopic>> = topics.toChipModels()

        private fun List<ChannelTopic>.toChipModels(): Observable<List<CheckableChannelTopic>> =
            Observable.just(map { CheckableChannelTopic.toChipModel(it) })

        companion object {
            val instance = ChipModelMapper()
        }
    }

    /**
     * Acts as the disposer for Observable.using, clearing loading when a page stream terminates or
     * is disposed.
     */
    private class LoadingResetConsumer(
        private val model: ChannelTopicViewModel,
    ) : Consumer<Unit> {
        override fun accept(it: Unit) {
            model.loading = false
        }
    }

    fun onRestore(vararg properties: Int) {
        properties.forEach { notifyPropertyChanged(it) }
    }

    fun onTopicClick(topic: CheckableChannelTopic) {
        // Clicking the already-selected topic returns early, so it neither toggles chips nor logs
        // an event.
        if (selectedTopic?.id == topic.id) return

        // Toggles the clicked topic and unchecks all others in place
        channelTopics.map { item ->
            if (item.id == topic.id) {
                topic.isChecked = !topic.isChecked
                topic
            } else {
                item.isChecked = false
                item
            }
        }

        // Assigning triggers the selectedTopic callback, which starts or resets paging before the
        // tap is logged with the topic name.
        selectedTopic = topic
        analyticsManager.logEvent(
            EventNames.TAP,
            mapOf(EventParams.ELEMENT to topic.name),
        )
    }
}
