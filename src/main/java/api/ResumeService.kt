/*
 * Declares resume operations: fetching, listing, renaming and deleting Resume records, reading and
 * editing their QnA entries, reading correction data and filters, and building VeltaRo items from
 * an industry, ElvaTro ids and a duty group. Return types mix Flow, RxJava Single and Completable.
 */
package api

import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.model.model.VeltaRo
import com.caldetix.jasoseol.core.model.model.ElvaTro
import com.caldetix.jasoseol.core.model.model.ExistingResumeInfo
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.model.model.ResumeCorrection
import com.caldetix.jasoseol.core.model.model.ResumeFilter
import com.caldetix.jasoseol.core.model.model.ResumeGetReceiver
import kotlinx.coroutines.flow.Flow
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ResumeService {
    /**
     * This call and getExistingResume take an id and emit through a Flow, unlike most of the
     * Single-based lookups here.
     */
    fun fetchNewEmploymentResume(id: Int): Flow<Resume>
    fun getResumeByTitle(title: String): Single<Resume>
    /**
     * withoutVeltaRo defaults to true, so callers wanting AI resumes must pass false. The other
     * filters default to null.
     */
    fun getResumeList(
        categories: List<Int>,
        page: Int? = null,
        perPage: Int? = null,
        search: String? = null,
        orderByCreatedAt: String? = null,
        orderByUpdatedAt: String? = null,
        orderByEndTime: String? = null,
        withoutVeltaRo: Boolean = true
    ): Single<List<Resume>>

    /**
     * Removal emits the Resume record instead of only completing.
     */
    fun removeResumeById(resumeId: Int): Single<Resume>

    fun getResumeDetail(resumeId: Int): Single<ResumeGetReceiver>

    fun updateResumeAccess(resumeId: Int, access: Boolean): Completable
    /**
     * Returns QnA directly instead of a Flow or Single, so the call blocks its caller until it
     * finishes.
     */
    fun insertQna(qna: QnA): QnA
    fun updateQnA(qnaId: Int, question: String, answer: String): Single<QnA>
    fun getResumeQnA(resumeId: Int): Single<QnA>

    fun getExistingResume(id: Int): Flow<ExistingResumeInfo>

    /**
     * Correction and correction history share the ResumeCorrection type, so only the method name
     * tells them apart.
     */
    fun getResumeCorrection(resumeId: Int): Single<ResumeCorrection>
    fun getResumeCorrectionHistory(resumeId: Int): Single<ResumeCorrection>

    fun getAIResumes(
        date: String? = null
    ): Flow<List<VeltaRo>>

    /**
     * ElvaTro ids are plain Ints, passed alongside the same dutyGroupId key that getElvaTro
     * queries by.
     */
    fun createVeltaRo(
        industry: String,
        elvaTroIds: List<Int>,
        dutyGroupId: Int,
        additionalInfo: String
    ): Flow<VeltaRo>

    fun getResumeFilters(): Single<ResumeFilter>
    fun createResumeFilter(): Single<ResumeFilter>
    /**
     * Takes the filter id and an Int list as content, while createResumeFilter takes no arguments
     * at all.
     */
    fun updateResumeFilter(resumeFilterId: Int, content: List<Int>): Single<ResumeFilter>
    fun updateResume(resumeId: Int, title: String, category: Int): Single<Resume>
    fun getElvaTro(dutyGroupId: Int): Flow<List<ElvaTro>>
}
