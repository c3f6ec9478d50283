/*
 * Fetches data-lab results through one DatalabApi service built from the injected ApiProvider,
 * whose members the class also exposes by delegation. Two calls return RxJava Singles passed
 * through applySingle, while the analytics call returns a cold Flow passed through useApi, so its
 * request runs only when the flow is collected.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.DatalabsRepository
import com.caldetix.jasoseol.core.model.model.Datalabs
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.DatalabApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper.toDatalabs
import okhttp3.ResponseBody
import org.json.JSONObject
import io.reactivex.rxjava3.core.Single

class DatalabRepositoryImpl (
    private val api : ApiProvider
) : DatalabsRepository, ApiProvider by api{

    /**
     * Built once at construction and shared by every method below.
     */
    private val datalabApi = api.createService(DatalabApi::class.java)

    override fun getDatalabs(): Single<Datalabs> {
        return datalabApi.getDatalabs()
            .applySingle()
            .map { it.toDatalabs() }
            .flatMap { Single.just(Datalabs(it)) }
    }

    override fun getNeedUserInformation(): Single<Boolean> =
        datalabApi.getNeedUserInformation()
            .applySingle()
            .map { responseBody ->
                // Missing "result" or "user_access_info" objects mean no applicant access
                JSONObject(responseBody.string())
                    .optJSONObject("result")
                    ?.optJSONObject("user_access_info")
                    ?.optBoolean("applicant_access", false) ?: false
            }

    override fun getCompanyApplicantAnalytics(
        companyGroupId: Int
    ): Flow<ResponseBody> = flow {
        val api = this@DatalabRepositoryImpl.datalabApi
        // The request body carries a single key, so companyGroupId 7 gives {"company_group_id":
        // 7}.
        val data = mapOf("company_group_id" to companyGroupId).toJsonBody()
        val response = api.getCompanyApplicantAnalytics(
            body = data
        )
        emit(response)
    }.useApi()
}
