/*
 * Creates, updates and lists temporary events over a TemporaryEventsApi built once from the
 * injected ApiProvider. Writes send JSON bodies made from small maps, while the read passes
 * category and state as separate arguments. Every response goes through applySingle and then a
 * mapper to one TemporaryEvent or a list of them, and nothing is cached locally.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.TemporaryEventService
import com.caldetix.jasoseol.core.model.model.TemporaryEvent
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.TemporaryEventsApi
import app.mapper.toTemporaryEvent
import app.mapper.toTemporaryEvents
import io.reactivex.rxjava3.core.Single

/**
 * 임시 이벤트 Repository
 */
internal class TemporaryEventRepositoryImpl(
    private val apiProvider: ApiProvider,
) : ApiProvider by apiProvider, TemporaryEventService {
    private val temporaryEventsApi = apiProvider.createService(TemporaryEventsApi::class.java)

    override fun createTemporaryEvent(category: String, state: String): Single<TemporaryEvent> {
        return temporaryEventsApi.createTemporaryEvent(mapOf(
            "category" to category,
            "state" to state).toJsonBody())
            .applySingle()
            .map { it.toTemporaryEvent() }
    }

    /**
     * Only the state goes in the body and the id selects the event, so this call cannot change an
     * event's category.
     */
    override fun updateTemporaryEventState(temporaryEventId: Int, state: String): Single<TemporaryEvent> {
        return temporaryEventsApi.patchTemporaryEvent(
            temporaryEventId = temporaryEventId,
            body = mapOf("state" to state).toJsonBody())
            .applySingle()
            .map { it.toTemporaryEvent() }
    }

    /**
     * Either filter may be null, and both are passed to getTemporaryEvents unchanged.
     */
    override fun getTemporaryEvents(category: String?, state: String?): Single<List<TemporaryEvent>> {
        return temporaryEventsApi.getTemporaryEvents(category, state)
            .applySingle()
            .map { it.toTemporaryEvents() }
    }
}
