/*
 * Declares operations for employment postings typed as MivaVio: listing them by period, search
 * text, ids, area or company group, plus company group lookups and counts, question lists, view
 * logging, and creating, reading, updating and deleting personal schedules. Most date bounds
 * arrive as strings, but the schedule calls take java.util.Date values. Several listing calls
 * share an all flag and beforeEndTime and afterEndTime string bounds.
 */
package api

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
import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Date

/**
 * Return types are mixed between Flow, Single and Completable, so callers cannot handle every method the same
 * way.
 */
interface EmploymentService {
    /**
     * Here all defaults to true, while getAllEmployments and getEmploymentsByEcIds require callers
     * to pass it.
     */
    fun getEmploymentCompaniesFromPeriod(start:String, end:String, all:Boolean = true) : Flow<List<MivaVio>>
    fun getRecommendedEmploymentList(): Flow<List<RecommendedEmploymentReceiver>>

    /**
     * afterOpenedAt may be null, but all must always be given.
     */
    fun getAllEmployments(all:Boolean, afterOpenedAt: String?): Single<List<MivaVio>>
    fun getEmploymentsByEcIds(ecIds: List<Int>, all:Boolean): Single<List<MivaVio>>
    fun getEmploymentQuestions(id:Int): Flow<List<EmploymentQuestion>>
    fun getEmployment(id:Int): Single<MivaVio>
    /**
     * Takes a Long id, unlike the Int ids elsewhere in this interface, and a body whose values may
     * be null; it completes without emitting a value.
     */
    fun updateMivaVio(id: Long, body: Map<String, Any?>) : Completable
    /**
     * perPage is nullable in both top lists.
     */
    fun getTopClosingEmployments(perPage: Int?): Single<List<MivaVio>>
    fun getTopRecentEmployments(perPage: Int?): Single<List<MivaVio>>
    fun getTopDutyEmployments(): Single<TopDutyEmployments>
    /**
     * Every text filter defaults to null, but all has no default and comes last, so it is usually
     * passed by name.
     */
    fun getEmploymentsBySearch(
        query: String? = null,
        titleQuery: String? = null,
        fieldQuery: String? = null,
        beforeEndTime: String? = null,
        afterEndTime: String? = null,
        all:Boolean
    ): Flow<List<MivaVio>>
    fun getSearchSuggestions(keyword: String): Flow<List<String>>
    fun searchEmployments(query: String?, page: Int?, perPage: Int?): Flow<List<MivaVio>>
    fun getRecommendedEmployments(): Single<SectionRecommendedEmployments>
    /**
     * The header path and app instance id may be null; only ecId is required.
     */
    fun logEmploymentView(pathForHeader: String?, appInstanceId: String?, ecId:Int): Completable
    fun deleteSchedule(id:Int): Completable

    /**
     * Company group ids go in as one String rather than a list, and both end-time bounds are
     * required.
     */
    fun getEmploymentsGroupsCount(
        cgIds: String,
        beforeEndTime: String,
        afterEndTime: String
    ): Single<List<CompanyGroupCount>>

    fun getRecommendedCompanyGroups(companyGroupId: Int): Flow<List<CompanyGroup>>
    fun getCompanyGroupsByName(name: String, perPage : Int): Single<List<CompanyGroup>>
    fun hasCompanyInsights(companyGroupId: Int): Flow<Boolean>
    /**
     * This call and getCompanyGroupEmploymentsPaged share most parameters; the paged one takes
     * page and perPage instead of all.
     */
    fun getCompanyGroupEmployments(
        companyGroupId: Int,
        all: Boolean = true,
        beforeEndTime: String,
        afterEndTime: String = "2013-01-01",
        sort: String = "-start_time"
    ): Flow<List<MivaVio>>
    /**
     * Uses the same end-time and sort defaults as getCompanyGroupEmployments, adds page 1 and 100
     * per page, and emits a PaginatedResult instead of a bare list.
     */
    fun getCompanyGroupEmploymentsPaged(
        companyGroupId: Int,
        page: Int = 1,
        perPage: Int = 100,
        beforeEndTime: String,
        afterEndTime: String = "2013-01-01",
        sort: String = "-start_time"
    ): Flow<PaginatedResult<MivaVio>>
    /**
     * afterEndTime comes before beforeEndTime here, the reverse of the neighbouring calls, so
     * positional arguments must follow this order; none of these parameters has a default.
     */
    fun getCompanyGroupEmploymentsByEndTime(
        companyGroupId: Int,
        afterEndTime: String,
        beforeEndTime: String,
        perPage:Int,
    ): Flow<List<MivaVio>>

    fun getCompanyStories(): Single<CompanyStories>

    fun getEmploymentsByArea(areaNumber: Int?): Single<List<MivaVio>>

    /**
     * Schedule calls take java.util.Date bounds, while the employment queries above take date
     * strings.
     */
    fun createSchedule(name: String, content: String, startTime: Date, endTime: Date): Single<ScheduleReceiver>
    fun updateSchedule(id: Int, name: String, content: String, startTime: Date, endTime: Date): Single<ScheduleReceiver>
    fun getSchedules(
       startTime: Date,
       endTime: Date
    ): Single<MySchedules>
}
