package com.caldetix.jasoseol.features.recruitdetail

import com.caldetix.jasoseol.core.model.model.TemporaryEvent
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class TemporaryEventLoader(
    private val model: RecruitViewModel,
    private val source: String
) : Function<Int, SingleSource<out TemporaryEvent>> {
    fun loadEventById(id: Int): SingleSource<out TemporaryEvent> {
        // -1: no event id recorded, the event is created under its key
        return if (id == -1) {
            // The key is fixed, so this path varies only by source.
            model.temporaryEventsRepository.createTemporaryEvent(
                "last_career_level_updated_at",
                source
            )
        } else {
            // Any other id, including 0 or other negatives, is updated directly.
            model.temporaryEventsRepository.updateTemporaryEventState(id, source)
        }
    }

    override fun apply(t: Int): SingleSource<out TemporaryEvent> = loadEventById(t)
}
