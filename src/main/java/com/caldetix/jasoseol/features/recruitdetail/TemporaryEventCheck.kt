/*
 * Decides whether a temporary event lets the chain go on. For any event other than EMPTY, it
 * stores the event's id in the shared ref for a later reload and checks its state date against the
 * current time.
 */
package com.caldetix.jasoseol.features.recruitdetail

import com.caldetix.jasoseol.core.model.model.TemporaryEvent
import com.caldetix.jasoseol.core.utils.DateUtils
import java.util.Date
import io.reactivex.rxjava3.functions.Function
import kotlin.jvm.internal.Ref

internal class TemporaryEventCheck(
    private val eventIdRef: Ref.IntRef
) : Function<TemporaryEvent, Boolean> {
    fun isEventActive(event: TemporaryEvent): Boolean {
        // EMPTY returns before the id is stored, so eventIdRef keeps whatever value it held
        // before.
        if (event == TemporaryEvent.EMPTY) {
            return true
        }
        // Remembers the id so the event can be loaded again later
        eventIdRef.element = event.id
        val parsedDate = DateUtils.parseDateTime(event.state)
        // A state that DateUtils cannot parse yields false.
        return if (parsedDate != null) DateUtils.isOverOneYear(parsedDate, Date()) else false
    }

    override fun apply(t: TemporaryEvent): Boolean = isEventActive(t)
}
