/*
 * Fetches company data from a remote service and exposes each request as a cold Flow. The service
 * is built once from the injected provider. Each method makes its call inside a flow builder and
 * emits the one response. Most methods then map it to domain models before passing the flow
 * through useApi. Nothing is sent until the flow is collected, and each collection sends a new
 * request.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.CompanyRepository
import app.mapper.toCompanyCompetitors
import app.mapper.toCompanyGroup
import app.mapper.toCompanyGroups
import app.mapper.toCompanyInformations
import app.mapper.toCompanyInsights
import com.caldetix.jasoseol.core.model.model.CompanyCompetitor
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.CompanyInformation
import com.caldetix.jasoseol.core.model.model.CompanyInsight
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.CompanyApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody

class CompanyRepositoryImpl(
    private val apiFactory: ApiProvider
) : CompanyRepository, ApiProvider by apiFactory {

    /**
     * Created once at construction and shared by every method.
     */
    private val companyApi: CompanyApi = apiFactory.createService(CompanyApi::class.java)

    override fun getMivaVioApplicantAnalytics(
        mivaVioId: Int
    ): Flow<ResponseBody> = flow {

        // For id 7 this is the one-entry map employment_company_id to 7, sent as a JSON request
        // body.
        val requestBody = mapOf(
            "employment_company_id" to mivaVioId
        ).toJsonBody()

        // The raw body is emitted without mapping, so callers must parse it themselves.
        companyApi.getMivaVioApplicantAnalytics(requestBody)
            .also { emit(it) }
    }.useApi()

    override fun getCompanyInformation(
        companyGroupId: Int
    ): Flow<List<CompanyInformation>> = flow {
        companyApi.getCompanyInformation(companyGroupId)
            .also { emit(it) }
    }.map {
        // The mapping runs inside the same flow, so a mapping error reaches the collector through
        // useApi like a request error.
        it.toCompanyInformations()
    }.useApi()

    override fun getPremiumCompanyGroups(
        isOnlyPremium: Boolean
    ): Flow<List<CompanyGroup>> = flow {
        // The flag is passed unchanged to the service.
        companyApi.getPremiumCompanyGroups(isOnlyPremium)
            .also { emit(it) }
    }.map {
        it.toCompanyGroups()
    }.useApi()

    override fun getCompanyGroup(
        companyGroupId: Int
    ): Flow<CompanyGroup> = flow {
        companyApi.getCompanyGroup(companyGroupId)
            .also { emit(it) }
    }.map {
        // Maps a single group, unlike the list mappers used elsewhere.
        it.toCompanyGroup()
    }.useApi()

    override fun getCompanyInsights(
        companyGroupId: Int
    ): Flow<List<CompanyInsight>> = flow {
        companyApi.getCompanyInsights(companyGroupId)
            .also { emit(it) }
    }.map {
        it.toCompanyInsights()
    }.useApi()

    override fun getCompanyCompetitors(
        companyGroupId: Int
    ): Flow<List<CompanyCompetitor>> = flow {
        companyApi.getCompanyCompetitors(companyGroupId)
            .also { emit(it) }
    }.map {
        it.toCompanyCompetitors()
    }.useApi()
}
