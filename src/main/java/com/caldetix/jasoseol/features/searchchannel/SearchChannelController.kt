/*
 * Defines what search screens may call on the shared search state: set loading and query, and run
 * text or topic searches.
 */
package com.caldetix.jasoseol.features.searchchannel

import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic
import kotlinx.coroutines.flow.MutableStateFlow

interface SearchChannelController {
    val queryFlow: MutableStateFlow<Any>

    fun changeLoading(loading: Boolean)

    fun changeQuery(query: String)

    fun search()

    fun search(topic: CheckableChannelTopic)
}
