/*
 * Declares datalab endpoints: a recommendation list through RxJava, and two calls returning a raw
 * ResponseBody that callers must parse.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import com.caldetix.jasoseol.core.network.dto.ResponseDatalab
import okhttp3.RequestBody
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Single

interface DatalabApi {

    /**
     * Omitting amount sends amount=8.
     */
    @GET("api/v1/datalab/candidates/recommendations")
    fun getDatalabs(
        @Query("amount") amount: Int = 8,
    ): Single<List<ResponseDatalab>>

    @GET("/datalab/user_access_info")
    fun getNeedUserInformation(): Single<ResponseBody>

    /**
     * Accept and Content-Type default to fixed values that are sent as request headers; passing
     * other strings replaces them for that call.
     */
    @POST("datalab/get_data.json")
    suspend fun getCompanyApplicantAnalytics(
        @Header("Accept") accept : String = "application/json, text/plain, */*",
        @Header("Content-Type") contentType : String = "application/json",
        @Body body: RequestBody
    ): ResponseBody
}
