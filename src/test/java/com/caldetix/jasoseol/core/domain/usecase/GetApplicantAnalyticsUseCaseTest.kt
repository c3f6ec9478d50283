/*
 * Feeds GetApplicantAnalyticsUseCase two JSON bodies through hand-written repositories and checks
 * what it builds from them. The use case reads the datalabs file first and takes the last
 * employment company's id from it. It then requests that id's analytics document and merges both
 * into one result. documentRequestedFor records the id that second request got, or stays null if
 * the request never happened. Repository methods the use case is not expected to call throw
 * UnsupportedOperationException, so any extra call fails the test.
 */
package com.caldetix.jasoseol.core.domain.usecase

import api.CompanyRepository
import api.DatalabsRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class GetApplicantAnalyticsUseCaseTest {

    /**
     * Set only by getMivaVioApplicantAnalytics; JUnit makes a fresh instance per test, so each
     * test starts at null.
     */
    private var documentRequestedFor: Int? = null

    /**
     * datalabsFile answers the company analytics request and companyDocument the per-company one,
     * each wrapped as a ResponseBody.
     */
    private fun useCase(datalabsFile: String, companyDocument: String) = GetApplicantAnalyticsUseCase(
        datalabRepository = object : DatalabsRepository {
            override fun getNeedUserInformation() = throw UnsupportedOperationException()
            override fun getDatalabs() = throw UnsupportedOperationException()
            override fun getCompanyApplicantAnalytics(companyGroupId: Int): Flow<ResponseBody> =
                flowOf(datalabsFile.toResponseBody())
        },
        companyRepository = object : CompanyRepository {
            override fun getPremiumCompanyGroups(isOnlyPremium: Boolean) = throw UnsupportedOperationException()
            override fun getCompanyGroup(companyGroupId: Int) = throw UnsupportedOperationException()
            override fun getCompanyInsights(companyGroupId: Int) = throw UnsupportedOperationException()
            override fun getCompanyInformation(companyGroupId: Int) = throw UnsupportedOperationException()
            override fun getCompanyCompetitors(companyGroupId: Int) = throw UnsupportedOperationException()
            override fun getMivaVioApplicantAnalytics(mivaVioId: Int): Flow<ResponseBody> {
                documentRequestedFor = mivaVioId
                return flowOf(companyDocument.toResponseBody())
            }
        },
        gson = Gson(),
    )

    /**
     * One review's JSON for the given day of January 2024: a later day is a newer review, and a
     * null spec is written as JSON null.
     */
    private fun review(day: Int, spec: String?) =
        """{"created_at":"2024-01-${"%02d".format(day)}T09:00:00+09:00","employment_info":"info$day",""" +
            """"user_spec":${spec?.let { "\"$it\"" } ?: "null"},"user_info":"user$day","content":"c$day"}"""

    /**
     * Four universities, of which the test expects only U1 to U3 back; the majors hold a single
     * M1.
     */
    private val document = """{"info":{"info":{"univ":{"U1":40.5,"U2":20,"U3":10,"U4":5},"major":{"M1":60}},
        "average":{"grade":3.7,"toeic":850},"user_count":{"info":123}}}"""

    @Test
    fun analyticsComeFromTheLastCompanyAndTheFirstEightReviewsNewestFirst() = runBlocking {
        // Ten reviews, days 1 to 10; only review 3 has no spec.
        val reviews = (1..10).map { review(it, if (it == 3) null else "spec$it") }.joinToString(",")
        val file = """{"result":{"employment_companies":[
            {"title":"Old","employment_company_id":1},{"title":"Latest","employment_company_id":77}],
            "reviews":[$reviews]}}"""

        // Invoked with company group id 5; first() takes the single emitted result.
        val info = useCase(file, document)(5).first()

        // The document is requested for 77, the last company's id, not the first company's 1.
        assertEquals(77, documentRequestedFor)
        assertEquals("Latest", info.title)
        // totalApplicant comes from user_count.info, and the two averages from average.
        assertEquals(123, info.totalApplicant)
        assertEquals(3.7f, info.averageGradeScore)
        assertEquals(850f, info.averageToeicScore)
        assertEquals(listOf("U1", "U2", "U3"), info.universities.map { it.name })
        assertEquals(40.5f, info.universities.first().ratio)
        assertEquals(listOf("M1"), info.majors.map { it.name })
        // Reviews 9 and 10 are cut before sorting; the rest come newest first.
        assertEquals((8 downTo 1).map { "info$it" }, info.reviews.map { it.employmentInfo })
        // A null user_spec stays null rather than becoming a string.
        assertNull(info.reviews.single { it.employmentInfo == "info3" }.userSpec)
    }

    @Test
    fun noEmploymentCompanyFailsTheFlow() = runBlocking {
        // There are no employment companies to take the last one from.
        val file = """{"result":{"employment_companies":[],"reviews":[]}}"""

        val failure = runCatching { useCase(file, document)(5).first() }.exceptionOrNull()

        // The empty list ends the flow with IndexOutOfBoundsException. documentRequestedFor
        // staying null shows the document was never requested.
        assertTrue(failure is IndexOutOfBoundsException)
        assertNull(documentRequestedFor)
    }
}
