package com.caldetix.jasoseol.features.recruitdetail

import com.caldetix.jasoseol.core.model.model.TemporaryEvent
import s9.x_2
import app.functions.h_2

internal class TemporaryEventLoader(
    private val model: RecruitViewModel,
    private val source: String
) : h_2<Int, x_2<out TemporaryEvent>> {
    fun loadEventById(id: Int): x_2<out TemporaryEvent> {
        // -1: no event id recorded, look the event up by its key
        return if (id == -1) {
            // The key is fixed, so this path varies only by source.
            model.temporaryEventsRepository.getEventByKey(
                "last_career_level_updated_at",
                source
            )
        } else {
            // Any other id, including 0 or other negatives, is looked up directly.
            model.temporaryEventsRepository.getEventById(id, source)
        }
    }

    override fun apply(t: Int): x_2<out TemporaryEvent> = loadEventById(t)
}
