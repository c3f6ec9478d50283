package com.caldetix.jasoseol.core.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import com.caldetix.jasoseol.core.network.dto.ResponseVeltaRo
import com.caldetix.jasoseol.core.network.dto.ResponseCorrectionInfo
import com.caldetix.jasoseol.core.network.dto.ResponseElvaTro
import com.caldetix.jasoseol.core.network.dto.ResponseExistingResumeInfo
import com.caldetix.jasoseol.core.network.dto.ResponseNewEmploymentResume
import com.caldetix.jasoseol.core.network.dto.ResponseQnA
import com.caldetix.jasoseol.core.network.dto.ResponseQnaInfo
import com.caldetix.jasoseol.core.network.dto.ResponseResume
import com.caldetix.jasoseol.core.network.dto.ResponseResumeFilter
import com.caldetix.jasoseol.core.network.dto.ResponseResumeGetReceiver

import okhttp3.RequestBody

interface ResumeApi {

    /**
     * Each category is sent as a separate categories[] pair. Null page, size, search or ordering
     * values are dropped from the query, while without_ai_resume is always sent.
     */
    @GET("api/v1/resumes")
    fun getResumeList(
        @Query("categories[]") categories: List<Int>,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
        @Query("search") search: String?,
        @Query("order_by_created_at") orderByCreatedAt: String?,
        @Query("order_by_updated_at") orderByUpdatedAt: String?,
        @Query("order_by_end_time") orderByEndTime: String?,
        @Query("without_ai_resume") withoutVeltaRo: Boolean,
    ): Single<List<ResponseResume>>

    @POST("api/v1/resumes")
    fun createNewResume(
        @Body body: RequestBody
    ): Single<ResponseResume>

    @GET("api/v1/qn-as/{id}")
    fun fetchQna(
        @Path("id") qnaId: Int,
    ): Single<ResponseQnA>

    /**
     * PATCH sends only the fields the caller put in the body; the updated entry is decoded from
     * the response.
     */
    @PATCH("api/v1/qn-as/{id}")
    fun modifyQnA(
        @Path("id") qnaId: Int,
        @Body body: RequestBody
    ): Single<ResponseQnA>

    /**
     * PUT replaces the resume named by resumeId with the body and decodes the stored result.
     */
    @PUT("api/v1/resumes/{resume_id}")
    fun updateResume(
        @Path("resume_id") resumeId: Int,
        @Body body: RequestBody,
    ): Single<ResponseResume>

    /**
     * The deleted resume is decoded from the response, so the Single fails if the body cannot be
     * parsed as ResponseResume.
     */
    @DELETE("api/v1/resumes/{resume_id}")
    fun removeResumeById(
        @Path("resume_id") resumeId: Int,
    ): Single<ResponseResume>

    @POST("resume/get.json")
    fun getResume(
        @Body body: RequestBody
    ): Single<ResponseResumeGetReceiver>

    /**
     * A leading slash makes this resolve from the host root instead of the base URL's path.
     */
    @POST("/api/v1/ai-resumes")
    suspend fun createVeltaRo(
        @Body body: RequestBody
    ): ResponseVeltaRo

    /**
     * after_created_at is left out when null.
     */
    @GET("api/v1/ai-resumes")
    suspend fun getAIResumes(
        @Query("after_created_at") afterCreatedAt: String?,
    ): List<ResponseVeltaRo>

    @POST("resume/get_correction.json")
    fun getCorrection(
        @Body body: RequestBody
    ): Single<ResponseCorrectionInfo>

    /**
     * Only success or failure is reported; the response body is ignored.
     */
    @POST("resume/access_correction.json")
    fun setAccessCorrection(
        @Body body: RequestBody
    ): Completable

    @POST("resume/existing_resumes.json")
    suspend fun existingResumes(
        @Body body: RequestBody
    ): ResponseExistingResumeInfo

    @POST("resume/new_employment.json")
    suspend fun newEmploymentResume(
        @Body body: RequestBody
    ): ResponseNewEmploymentResume

    @POST("resume/add_qna.json")
    fun addQna(
        @Body body: RequestBody
    ): Single<ResponseQnaInfo>

    @POST("resume/make_correction.json")
    fun makeResumeCorrection(
        @Body body: RequestBody
    ): Single<ResponseCorrectionInfo>

    @GET("api/v1/resume-filters/me")
    fun getResumeFilters(): Single<ResponseResumeFilter>

    /**
     * POST with no body; the filter returned here carries the id that updateResumeFilters needs in
     * its path.
     */
    @POST("api/v1/resume-filters")
    fun createResumeFilter(): Single<ResponseResumeFilter>

    /**
     * The filter id goes in the path, and PUT replaces that filter with the body's contents.
     */
    @PUT("api/v1/resume-filters/{resume_filter_id}")
    fun updateResumeFilters(
        @Path("resume_filter_id") resumeFilterId: Int,
        @Body body: RequestBody
    ): Single<ResponseResumeFilter>

    /**
     * Root-relative path, filtered by a required duty_group_id.
     */
    @GET("/api/v1/duty-group-strengths")
    suspend fun getElvaTro(
        @Query("duty_group_id") dutyGroupId: Int
    ): List<ResponseElvaTro>
}
