package com.caldetix.jasoseol.features.recruitdetail

import com.caldetix.jasoseol.core.model.model.TemporaryEvent
import s9.t_2
import s9.x_2
import app.functions.h_2

internal object FirstTemporaryEventMapper : h_2<List<TemporaryEvent>, x_2<out TemporaryEvent>> {
    fun firstEventOrEmpty(events: List<TemporaryEvent>): x_2<out TemporaryEvent> {
        // first() throws on an empty list, so an empty input maps to TemporaryEvent.EMPTY instead.
        return if (events.isEmpty()) {
            t_2.w(TemporaryEvent.EMPTY)
        } else {
            t_2.w(events.first())
        }
    }

    override fun apply(t: List<TemporaryEvent>): x_2<out TemporaryEvent> = firstEventOrEmpty(t)
}
