/*
 * Turns each page request for a text query into a repository search for that query, reading the
 * view model's shared page counter each time it is called.
 */
package com.caldetix.jasoseol.features.searchchannel.morechannel

import com.caldetix.jasoseol.core.db.entity.Channel
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class QueryPageMapper(
	private val model: SearchChannelsViewModel,
	private val query: String
) : Function<Unit, ObservableSource<List<Channel>>> {


	override fun apply(unit: Unit) = model.chatRepository.searchChannels(query, 1, model.page, SearchChannelsViewModel.PER_PAGE).toObservable()
}
