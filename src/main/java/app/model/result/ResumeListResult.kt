/*
 * Models a resume-list load as loading, a successful list, or a failure carrying its error.
 */
package app.model.result

import com.caldetix.jasoseol.core.model.model.Resume

sealed class ResumeListResult {
    object Loading : ResumeListResult()
    data class Success(val list: List<Resume>) : ResumeListResult()
    data class Failure(val throwable: Throwable) : ResumeListResult()
}
