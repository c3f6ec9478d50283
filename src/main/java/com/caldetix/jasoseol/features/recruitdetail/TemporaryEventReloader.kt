/*
 * Reloads a temporary event after a navigation result by passing the id stored in the shared ref
 * to TemporaryEventLoader.
 */
package com.caldetix.jasoseol.features.recruitdetail

import com.caldetix.jasoseol.core.model.model.TemporaryEvent
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import nav.result.NavigationResult

internal class TemporaryEventReloader(
    private val eventIdRef: Ref.IntRef,
    private val model: RecruitViewModel,
    private val source: String
) : Function<NavigationResult, SingleSource<out TemporaryEvent>> {
    fun loadEvents(result: NavigationResult): SingleSource<out TemporaryEvent> {
        // The ref is read each time loadEvents runs, not when the reloader is built, so it sees
        // any id that TemporaryEventCheck stored earlier.
        val singleEventId = Single.just(eventIdRef.element)
        return singleEventId.flatMap(TemporaryEventLoader(model, source))
    }

    override fun apply(t: NavigationResult): SingleSource<out TemporaryEvent> = loadEvents(t)
}
