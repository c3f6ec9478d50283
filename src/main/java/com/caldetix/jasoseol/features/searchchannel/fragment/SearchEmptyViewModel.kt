package com.caldetix.jasoseol.features.searchchannel.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import api.ChatRepository
import com.caldetix.jasoseol.core.model.model.BurningChat
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

class SearchEmptyViewModel(
    private val navigationProvider: NavigationController,
    chatRepository: ChatRepository
) : BaseViewModel() {

    /**
     * Set from the shown list after the first chat is dropped, so it is true whenever no chips
     * show.
     */
    @get:Bindable
    var empty by bind(false)

    // Skips the first chat and shows at most ten of the rest.
    @get:Bindable
    val burningChatFlow: List<BurningChat> by chatRepository.getBurningChats().toObservable().asFlow()
        .map { it.chats.drop(1).take(10) }
        .onEach { e -> empty = e.isEmpty() }
        .asBindingProperty(emptyList())

    /**
     * Each chip is labelled with the chat title.
     */
    val chipContentFunctor: (BurningChat) -> String = BurningChat::title
    /**
     * Built once; a click opens the channel whose id is the clicked chat's id.
     */
    val onClickChip: (View, Int, BurningChat) -> Unit by lazy {
        { _, _, data ->
            baseSubscribe(navigationProvider.navigateTo(NavigationTargets.Channel, bundleOf("ChannelId" to data.id))) { }
        }
    }
}
