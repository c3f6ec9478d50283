/*
 * Turns a list of temporary events into a Single holding its first element, for use as an RxJava
 * flatMap step.
 */
package com.caldetix.jasoseol.features.recruitdetail

import com.caldetix.jasoseol.core.model.model.TemporaryEvent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object FirstTemporaryEventMapper : Function<List<TemporaryEvent>, SingleSource<out TemporaryEvent>> {
    fun firstEventOrEmpty(events: List<TemporaryEvent>): SingleSource<out TemporaryEvent> {
        // An empty list yields TemporaryEvent.EMPTY instead of an error, so the chain downstream
        // still receives exactly one value.
        return if (events.isEmpty()) {
            Single.just(TemporaryEvent.EMPTY)
        } else {
            Single.just(events.first())
        }
    }

    override fun apply(t: List<TemporaryEvent>): SingleSource<out TemporaryEvent> = firstEventOrEmpty(t)
}
