/*
 * Holds summary statistics on applicants for one title: a head count, average grade and TOEIC
 * scores, university and major ratio lists, and final reviews.
 */
package app.applicant

import com.caldetix.jasoseol.core.model.model.CompanyFinalReview

data class ApplicantInformation(
    val title: String,
    val totalApplicant: Int,
    val averageGradeScore: Float,
    val averageToeicScore: Float,
    val universities: List<RatioInformation>,
    val majors: List<RatioInformation>,
    val reviews: List<CompanyFinalReview>) {


    companion object {
        /**
         * A shared empty instance with zero totals and averages and empty lists.
         */
        val EMPTY = ApplicantInformation(
                title = "",
                totalApplicant = 0,
                averageGradeScore = 0f,
                averageToeicScore = 0f,
                universities = listOf(),
                majors = listOf(),
                reviews = listOf()
            )
    }
}
