/*
 * Declares the Retrofit endpoints for job postings, company groups, recommendations, company
 * insights and personal schedules; Retrofit generates the implementation, and each method maps to
 * one HTTP call. Two calling styles are mixed here. RxJava Single and Completable methods run only
 * when subscribed. Suspend methods return the decoded body directly and throw on a non-2xx status
 * unless they return Response. A nullable @Query argument that is null is left out of the URL, and
 * a path starting with a slash resolves from the host root instead of the base URL's path.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroupCount
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyStory
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseEmploymentQuestions
import com.caldetix.jasoseol.core.network.dto.ResponseMySchedules
import com.caldetix.jasoseol.core.network.dto.ResponseRecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseScheduleReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseSectionRecommendedEmployment
import com.caldetix.jasoseol.core.network.dto.ResponseTopDutyEmployment

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

interface EmploymentApi {

    /**
     * The RequestBody is sent unchanged, so the caller chooses its encoding and content type.
     */
    @POST("employment/employment_question.json")
    suspend fun fetchEmploymentQuestion(
        @Body body: RequestBody
    ): ResponseEmploymentQuestions

    /**
     * all is always sent; after_opened_at is omitted when afterOpenedAt is null.
     */
    @GET("api/v1/employment_companies")
    fun getAllEmployments(
        @Query("all") all: Boolean,
        @Query("after_opened_at") afterOpenedAt: String?
    ): Single<List<ResponseMivaVio>>

    /**
     * The ids go in one string that the caller formats itself, unlike getEmploymentsByEcIds, which
     * repeats the key for each id.
     */
    @GET("api/v1/employment_companies/group_count")
    fun getEmploymentsGroupsCount(
        @Query("company_group_ids") companyGroupIds: String,
        @Query("before_end_time") beforeEndTime: String?,
        @Query("after_end_time") afterEndTime: String?,
    ): Single<List<ResponseCompanyGroupCount>>

    @GET("api/v1/employment_companies/top-recent")
    fun getTopRecentEmployments(
        @Query("per_page") perPage: Int?
    ): Single<List<ResponseMivaVio>>

    @GET("api/v1/employment_companies/top-duty")
    fun getTopDutyEmployments(): Single<List<ResponseTopDutyEmployment>>

    @GET("api/v1/employment_companies/top-closing")
    fun getTopClosingEmployments(
        @Query("per_page") perPage: Int?
    ): Single<List<ResponseMivaVio>>

    /**
     * This overload queries the closed path with page-based paging. The same-named overload below
     * queries the main listing with text, title, field and end-time filters.
     */
    @GET("api/v1/employment_companies/closed")
    suspend fun getEmploymentsBySearch(
        @Query("q") query: String?,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?,
    ): List<ResponseMivaVio>

    @GET("api/v1/employment_companies")
    suspend fun getEmploymentsBySearch(
        @Query("q") query: String?,
        @Query("title_query") titleQuery: String?,
        @Query("field_query") fieldQuery: String?,
        @Query("before_end_time") beforeEndTime: String?,
        @Query("after_end_time") afterEndTime: String?,
        @Query("all") all: Boolean,
    ): List<ResponseMivaVio>

    /**
     * Retrofit repeats the key for each element, so ids [4, 9] become
     * employment_company_ids[]=4&employment_company_ids[]=9. An empty list adds no key, which
     * leaves only all.
     */
    @GET("api/v1/employment_companies")
    fun getEmploymentsByEcIds(
        @Query("employment_company_ids[]") ecIds: List<Int>,
        @Query("all") all: Boolean,
    ): Single<List<ResponseMivaVio>>

    @GET("api/v1/employment_companies/by-gg")
    fun getRecentAdEmployments(
        @Query("area_number") areaNumber: Int?
    ): Single<List<ResponseMivaVio>>

    /**
     * Returning Response lets the caller read the status and headers without an exception on a
     * non-2xx status. The overload below takes all instead of page and per_page, and it throws on
     * failure.
     */
    @GET("api/v1/company_groups/{id}/employment_companies")
    suspend fun getEmploymentCompanies(
        @Path("id") companyGroupId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("after_end_time") afterEndTime: String,
        @Query("before_end_time") beforeEndTime: String,
        @Query("sort") sort: String
    ): Response<List<ResponseMivaVio>>

    @GET("api/v1/company_groups/{id}/employment_companies")
    suspend fun getEmploymentCompanies(
        @Path("id") companyGroupId: Int,
        @Query("all") all: Boolean,
        @Query("after_end_time") afterEndTime: String,
        @Query("before_end_time") beforeEndTime: String,
        @Query("sort") sort: String,
    ): List<ResponseMivaVio>

    /**
     * skipRead is sent as skip_read_log.
     */
    @GET("api/v1/employment_companies/{id}")
    fun getMivaVio(
        @Path("id") id: Int,
        @Query("skip_read_log") skipRead: Boolean,
    ): Single<ResponseMivaVio>

    /**
     * The X-Request-Page header is omitted when pathForHeader is null. The Completable completes
     * on a successful status and discards any body.
     */
    @POST("api/v1/employment_companies/{id}/read")
    fun readMivaVio(
        @Header("X-Request-Page") pathForHeader: String?,
        @Path("id") ecId: Int,
        @Body body: RequestBody,
    ): Completable

    @GET("api/v1/company_groups")
    fun getCompanyGroups(
        @Query("all") all: Boolean
    ): Single<List<ResponseCompanyGroup>>

    @GET("api/v1/company_groups")
    fun getCompanyGroupsByName(
        @Query("q") name: String,
        @Query("per_page") perPage: Int,
    ): Single<List<ResponseCompanyGroup>>

    @GET("api/v1/employment_companies/keywords")
    suspend fun getRelatedKeywords(
        @Query("q") keyword: String,
    ): List<String>

    @GET("api/v1/company_groups/{company_group_id}/employment_companies")
    suspend fun getClosedEmployments(
        @Path("company_group_id") companyGroupId: Int,
        @Query("after_end_time") afterEndTime: String,
        @Query("before_end_time") beforeEndTime: String,
        @Query("per_page") perPage: Int,
    ): List<ResponseMivaVio>

    /**
     * The raw ResponseBody reaches the caller undecoded, so the caller must read or close it.
     */
    @GET("api/v1/company-insights/exists")
    suspend fun getExistingCompanyInsights(
        @Query("company_group_id") companyGroupId: Int
    ): ResponseBody

    @GET("/api/v1/company-insights/recommend")
    suspend fun getRecommendedCompanyInsights(
        @Query("by_company_group_id") companyGroupId: Int,
        @Query("count") count: Int,
    ): ResponseBody

    /**
     * The path starts with a slash, so it resolves from the host root. Each category is sent as
     * its own categories[] pair.
     */
    @GET("/api/v3/recommended-employments/by-categories")
    suspend fun getRecommendedEmploymentReceiver(
        @Query("categories[]") categories: List<String>
    ): List<ResponseRecommendedEmploymentReceiver>

    @GET("api/v1/employment_companies")
    suspend fun getEmploymentCompaniesFromPeriod(
        @Query("period_start") start: String,
        @Query("period_end") end: String,
        @Query("all") all: Boolean,
    ): List<ResponseMivaVio>

    @GET("api/v1/company-stories")
    fun getCompanyStories(): Single<List<ResponseCompanyStory>>

    @GET("api/v3/recommended-employments")
    fun getRecommendedEmployments(): Single<List<ResponseSectionRecommendedEmployment>>

    /**
     * Same path and result type as the GET above, but sent as a POST with no body.
     */
    @POST("api/v3/recommended-employments")
    fun postRecommendedEmployments(): Single<List<ResponseSectionRecommendedEmployment>>

    /**
     * encoded = true stops Retrofit from percent-encoding the id; the digits of a Long need no
     * encoding anyway.
     */
    @PATCH("api/v1/recommended-employments/{id}.json")
    fun patchRecommendedEmployment(
        @Path(value = "id", encoded = true) id: Long,
        @Body body: RequestBody
    ): Completable

    /**
     * The schedule calls all POST a caller-built body to .json paths. New and edit decode a
     * ResponseScheduleReceiver, while delete only signals completion.
     */
    @POST("employment/my_calendar.json")
    fun loadMySchedules(
        @Body body: RequestBody
    ): Single<ResponseMySchedules>

    @POST("employment/new_schedule.json")
    fun newSchedule(
        @Body body: RequestBody
    ): Single<ResponseScheduleReceiver>

    @POST("employment/delete_schedule.json")
    fun deleteSchedule(
        @Body body: RequestBody
    ): Completable

    @POST("employment/edit_schedule.json")
    fun editSchedule(
        @Body body: RequestBody
    ): Single<ResponseScheduleReceiver>
}
