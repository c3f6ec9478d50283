package com.caldetix.jasoseol.features.main.chat

import androidx.databinding.Bindable
import api.ChatRepository
import app.tuple.Either
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.model.model.ChannelCategory
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.main.chat.model.SurveyCtas
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Singles
import recyclerview.PagedLoader
import remoteconfig.RemoteConfigProvider
import ui.livedata.SingleLiveEvent

/**
 * The first page of the chat tab. uiRelay carries the sections, top to bottom: recently active
 * channels, the survey CTAs, popular channels by duty, the recruiters' channels, the create-channel
 * item (Unit) and the famous channels (a list), which load page by page.
 */
class ChannelListViewModel(
    private val chatRepository: ChatRepository,
    private val analyticsManager: AnalyticsManager,
    private val navigationProvider: NavigationController,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val pagingDelegator: PagedLoader,
) : BaseViewModel() {

    @get:Bindable
    var loading by bind(false)

    private val uiState = BehaviorRelay.create<Either<Throwable, List<Any>>>()

    /** The latest state is replayed, so a recreated view gets the sections at once. */
    val uiRelay: Observable<Either<Throwable, List<Any>>> = uiState.hide()

    val fabEvent = SingleLiveEvent<Unit>()

    private var page = 1
    private var sections: List<Any> = emptyList()
    private val famousChannels = LinkedHashSet<Channel>()

    init {
        loadSections()
        registerPagination()
    }

    private fun loadSections() {
        val sections = Singles.zip(
            chatRepository.getRecentlyActiveChannels(),
            chatRepository.getPopularEmploymentsChannels(),
            chatRepository.getHRManagersChats(),
        ) { recent, popular, managers ->
            listOf<Any>(recent, surveyCtas(), popular, managers, Unit)
        }
            .doOnSubscribe { loading = true }
            .doFinally { loading = false }
        baseSubscribe(sections, {
            this.sections = it
            publish()
            // The famous channels follow the sections, page by page.
            pagingDelegator.refresh()
        }, {
            uiState.accept(Either.Left(it))
        })
    }

    /** Every state holds all sections loaded so far, so a new view is filled from the last one. */
    private fun publish() {
        uiState.accept(Either.Right(sections + listOf<Any>(famousChannels.toList())))
    }

    private fun surveyCtas(): SurveyCtas =
        remoteConfigProvider.getObject(SURVEY_CTA_KEY, SurveyCtas::class.java) ?: SurveyCtas.EMPTY

    private fun registerPagination() {
        baseSubscribe(
            pagingDelegator.loadPaged { requested ->
                chatRepository.fetchChannels(requested ?: page, PER_PAGE, ChannelCategory.FAMOUS, 1).toObservable()
            }, {
            // An empty page ends the paging; a full one is merged (a channel seen on an earlier
            // page stays once) and the next page is offered.
            if (it.isEmpty()) {
                pagingDelegator.clear()
            } else {
                famousChannels.addAll(it)
                pagingDelegator.setLastItemId(++page)
                publish()
            }
        })
    }

    fun onClickFab() {
        fabEvent.value = Unit
    }

    fun onClickChannelChatCreate() {
        analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "채팅방 만들기"))
        baseSubscribe(navigationProvider.navigateTo(NavigationTargets.ChannelCreate), { })
    }

    companion object {
        private const val PER_PAGE = 20
        private const val SURVEY_CTA_KEY = "chat_survey_cta"
    }
}
