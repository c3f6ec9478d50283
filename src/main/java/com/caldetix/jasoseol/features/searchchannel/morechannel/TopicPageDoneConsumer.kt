/*
 * Clears the view model's loading flag once the topic page request made through Observable.using
 * is disposed.
 */
package com.caldetix.jasoseol.features.searchchannel.morechannel

import io.reactivex.rxjava3.functions.Consumer

internal class TopicPageDoneConsumer(
	private val model: SearchChannelsViewModel
) : Consumer<Unit> {
	override fun accept(unit: Unit) {
		model.loading = false
	}
}
