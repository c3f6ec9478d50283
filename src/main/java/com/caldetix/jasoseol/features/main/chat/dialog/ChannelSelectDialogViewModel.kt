/*
 * Loads a list of company channels once, when the view model is created, and posts it to
 * channelChat with a Unit item at the front. The typeId comes from the delegated saved state and
 * defaults to 0.
 */
package com.caldetix.jasoseol.features.main.chat.dialog

import api.ChatRepository
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import ui.livedata.SingleLiveEvent

class ChannelSelectDialogViewModel(
        bundleDelegator: StateSaver,
        private val chatRepository: ChatRepository
) : BaseViewModel(), StateSaver by bundleDelegator {

    private var typeId by bundle("type_id", 0)
    val channelChat = SingleLiveEvent<List<Any>>()

    /**
     * This runs during construction, so typeId must already be readable from the StateSaver
     * delegate at that point.
     */
    init {
        getCompanyChannelList()
    }

    private fun getCompanyChannelList() {
        // Unit is put in front of the channels as the leading list item
        baseSubscribe(chatRepository.getCompanyChannelList(5, typeId, 1), { channelChat.postValue(listOf(Unit) + it)})
    }
}
