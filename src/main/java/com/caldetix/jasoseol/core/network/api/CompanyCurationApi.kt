/*
 * Fetches the company curations of one curation type as an RxJava Single; the request runs only
 * when subscribed.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyCuration
import io.reactivex.rxjava3.core.Single

interface CompanyCurationApi {

    @GET("api/v1/company-curations")
    fun getCompanyCurations(
        @Query("curation_type") curationType: String,
    ): Single<List<ResponseCompanyCuration>>
}
