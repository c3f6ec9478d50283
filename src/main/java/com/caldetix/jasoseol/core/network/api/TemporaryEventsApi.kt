/*
 * Lists, creates and patches temporary events through RxJava Singles. A null category or state is
 * left out of the listing query. Create and patch send caller-encoded bodies, and the patch URL
 * keeps the slash after the id.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.caldetix.jasoseol.core.network.dto.ResponseTemporaryEvent

import okhttp3.RequestBody

import io.reactivex.rxjava3.core.Single

interface TemporaryEventsApi {

    @GET("api/v1/temporary-events")
    fun getTemporaryEvents(
        @Query("category") category: String?,
        @Query("state") state: String?
    ): Single<List<ResponseTemporaryEvent>>

    @POST("api/v1/temporary-events")
    fun createTemporaryEvent(
        @Body body: RequestBody
    ): Single<ResponseTemporaryEvent>

    @PATCH("api/v1/temporary-events/{id}/")
    fun patchTemporaryEvent(
        @Path("id") temporaryEventId: Int,
        @Body body: RequestBody
    ): Single<ResponseTemporaryEvent>
}
