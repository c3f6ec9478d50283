/*
 * Declares coroutine-based Retrofit endpoints for company groups, their competitors, reports,
 * insights and applicant analytics; each suspend call throws when the request fails rather than
 * returning an error value.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyCompetitor
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyInformation
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyInsight
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface CompanyApi {

    @GET("api/v1/company_groups")
    suspend fun getPremiumCompanyGroups(
        @Query("by_premium_active") isOnlyPremium: Boolean,
    ): List<ResponseCompanyGroup>

    @GET("api/v1/company_groups/{company_group_id}")
    suspend fun getCompanyGroup(
        @Path("company_group_id") companyGroupId: Int,
    ): ResponseCompanyGroup

    /**
     * The leading slash resolves this path from the host root, unlike the neighbouring
     * company_groups calls, which are appended to the base URL path.
     */
    @GET("/api/v1/company_groups/{company_group_id}/related")
    suspend fun getCompanyCompetitors(
        @Path("company_group_id") companyGroupId: Int,
    ): List<ResponseCompanyCompetitor>

    @GET("api/v1/company-groups/{company_group_id}/company-reports")
    suspend fun getCompanyInformation(
        @Path("company_group_id") companyGroupId: Int,
    ): List<ResponseCompanyInformation>

    /**
     * Returns the raw ResponseBody, so the caller must parse it and also read or close it to
     * release the connection.
     */
    @POST("employment/company_information.json")
    suspend fun getMivaVioApplicantAnalytics(
        @Body map : RequestBody
    ): ResponseBody

    @GET("api/v1/company-insights")
    suspend fun getCompanyInsights(
        @Query("by_company_group_id") companyGroupId: Int,
    ): List<ResponseCompanyInsight>

}
