package com.caldetix.jasoseol.features.recruitdetail

import N1.b_2
import com.caldetix.jasoseol.core.model.model.TemporaryEvent
import kotlin.jvm.internal.Ref
import s9.t_2
import s9.x_2
import app.functions.h_2

internal class TemporaryEventReloader(
    private val eventIdRef: Ref.IntRef,
    private val model: RecruitViewModel,
    private val source: String
) : h_2<b_2?, x_2<out TemporaryEvent>> {
    /**
     * result is ignored; the id is whatever TemporaryEventCheck last recorded in eventIdRef, or
     * its starting value.
     */
    fun loadEvents(result: b_2?): x_2<out TemporaryEvent> {
        val singleEventId = t_2.w(eventIdRef.element)
        return singleEventId.q(TemporaryEventLoader(model, source))
    }

    override fun apply(t: b_2?): x_2<out TemporaryEvent> = loadEvents(t)
}
