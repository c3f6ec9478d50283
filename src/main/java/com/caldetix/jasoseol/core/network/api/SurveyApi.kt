/*
 * Reads and updates a training-lead survey entry keyed by a string form id. The update is a PATCH
 * with no body: name and phone number are sent as URL query parameters, and the response is
 * decoded as the same result type.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

import com.caldetix.jasoseol.core.network.dto.ResponseEducationSurveyResult

interface SurveyApi {

    @GET("api/v1/training-lead/user-leads/{form_id}")
    suspend fun getSurveyResult(
        @Path("form_id") formId: String
    ): ResponseEducationSurveyResult

    @PATCH("/api/v1/training-lead/user-leads/{form_id}")
    suspend fun updateUserNameAndPhoneNumber(
        @Path("form_id") formId: String,
        @Query("user_name") name: String,
        @Query("phone_number") phoneNumber: String
    ): ResponseEducationSurveyResult
}
