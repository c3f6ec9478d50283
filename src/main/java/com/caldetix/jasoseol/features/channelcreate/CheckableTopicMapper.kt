/*
 * Wraps a list of channel topics, converted in order by CheckableChannelTopic.toChipModel, in a
 * one-item Observable. This lets flatMapObservable turn the repository's topic Single into a
 * chip-model stream.
 */
package com.caldetix.jasoseol.features.channelcreate

import com.caldetix.jasoseol.core.model.model.ChannelTopic
import com.caldetix.jasoseol.features.main.chat.model.CheckableChannelTopic
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object CheckableTopicMapper : Function<List<ChannelTopic>, ObservableSource<out List<CheckableChannelTopic>>> {
    override fun apply(topics: List<ChannelTopic>): ObservableSource<out List<CheckableChannelTopic>> {
        return Observable.just(
            topics.map { CheckableChannelTopic.toChipModel(it) }
        )
    }
}
