package com.caldetix.jasoseol.core.network.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyCuration
import s9.t_2

interface CompanyCurationApi {

    /**
     * The type string goes to the server unchecked as curation_type.
     */
    @GET("api/v1/company-curations")
    fun getCompanyCurations(
        @Query("curation_type") curationType: String,
    ): t_2<List<ResponseCompanyCuration>>
}
