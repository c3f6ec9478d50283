/*
 * Drives the home screen's burning chat section. setItems pushes a list into rawChats, and the
 * mediator hands it to onChipsLoaded. onChipsLoaded selects the chat with the most online users,
 * shows up to nine others as chips and, on first load, fetches recent messages into the adapter.
 * Tapping the main chat or a chip opens the channel and logs a tap event.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewmodel

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.android.withoutItem
import com.caldetix.jasoseol.core.model.model.BurningChat
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BurningChatListAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import logging.Logger
import api.ChatRepository

/**
 * 홈 화면의 '불타는 채팅방' 섹션의 아이템 뷰모델입니다.
 *
 * @property chips 불타는 채팅방의 채널 목록을 가지고 있습니다.
 */
class BurningChatListItemViewModel(
    val listAdapter: BurningChatListAdapter,
    private val analyticsManager: AnalyticsManager,
    private val chatRepository: ChatRepository,
    private val navigationProvider: NavigationController,
) : ObservableViewModel() {

    /**
     * No-op observer that keeps mediatorChats active. MediatorLiveData forwards source changes
     * only while it has an active observer, so without this registration onChipsLoaded never runs.
     */
    private val onMessagesChanged: (List<BurningChat>) -> Unit = { _ -> }
    private val mediatorChats = MediatorLiveData<List<BurningChat>>()
    private val rawChats = MutableLiveData<List<BurningChat>>()
    private val selectedChat = MutableLiveData<BurningChat>()
    val selectedChatLive: LiveData<BurningChat> = selectedChat
    val loadingFlag = MutableLiveData<Boolean>()

    @get:Bindable
    var chips by bindProperty(emptyList<BurningChat>())

    @get:Bindable
    var isEmptyState: Boolean = false
        private set

    init {
        mediatorChats.addSource(rawChats, ::onChipsLoaded)
        mediatorChats.observeForever(onMessagesChanged)
    }

    // 채팅방 입장 로그 공통 처리
    private fun sendJoinLog(label: String, id: Int?) {
        // Analytics failures are caught and only logged, so in onMainTap, where logging comes
        // first, openChannel still runs.
        try {
            analyticsManager.logEvent(
                EventNames.TAP,
                mapOf(
                    EventParams.SECTION to "채팅방",
                    EventParams.ELEMENT to label,
                    EventParams.EMPLOYMENT_COMPANY_ID to id,
                    EventParams.SCREEN_VIEW to "HomeFragment"
                ),
            )
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    // 채널 입장 이동 처리
    private fun openChannel(id: Int) {
        // The channel id is passed in the bundle under "ChannelId", and the navigation result is
        // ignored.
        navigationProvider.navigateTo(NavigationTargets.Channel, bundleOf("ChannelId" to id)).subscribeMaybe {
        }
    }

    /**
     * The id is read from chips[position], not from the BurningChat argument, so position must
     * index the current chips list.
     */
    val onItemTapped: (View, Int, BurningChat) -> Unit = { _, position, _ ->
        val id = chips[position].id
        openChannel(id)
        sendJoinLog("서브 Tap", id)
    }

    /**
     * Empty input only sets the empty state and returns, so chips, selectedChat and loadingFlag
     * keep their previous values.
     */
    private fun onChipsLoaded(list: List<BurningChat>) {
        if (list.isEmpty()) {
            isEmptyState = true
            return
        }
        isEmptyState = false
        // maxByOrNull keeps the first of equal maxima: online counts 3, 8, 1, 8, 2 select index 1.
        // The rest, after withoutItem(head), is capped at nine chips.
        val head = list.maxByOrNull { it.onlineCount } ?: return
        selectedChat.value = head
        // Messages are fetched only while the adapter is empty, so a later list with a different
        // top chat updates selectedChat but not the preview.
        val isInitLoad = listAdapter.data.isEmpty()
        if (isInitLoad) loadLastMessages(head)
        chips = list.withoutItem(head).take(9)

        loadingFlag.value = true
    }

    private fun loadLastMessages(selectedChannel: BurningChat) {
        // Nothing is fetched when the chat has no lastMessages. Otherwise the last id plus one is
        // the cursor (120 gives 121), and five messages are requested.
        if (selectedChannel.lastMessages.isNotEmpty()) {
            val lastChat = selectedChannel.lastMessages.last()
            chatRepository.fetchMessages(
                channelId = selectedChannel.id,
                lastMessageId = lastChat.id + 1,
                order = "desc",
                perPage = 5,
            ).subscribeSingle { messages ->
                listAdapter.data.replaceAllObservable(messages.reversed())
                loadingFlag.value = true
            }
        }
    }

    /**
     * 인기 채팅방 채널 버튼의 타이틀을 가져옵니다.
     *
     * @return 인기 채팅방 채널의 타이틀
     */
    val chipTitles: (BurningChat) -> String = { it.title }
    fun onMainTap(id: Int) {
        sendJoinLog("메인 Tap(참여하기)", id)
        openChannel(id)
    }

    /**
     * 뷰모델 정리 시 옵저버를 해제합니다.
     */
    override fun onCleared() {
        mediatorChats.removeObserver(onMessagesChanged)
        super.onCleared()
    }

    /**
     * Detaches the keep-alive observer, which stops rawChats updates until onAttached registers it
     * again.
     */
    override fun dispose() {
        mediatorChats.removeObserver(onMessagesChanged)
        super.dispose()
    }

    /**
     * 뷰모델이 다시 연결될 때 옵저버를 복원합니다.
     */
    override fun onAttached() {
        mediatorChats.observeForever(onMessagesChanged)
        super.onAttached()
    }

    /**
     * Setting rawChats reaches onChipsLoaded only while the keep-alive observer is attached, and
     * LiveData setValue must run on the main thread.
     */
    fun setItems(items: List<BurningChat>) {
        rawChats.value = items
    }

    companion object
}
