/*
 * Exposes the education survey as cold Flows. Each Flow sends its SurveyApi request with the same
 * fixed identifier, passes through useApi, and maps the response to EducationSurveyResult, so both
 * methods return the same model.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.EducationSurveyService
import app.mapper.toEducationSurveyResult
import com.caldetix.jasoseol.core.model.model.EducationSurveyResult
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.SurveyApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

internal class SurveyRepositoryImpl(
    apiProvider: ApiProvider,
) : ApiProvider by apiProvider, EducationSurveyService {

    private val surveyApi = apiProvider.createService(SurveyApi::class.java)

    /**
     * The request runs only when the Flow is collected, and again on every collection.
     */
    override fun getEducationSurveyResult(): Flow<EducationSurveyResult> = flow {
        emit(surveyApi.getSurveyResult("3lo4LW"))
    }.useApi().map { it.toEducationSurveyResult() }

    /**
     * Name and phone are passed unchanged, and the reply is mapped the same way as the fetch.
     */
    override fun updateUserNameAndPhoneNumber(name: String, phone: String): Flow<EducationSurveyResult> = flow {
        emit(
            surveyApi.updateUserNameAndPhoneNumber(
                "3lo4LW",
                name,
                phone
            )
        )
    }.useApi().map { it.toEducationSurveyResult() }

}
