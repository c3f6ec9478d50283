/*
 * Gives the app its employment, company-insight and schedule data by calling EmploymentApi and
 * turning each DTO response into a domain model. One-shot calls come back as RxJava Single or
 * Completable, while the observe and fetch-as-Flow calls wrap a single API call in a cold flow
 * that emits once. Most chains pass through the delegated helpers toSingleIo, toIoFlow or
 * toCompletable before the DTOs are mapped. Schedule, question and read-tracking requests build
 * their JSON body from a key map with createOptimizedJsonBody.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.CompanyGroup
import com.caldetix.jasoseol.core.domain.model.CompanyGroupCount
import com.caldetix.jasoseol.core.domain.model.CompanyInformation
import com.caldetix.jasoseol.core.domain.model.CompanyStories
import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.domain.model.MySchedules
import com.caldetix.jasoseol.core.domain.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.domain.model.ScheduleReceiver
import com.caldetix.jasoseol.core.domain.model.SectionRecommendedEmployments
import com.caldetix.jasoseol.core.domain.model.TopDutyEmployments
import com.caldetix.jasoseol.core.network.NetworkClient
import com.caldetix.jasoseol.core.network.api.EmploymentApi
import com.caldetix.jasoseol.core.network.dto.EmploymentQuestion
import com.google.gson.Gson
import api.EmploymentService as EmploymentRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.json.JSONObject
import util.DateFormatter
import java.util.Date

/**
 * Implements NetworkClient by forwarding to the injected api, which is how the unqualified helper
 * calls below resolve. The dispatcher is used only for Gson parsing in
 * observeRecommendedCompanyInsights.
 */
class EmploymentRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val gson: Gson,
    api: NetworkClient,
) : EmploymentRepository, NetworkClient by api {
    /**
     * Built once at construction, so every method shares the same EmploymentApi instance.
     */
    private val employmentApi: EmploymentApi = api.createService(EmploymentApi::class.java)

    /**
     * The alumniOnly filter is fixed to true here, and callers cannot turn it off.
     */
    override fun fetchMivaVio(id: Int): Single<MivaVio> {
        return employmentApi.getMivaVio(id, alumniOnly = true)
            .toSingleIo()
            .map { it.toModel() }
    }

    /**
     * The end-time window strings are passed to the API unchanged, with no parsing or ordering
     * check, so a caller that swaps them gets whatever the server returns.
     */
    override fun observeClosedEmployments(
        companyGroupId: Int,
        afterEndTime: String,
        beforeEndTime: String,
        perPage: Int,
    ): Flow<List<MivaVio>> = flow {
        emit(
            employmentApi.getClosedEmployments(
                companyGroupId = companyGroupId,
                afterEndTime = afterEndTime,
                beforeEndTime = beforeEndTime,
                perPage = perPage,
            ),
        )
    }.toIoFlow()
        .map { response -> response.map { it.toModel() } }

    /**
     * Emits one list, mapping each DTO to a CompanyInformation in the same order.
     */
    override fun observeCompanyInformation(companyGroupId: Int): Flow<List<CompanyInformation>> = flow {
        emit(employmentApi.getCompanyInformation(companyGroupId))
    }.map { dtos ->
        dtos.map { it.toModel() }
    }

    /**
     * Reads the body as text and parses it with org.json. Only the flag lookup is guarded, so a
     * body that is not a JSON object makes JSONObject throw and fails the flow. For example,
     * {"exists":"true"} emits true, while {"exists":1} or {} emits false.
     */
    override fun observeExistingCompanyInsights(companyGroupId: Int): Flow<Boolean> = flow {
        val response = employmentApi.getExistingCompanyInsights(companyGroupId)
        val jsonObject = JSONObject(response.string())
        // A missing or malformed "exists" flag is treated as no insights.
        val exists = try {
            jsonObject.getBoolean("exists")
        } catch (e: Exception) {
            false
        }
        emit(exists)
    }

    /**
     * Null filters are forwarded as null, and the all flag is always sent.
     */
    override fun observeEmploymentsBySearch(
        query: String?,
        titleQuery: String?,
        fieldQuery: String?,
        beforeEndTime: String?,
        afterEndTime: String?,
        all: Boolean,
    ): Flow<List<MivaVio>> = flow {
        emit(
            employmentApi.getEmploymentsBySearch(
                query = query,
                titleQuery = titleQuery,
                fieldQuery = fieldQuery,
                beforeEndTime = beforeEndTime,
                afterEndTime = afterEndTime,
                all = all,
            ),
        )
    }.toIoFlow()
        .map { response -> response.map { it.toModel() } }

    /**
     * Uses the same endpoint name as the full search but sends only the query and the paging
     * values, both of which may be null.
     */
    override fun observeEmploymentsBySearchPaged(
        query: String?,
        page: Int?,
        perPage: Int?,
    ): Flow<List<MivaVio>> = flow {
        emit(
            employmentApi.getEmploymentsBySearch(
                query = query,
                page = page,
                perPage = perPage,
            ),
        )
    }.toIoFlow()
        .map { response -> response.map { it.toModel() } }

    /**
     * All three recommendation categories are requested together in one call, and the receivers
     * come back as a single list.
     */
    override fun observeRecommendedEmploymentReceivers(): Flow<List<RecommendedEmploymentReceiver>> = flow {
        val paths = listOf(ALUMNI_PATH, MAJOR_SPECIFIC_PATH, MAJOR_MEDIUM_PATH)
        emit(employmentApi.getRecommendedEmploymentReceiver(paths))
    }.toIoFlow()
        .map { response -> response.map { it.toModel() } }

    /**
     * Runs inside flatMap, so the POST is made only after the GET returns an empty list. If
     * postRecommendedEmployments yields null, the empty GET result continues down the chain
     * instead. The section mapping is itself a Single, so it is joined with flatMap after
     * toSingleIo.
     */
    override fun getRecommendedEmployments(): Single<SectionRecommendedEmployments> {
        return employmentApi.getRecommendedEmployments()
            .flatMap { response ->
                // No recommendations yet: ask the server to create them.
                if (response.isEmpty()) {
                    employmentApi.postRecommendedEmployments() ?: Single.just(response)
                } else {
                    Single.just(response)
                }
            }
            .toSingleIo()
            .flatMap { it.toSectionModel() }
    }

    /**
     * Unlike the other getters, the DTO-to-model Single is flattened before toSingleIo, so the
     * mapping is part of the chain that the helper wraps.
     */
    override fun getTopDutyEmployments(): Single<TopDutyEmployments> {
        return employmentApi.getTopDutyEmployments()
            .flatMap { it.toModel() }
            .toSingleIo()
    }

    /**
     * perPage may be null and is forwarded as is. The result keeps the server's order.
     */
    override fun getTopRecentEmployments(perPage: Int?): Single<List<MivaVio>> {
        return employmentApi.getTopRecentEmployments(perPage = perPage)
            .toSingleIo()
            .map { response -> response.map { it.toModel() } }
    }

    override fun getTopClosingEmployments(perPage: Int?): Single<List<MivaVio>> {
        return employmentApi.getTopClosingEmployments(perPage = perPage)
            .toSingleIo()
            .map { response -> response.map { it.toModel() } }
    }

    /**
     * afterOpenedAt is optional. When it is null, only the all flag narrows the request.
     */
    override fun getAllEmployments(all: Boolean, afterOpenedAt: String?): Single<List<MivaVio>> {
        return employmentApi.getAllEmployments(all = all, afterOpenedAt = afterOpenedAt)
            .toSingleIo()
            .map { response ->
                response.map { it.toModel() }
            }
    }

    /**
     * Sends the given ids in one request. An empty list is still sent rather than short-circuited.
     */
    override fun getEmploymentsByEcIds(ecIds: List<Int>, all: Boolean): Single<List<MivaVio>> {
        return employmentApi.getEmploymentsByEcIds(ecIds = ecIds, all = all)
            .toSingleIo()
            .map { response ->
                response.map { it.toModel() }
            }
    }

    /**
     * cgIds is a single preformatted string, sent unchanged. Each returned count is mapped one to
     * one.
     */
    override fun getEmploymentsGroupsCount(
        cgIds: String,
        beforeEndTime: String,
        afterEndTime: String,
    ): Single<List<CompanyGroupCount>> {
        return employmentApi.getEmploymentsGroupsCount(
            cgIds = cgIds,
            beforeEndTime = beforeEndTime,
            afterEndTime = afterEndTime,
        )
            .toSingleIo()
            .map { response ->
                response.map { it.toModel() }
            }
    }

    override fun observeEmploymentCompaniesFromPeriod(
        start: String,
        end: String,
        all: Boolean,
    ): Flow<List<MivaVio>> = flow {
        emit(
            employmentApi.getEmploymentCompaniesFromPeriod(
                start = start,
                end = end,
                all = all,
            ),
        )
    }.toIoFlow()
        .map { response -> response.map { it.toModel() } }

    override fun fetchRecentAdEmployments(areaNumber: Int?): Single<List<MivaVio>> {
        return employmentApi.getRecentAdEmployments(areaNumber = areaNumber)
            .toSingleIo()
            .map { response ->
                response.map { it.toModel() }
            }
    }

    /**
     * The keyword strings are emitted as received, with no model mapping.
     */
    override fun observeRelatedKeywords(keyword: String): Flow<List<String>> = flow {
        emit(employmentApi.getRelatedKeywords(relatedKeyword = keyword))
    }.toIoFlow()

    /**
     * The API call itself runs in the collector's context, since this flow has no toIoFlow. The
     * response is converted with the injected Gson, and the request always asks for
     * RECOMMENDED_INSIGHTS_COUNT groups.
     */
    override fun observeRecommendedCompanyInsights(companyGroupId: Int): Flow<List<CompanyGroup>> = flow {
        val response = employmentApi.getRecommendedCompanyInsights(companyGroupId, RECOMMENDED_INSIGHTS_COUNT)
        // The raw response body is parsed off the collector's dispatcher.
        val result = withContext(dispatcher) {
            response.toCompanyGroupModelList(gson)
        }
        emit(result)
    }

    override fun getCompanyStories(): Single<CompanyStories> {
        return employmentApi.getCompanyStories()
            .toSingleIo()
            .flatMap { it.toModel() }
    }

    /**
     * The name lookup converts the response without the injected Gson, unlike the insights method
     * above.
     */
    override fun getCompanyGroupsByName(name: String, perPage: Int): Single<List<CompanyGroup>> {
        return employmentApi.getCompanyGroupsByName(name = name, perPage = perPage)
            .toSingleIo()
            .map { it.toCompanyGroupModelList() }
    }

    /**
     * The whole response is mapped at once with toModel, not element by element.
     */
    override fun fetchEmploymentQuestions(id: Int): Flow<List<EmploymentQuestion>> = flow {
        val paramsMap = mapOf("employment_id" to id)
        emit(employmentApi.fetchEmploymentQuestion(createOptimizedJsonBody(paramsMap)))
    }.toIoFlow()
        .map { response -> response.toModel() }

    override fun createSchedule(
        name: String,
        content: String,
        startTime: Date,
        endTime: Date,
    ): Single<ScheduleReceiver> {
        // The Date values go into the map as Date objects, and createOptimizedJsonBody decides how
        // they are written.
        val paramsMap = mapOf(
            "name" to name,
            "content" to content,
            "start_time" to startTime,
            "end_time" to endTime,
        )
        return employmentApi.newSchedule(createOptimizedJsonBody(paramsMap))
            .toSingleIo()
            .map { it.toModel() }
    }

    override fun loadMySchedules(startTime: Date, endTime: Date): Single<MySchedules> {
        // Both bounds are formatted as text before the body is built, using year-month-day and
        // 24-hour time with seconds.
        val mappedStartTime = DateFormatter.format(startTime, "yyyy-MM-dd HH:mm:ss")
        val mappedEndTime = DateFormatter.format(endTime, "yyyy-MM-dd HH:mm:ss")
        val paramsMap = mapOf(
            "start_time" to mappedStartTime,
            "end_time" to mappedEndTime,
        )
        return employmentApi.loadMySchedules(createOptimizedJsonBody(paramsMap))
            .toSingleIo()
            .map { it.toModel() }
    }

    override fun editSchedule(
        id: Int,
        name: String,
        content: String,
        startTime: Date,
        endTime: Date,
    ): Single<ScheduleReceiver> {
        // Same body as createSchedule plus the id of the schedule to change.
        val paramsMap = mapOf(
            "id" to id,
            "name" to name,
            "content" to content,
            "start_time" to startTime,
            "end_time" to endTime,
        )
        return employmentApi.editSchedule(createOptimizedJsonBody(paramsMap))
            .toSingleIo()
            .map { it.toModel() }
    }

    override fun deleteSchedule(id: Int): Completable {
        val paramsMap = mapOf("id" to id)
        // toCompletable keeps only success or failure, and any response content is discarded.
        return employmentApi.deleteSchedule(createOptimizedJsonBody(paramsMap))
            .toCompletable()
    }

    override fun patchRecommendedEmployment(id: Long, body: Map<String, Any>): Completable {
        // The caller's map is used directly as the JSON body, so its keys must already match what
        // the server expects.
        return employmentApi.patchRecommendedEmployment(id, createOptimizedJsonBody(body))
            .toCompletable()
    }

    override fun readMivaVio(pathForHeader: String?, appInstanceId: String?, ecId: Int): Completable {
        // The header path comes first, then ecId. The body carries appInstanceId under
        // USER_PSEUDO_ID even when that value is null.
        return employmentApi.readMivaVio(
            pathForHeader,
            ecId,
            createOptimizedJsonBody(mapOf(USER_PSEUDO_ID to appInstanceId)),
        ).toCompletable()
    }

    /**
     * The three paths are the recommendation categories requested in one call, the count fixes how
     * many insight groups are asked for, and USER_PSEUDO_ID is the body key used by readMivaVio.
     */
    private companion object {
        private const val ALUMNI_PATH = "alumni"
        private const val MAJOR_SPECIFIC_PATH = "major_specific"
        private const val MAJOR_MEDIUM_PATH = "major_medium"
        private const val RECOMMENDED_INSIGHTS_COUNT = 8
        private const val USER_PSEUDO_ID = "user_pseudo_id"
    }
}
