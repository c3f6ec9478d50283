/*
 * Turns each topic page request into a repository lookup by the topic's id, reading the view
 * model's shared page counter each time it is called.
 */
package com.caldetix.jasoseol.features.searchchannel.morechannel

import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class TopicPageMapper(
	private val model: SearchChannelsViewModel,
	private val topic: CheckableChannelTopic
) : Function<Unit, ObservableSource<List<Channel>>> {


	/**
	 * No page size is passed here, unlike the text query search.
	 */
	override fun apply(unit: Unit) = model.chatRepository.getChannelsByTopic(topic.id, model.page).toObservable()
}
