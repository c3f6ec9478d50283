/*
 * Turns each EmploymentService call into one EmploymentApi request and converts the reply into the
 * app's model types. Request bodies are built as string-keyed maps and sent through toJsonBody.
 * Replies are converted either by the app.mapper extension functions or by mapper objects passed
 * to flatMap. Rx methods pass through applySingle or applyCompletable, and nine of the eleven Flow
 * methods pass through useApi, so any later conversion sees what that helper emits. Besides the
 * constructor arguments, the only state is the EmploymentApi instance built at construction, and
 * no method needs another to have been called first.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.CompanyGroupCount
import com.caldetix.jasoseol.core.model.model.CompanyStories
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.EmploymentQuestion
import com.caldetix.jasoseol.core.model.model.MySchedules
import com.caldetix.jasoseol.core.model.model.PaginatedResult
import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.model.model.ScheduleReceiver
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployments
import com.caldetix.jasoseol.core.model.model.TopDutyEmployments
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.EmploymentApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.mapper.toCompanyGroupCounts
import app.mapper.toCompanyGroups
import app.mapper.toEmploymentCompanies
import app.mapper.toEmploymentQuestions
import app.mapper.toMivaVio
import app.mapper.toMySchedules
import app.mapper.toRecommendedEmploymentReceivers
import app.mapper.toScheduleReceiver
import api.EmploymentService
import java.util.Date

/**
 * Backs EmploymentService with EmploymentApi. Single and Completable methods run through
 * applySingle or applyCompletable. Most Flow methods wrap a suspend call in a cold flow, so each
 * collection sends a new request.
 */
class EmploymentRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    internal val gson: Gson,
    private val api: ApiProvider
) : EmploymentService, ApiProvider by api {
    /**
     * Created once per repository and reused by every method; the same ApiProvider also serves,
     * through delegation, as this class's own ApiProvider implementation.
     */
    private val employmentApi = api.createService(EmploymentApi::class.java)

    override fun getEmployment(id: Int): Single<MivaVio> {
        // The second argument is fixed to true for every call, and conversion to MivaVio happens
        // after applySingle.
        return employmentApi.getMivaVio(id, true)
            .applySingle()
            .map { response -> response.toMivaVio() }
    }

    override fun updateMivaVio(id: Long, body: Map<String, Any?>): Completable {
        // Values in body may be null; the map goes to toJsonBody as given, so whatever keys the
        // caller supplies form the patch body.
        return employmentApi.patchRecommendedEmployment(id, body.toJsonBody())
            .applyCompletable()
    }

    override fun createSchedule(
        name: String,
        content: String,
        startTime: Date,
        endTime: Date,
    ): Single<ScheduleReceiver> {
        // startTime and endTime go into the map as Date objects, not preformatted strings as in
        // getSchedules, so their wire form depends on how toJsonBody writes a Date.
        val body = mapOf(
            "name" to name,
            "content" to content,
            "start_time" to startTime,
            "end_time" to endTime
        )
        return employmentApi.newSchedule(body.toJsonBody())
            .applySingle()
            .map { response -> response.toScheduleReceiver() }
    }

    override fun getRecommendedCompanyGroups(companyGroupId: Int): Flow<List<CompanyGroup>> = flow {
        // Called directly inside the flow, so each collection sends one request on the collector's
        // context; unlike most Flow methods here, the result is not passed through useApi.
        val response = employmentApi.getRecommendedCompanyInsights(companyGroupId, 8)
        // Parse the response body off the collector's context
        val companyList = withContext(dispatcher) {
            // Each array item wraps its group under "company_group", so the body is read through
            // parseCompanyGroups rather than as a plain list.
            parseCompanyGroups(response)
        }

        // Emits exactly one list, after which the flow completes.
        emit(companyList)
    }

    override fun deleteSchedule(id: Int): Completable {
        // The id travels in a JSON body under "id", not in the request path.
        return employmentApi.deleteSchedule(mapOf("id" to id).toJsonBody())
            .applyCompletable()
    }

    override fun getEmploymentsByArea(areaNumber: Int?): Single<List<MivaVio>> {
        // areaNumber may be null and is forwarded unchanged.
        return employmentApi.getRecentAdEmployments(areaNumber)
            .applySingle()
            .map { response -> response.toEmploymentCompanies() }
    }

    override fun getAllEmployments(
        all: Boolean,
        afterOpenedAt: String?,
    ): Single<List<MivaVio>> {
        return employmentApi.getAllEmployments(all, afterOpenedAt)
            .applySingle()
            .map { response -> response.toEmploymentCompanies() }
    }

    override fun getCompanyGroupsByName(
        name: String,
        perPage: Int,
    ): Single<List<CompanyGroup>> {
        return employmentApi.getCompanyGroupsByName(name, perPage)
            .applySingle()
            .map { response -> response.toCompanyGroups() }
    }

    override fun getCompanyStories(): Single<CompanyStories> {
        // CompanyStoriesSingleMapper produces a Single, hence flatMap rather than map; it runs on
        // the output of applySingle.
        return employmentApi.getCompanyStories()
            .applySingle()
            .flatMap(CompanyStoriesSingleMapper)
    }

    override fun getEmploymentsByEcIds(
        ecIds: List<Int>,
        all: Boolean,
    ): Single<List<MivaVio>> {
        return employmentApi.getEmploymentsByEcIds(ecIds, all)
            .applySingle()
            .map { response -> response.toEmploymentCompanies() }
    }

    override fun getEmploymentsGroupsCount(
        cgIds: String,
        beforeEndTime: String,
        afterEndTime: String,
    ): Single<List<CompanyGroupCount>> {
        return employmentApi.getEmploymentsGroupsCount(cgIds, beforeEndTime, afterEndTime)
            .applySingle()
            .map { response -> response.toCompanyGroupCounts() }
    }

    /**
     * The empty check runs on the raw response, before applySingle and conversion.
     */
    override fun getRecommendedEmployments(): Single<SectionRecommendedEmployments> {
        return employmentApi.getRecommendedEmployments()
            .flatMap { list ->
                // No recommendations yet: ask the server to create them
                if (list.isEmpty()) {
                    // If postRecommendedEmployments returns null, the elvis fallback sends the
                    // original empty list on, so applySingle and then
                    // SectionRecommendedEmploymentsMapper receive an empty list rather than an
                    // error.
                    employmentApi.postRecommendedEmployments() ?: Single.just(list)
                } else {
                    // A non-empty first response skips the post call entirely, so only an empty
                    // list can trigger a second request.
                    Single.just(list)
                }
            }
            .applySingle()
            .flatMap(SectionRecommendedEmploymentsMapper)
    }

    override fun getTopClosingEmployments(perPage: Int?): Single<List<MivaVio>> {
        // perPage may be null and is forwarded as is.
        return employmentApi.getTopClosingEmployments(perPage)
            .applySingle()
            .map { response -> response.toEmploymentCompanies() }
    }

    /**
     * Conversion runs before applySingle here, so applySingle receives the converted
     * TopDutyEmployments rather than the raw response.
     */
    override fun getTopDutyEmployments(): Single<TopDutyEmployments> {
        return employmentApi.getTopDutyEmployments()
            .flatMap(TopDutyEmploymentsMapper)
            .applySingle()
    }

    override fun getTopRecentEmployments(perPage: Int?): Single<List<MivaVio>> {
        return employmentApi.getTopRecentEmployments(perPage)
            .applySingle()
            .map { response -> response.toEmploymentCompanies() }
    }

    override fun getSchedules(
        startTime: Date,
        endTime: Date,
    ): Single<MySchedules> {
        // Both bounds use the same pattern, a dashed date followed by a 24-hour time to the
        // second, so this body carries strings rather than Date values.
        val startTimeString = formatDate(startTime, "yyyy-MM-dd HH:mm:ss")
        val endTimeString = formatDate(endTime, "yyyy-MM-dd HH:mm:ss")
        val body = mapOf("start_time" to startTimeString, "end_time" to endTimeString)
        return employmentApi.loadMySchedules(body.toJsonBody())
            .applySingle()
            .map { response -> response.toMySchedules() }
    }

    override fun getCompanyGroupEmployments(
        companyGroupId: Int,
        all: Boolean,
        beforeEndTime: String,
        afterEndTime: String,
        sort: String,
    ): Flow<List<MivaVio>> = flow {
        // The API call takes afterEndTime before beforeEndTime, the reverse of this method's
        // parameter order, so the two arguments are placed by position to match that call.
        val response = employmentApi.getEmploymentCompanies(
            companyGroupId,
            all,
            afterEndTime,
            beforeEndTime,
            sort
        )
        // useApi is applied to the raw response flow, and the map to MivaVio runs on whatever
        // useApi emits.
        emit(response)
    }.useApi().map { response -> response.toEmploymentCompanies() }

    override fun getCompanyGroupEmploymentsByEndTime(
        companyGroupId: Int,
        afterEndTime: String,
        beforeEndTime: String,
        perPage: Int,
    ): Flow<List<MivaVio>> = flow {
        // Here the parameter order matches the API call: afterEndTime, then beforeEndTime, then
        // perPage.
        val response = employmentApi.getClosedEmployments(
            companyGroupId,
            afterEndTime,
            beforeEndTime,
            perPage
        )
        emit(response)
    }.useApi().map { response -> response.toEmploymentCompanies() }

    override fun hasCompanyInsights(companyGroupId: Int): Flow<Boolean> = flow {
        val response = employmentApi.getExistingCompanyInsights(companyGroupId)
        // string() reads the whole body; a body that is not a JSON object makes the JSONObject
        // constructor throw outside the try, which fails the flow instead of emitting false.
        val json = JSONObject(response.string())

        // getBoolean throws when "exists" is missing or not a boolean, and that case becomes
        // false; for example {"exists": true} emits true, while {} emits false.
        val exist = try {
            json.getBoolean("exists")
        } catch (e: Exception) {
            false
        }
        emit(exist)
    }

    override fun searchEmployments(
        query: String?,
        page: Int?,
        perPage: Int?,
    ): Flow<List<MivaVio>> = flow {
        // Same API method name as the call in getEmploymentsBySearch below, but with a different
        // argument list: a free-text query plus paging, all nullable.
        val response = employmentApi.getEmploymentsBySearch(query, page, perPage)
        emit(response)
    }.useApi().map { response -> response.toEmploymentCompanies() }

    override fun logEmploymentView(
        pathForHeader: String?,
        appInstanceId: String?,
        ecId: Int,
    ): Completable {
        // appInstanceId may be null, in which case the map still holds the "user_pseudo_id" key
        // with a null value; pathForHeader goes to the API alongside ecId.
        return employmentApi.readMivaVio(
            pathForHeader,
            ecId,
            mapOf("user_pseudo_id" to appInstanceId).toJsonBody()
        ).applyCompletable()
    }

    override fun getCompanyGroupEmploymentsPaged(
        companyGroupId: Int,
        page: Int,
        perPage: Int,
        beforeEndTime: String,
        afterEndTime: String,
        sort: String
    ): Flow<PaginatedResult<MivaVio>> {
        // Unlike the other Flow methods, the raw flow is first wrapped by
        // GetEmploymentCompaniesPagedMapFlow, and useApi is applied to that wrapped flow, whose
        // output is the PaginatedResult flow returned here.
        return GetEmploymentCompaniesPagedMapFlow(flow {
            // Compared with the call in getCompanyGroupEmployments, this getEmploymentCompanies
            // call adds page and perPage and drops the all flag.
            val response = employmentApi.getEmploymentCompanies(
                companyGroupId,
                page,
                perPage,
                afterEndTime,
                beforeEndTime,
                sort
            )
            emit(response)
        }).useApi()
    }

    override fun getEmploymentsBySearch(
        query: String?,
        titleQuery: String?,
        fieldQuery: String?,
        beforeEndTime: String?,
        afterEndTime: String?,
        all: Boolean
    ): Flow<List<MivaVio>> = flow {
        // Every filter except all is nullable and forwarded as given.
        val response = employmentApi.getEmploymentsBySearch(
            query,
            titleQuery,
            fieldQuery,
            beforeEndTime,
            afterEndTime,
            all
        )
        emit(response)
    }.useApi().map { response -> response.toEmploymentCompanies() }

    override fun getSearchSuggestions(keyword: String): Flow<List<String>> = flow {
        // Suggestions are emitted as returned, with no conversion step after useApi.
        val suggestions = employmentApi.getRelatedKeywords(keyword)
        emit(suggestions)
    }.useApi()

    override fun getEmploymentCompaniesFromPeriod(
        start: String,
        end: String,
        all: Boolean
    ): Flow<List<MivaVio>> = flow {
        // start and end are sent exactly as the caller formatted them.
        val response = employmentApi.getEmploymentCompaniesFromPeriod(
            start,
            end,
            all
        )
        emit(response)
    }.useApi().map { response -> response.toEmploymentCompanies() }

    override fun getRecommendedEmploymentList(): Flow<List<RecommendedEmploymentReceiver>> = flow {
        // The receiver keys are fixed and sent in this order on every call.
        val receivers = listOf("alumni", "major_specific", "major_medium")
        emit(employmentApi.getRecommendedEmploymentReceiver(receivers))
    }.useApi().map { response -> response.toRecommendedEmploymentReceivers() }

    override fun updateSchedule(
        id: Int,
        name: String,
        content: String,
        startTime: Date,
        endTime: Date,
    ): Single<ScheduleReceiver> {
        // Same fields as createSchedule plus "id", which selects the schedule to edit; the Dates
        // again go into the map unformatted.
        val body = mapOf(
            "id" to id,
            "name" to name,
            "content" to content,
            "start_time" to startTime,
            "end_time" to endTime
        )
        return employmentApi.editSchedule(body.toJsonBody())
            .applySingle()
            .map { response -> response.toScheduleReceiver() }
    }

    override fun getEmploymentQuestions(id: Int): Flow<List<EmploymentQuestion>> {
        return flow {
            // The body is built inside the flow, so each collection builds it again and sends a
            // new request with the same "employment_id".
            val body = mapOf("employment_id" to id)
            emit(employmentApi.fetchEmploymentQuestion(body.toJsonBody()))
        }.useApi().map { response -> response.toEmploymentQuestions() }
    }
}
