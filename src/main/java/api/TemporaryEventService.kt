package api

import com.caldetix.jasoseol.core.model.model.TemporaryEvent
import s9.t_2

interface TemporaryEventService {
    /**
     * category and state are plain strings, and this signature does not check them.
     */
    fun getTemporaryEvents(category: String, state: String): t_2<List<TemporaryEvent>>
    fun createTemporaryEvent(category: String, state: String): t_2<TemporaryEvent>
    fun updateTemporaryEventState(temporaryEventId: Int, state: String): t_2<TemporaryEvent>

}
