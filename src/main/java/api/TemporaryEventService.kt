/*
 * Declares listing, creating and state-updating of TemporaryEvent records by category and state
 * strings, each through a Single.
 */
package api

import com.caldetix.jasoseol.core.model.model.TemporaryEvent
import io.reactivex.rxjava3.core.Single

interface TemporaryEventService {
    fun getTemporaryEvents(category: String?, state: String?): Single<List<TemporaryEvent>>
    fun createTemporaryEvent(category: String, state: String): Single<TemporaryEvent>
    fun updateTemporaryEventState(temporaryEventId: Int, state: String): Single<TemporaryEvent>

}
