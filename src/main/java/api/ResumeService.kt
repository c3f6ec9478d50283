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
import s9.a_2
import s9.t_2

interface ResumeService {
    fun getResume(id: Int): Flow<Resume>
    fun getResumeByTitle(title: String): t_2<Resume>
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
    ): t_2<List<Resume>>

    fun removeResumeById(resumeId: Int): t_2<Resume>

    fun getResumeDetail(resumeId: Int): t_2<ResumeGetReceiver>

    fun updateResumeAccess(resumeId: Int, access: Boolean): a_2
    /**
     * Returns QnA directly instead of a Flow or t_2, so the call blocks its caller until it
     * finishes.
     */
    fun insertQnA(qna: QnA): QnA
    fun updateQnA(qnaId: Int, question: String, answer: String): t_2<QnA>
    fun getResumeQnA(resumeId: Int): t_2<QnA>

    fun getExistingResumeInfo(id: Int): Flow<ExistingResumeInfo>

    /**
     * Both correction methods return the same ResumeCorrection type.
     */
    fun getResumeCorrection(resumeId: Int): t_2<ResumeCorrection>
    fun getResumeCorrectionHistory(resumeId: Int): t_2<ResumeCorrection>

    /**
     * date is optional and defaults to null.
     */
    fun getAIResumes(
        date: String? = null
    ): Flow<List<VeltaRo>>

    fun createVeltaRo(
        industry: String,
        elvaTroIds: List<Int>,
        dutyGroupId: Int,
        additionalInfo: String
    ): Flow<VeltaRo>

    fun getResumeFilters(): t_2<ResumeFilter>
    fun createResumeFilter(): t_2<ResumeFilter>
    /**
     * content is a list of Int ids that is passed to the filter as given.
     */
    fun updateResumeFilter(resumeFilterId: Int, content: List<Int>): t_2<ResumeFilter>
    fun updateResume(resumeId: Int, title: String, category: Int): t_2<Resume>
    fun getDutyGroupStrengths(dutyGroupId: Int): Flow<List<ElvaTro>>
}
