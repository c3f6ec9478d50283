/*
 * Builds network DTOs by their positional constructors and checks what their mappers make of edge
 * values. These include missing or unknown sizes and types, the order of premiums, a zero text
 * limit, an absent end time and unknown server strings. The helpers competitor, report, premium
 * and group fill every field but the ones under test with fixed values, so each assertion turns on
 * the argument passed in. No Android runtime is involved.
 */
package app.mapper

import com.caldetix.jasoseol.core.constant.InquiryType
import com.caldetix.jasoseol.core.model.model.SurveyType
import com.caldetix.jasoseol.core.model.model.TextCountType
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyCompetitor
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyReport
import com.caldetix.jasoseol.core.network.dto.ResponseCorrection
import com.caldetix.jasoseol.core.network.dto.ResponseCorrectionInfo
import com.caldetix.jasoseol.core.network.dto.ResponseEducationSurveyResult
import com.caldetix.jasoseol.core.network.dto.ResponseEmploymentQuestion
import com.caldetix.jasoseol.core.network.dto.ResponseFaqItem
import com.caldetix.jasoseol.core.network.dto.ResponsePremium
import com.caldetix.jasoseol.core.network.dto.ResponsePremiumProperty
import com.caldetix.jasoseol.core.network.dto.ResponseResume
import com.caldetix.jasoseol.core.network.dto.ResponseUserAgreement
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelMappersTest {

    /**
     * Only size, type and reports vary; logo.png lets the test check that the image URL survives
     * the mapping.
     */
    private fun competitor(size: String?, type: String?, reports: List<ResponseCompanyReport>) =
        ResponseCompanyCompetitor(1, "Acme", size, type, reports, "", "logo.png", "")

    /**
     * Only the type name varies; the competitor's industry is read from it.
     */
    private fun report(typeName: String?) = ResponseCompanyReport(
        1, "ceo", null, 0, null, null, typeName, 1, 1, null, null, "", null, null,
    )

    /**
     * type decides whether the premium counts as a pick, and comment becomes hrComment.
     */
    private fun premium(type: String, comment: String) =
        ResponsePremium(type, "p", ResponsePremiumProperty(comment, ""), 0, Date(), null)

    /**
     * Only the premium list varies; the id 7 and the name stay fixed.
     */
    private fun group(premiums: List<ResponsePremium>) =
        ResponseCompanyGroup(7, "Acme", emptyList(), null, null, null, null, null, null, premiums)

    @Test
    fun companyLabelsPreferSizeOverTypeAndPicksComeFromTheFirstPremium() {
        // Both size and type are set, and the label follows size (middle_market), not type.
        // Industry comes from the first report's type name, IT, and the second report's Food is
        // dropped.
        val both = competitor("middle_market", "big_business", listOf(report("IT"), report("Food"))).toCompanyCompetitor()
        assertEquals("중견기업", both.businessSize)
        assertEquals("IT", both.industry)
        // With size null, the type public_institution decides the label.
        assertEquals("공공기관", competitor(null, "public_institution", emptyList()).toCompanyCompetitor().businessSize)
        // An unrecognised size with no type maps to the catch-all label. With no reports the
        // industry is an empty string, not null.
        val unknown = competitor("startup", null, emptyList()).toCompanyCompetitor()
        assertEquals("기타기업", unknown.businessSize)
        assertEquals("", unknown.industry)
        assertEquals("logo.png", unknown.imageUrl)

        // Only the first premium counts. JASOSEOL_PICK in first place gives isPicked and its
        // comment, but in second place it is ignored. An empty list gives an empty hrComment.
        val picked = group(listOf(premium("JASOSEOL_PICK", "hello"), premium("OTHER", "x"))).toCompanyGroup().premium
        assertTrue(picked.isPicked)
        assertEquals("hello", picked.hrComment)
        assertFalse(group(listOf(premium("OTHER", "x"), premium("JASOSEOL_PICK", "y"))).toCompanyGroup().premium.isPicked)
        assertEquals("", group(emptyList()).toCompanyGroup().premium.hrComment)
    }

    @Test
    fun aZeroLimitMeansNoLimitWhateverTheCountMode() {
        // Only the limit and the count mode vary; the mapper's countType is read back.
        fun countType(total: Int, mode: Int?) =
            ResponseEmploymentQuestion(1, 2, null, "Why?", 1, true, total, mode).toEmploymentQuestion().countType

        // A limit of 0 wins over any mode: 0 with mode 3 gives NO_LIMIT.
        assertEquals(TextCountType.NO_LIMIT, countType(0, 3))
        // With a positive limit, mode 2 gives BYTE, mode 1 gives DEFAULT and a null mode gives
        // NO_LIMIT.
        assertEquals(TextCountType.BYTE, countType(500, 2))
        assertEquals(TextCountType.DEFAULT, countType(500, 1))
        assertEquals(TextCountType.NO_LIMIT, countType(500, null))
    }

    @Test
    fun resumesWithoutAnEndTimeSortAsOldestAndKeepTheirRecruitType() {
        // The DTO's end time is null, and the mapper puts Date(0), the epoch, in its place, which
        // is earlier than any real date.
        val resume = ResponseResume(3, 1, "t", Date(), Date(), null, null, null, 4, 2, 9).toResume()

        assertEquals(Date(0), resume.endTime)
        assertEquals(2, resume.recruitType)
        assertEquals(4, resume.displayCategory)

        // With no correction and no URL, the mapped correction has an empty url and no access.
        val noCorrection = ResponseCorrectionInfo(null, null, emptyList()).toResumeCorrection()
        assertEquals("", noCorrection.url)
        assertFalse(noCorrection.access)
        // A correction object together with a URL maps to access true.
        val correction = ResponseCorrection(true, "", "", 1, false, "", "", "", 3, "")
        assertTrue(ResponseCorrectionInfo(correction, "https://x", emptyList()).toResumeCorrection().access)
    }

    @Test
    fun unknownServerValuesFallBackOrFail() {
        // An unknown type string maps to the NA placeholder rather than throwing.
        assertEquals(InquiryType.NA, ResponseFaqItem("no_such_type", "q").toFaqItem().type)

        fun survey(status: String?, eligible: Boolean?) =
            ResponseEducationSurveyResult(1, "f", null, status, eligible, emptyList()).toEducationSurveyResult()
        assertEquals(SurveyType.SUBMITTED, survey("submitted", true).type)
        // Status matching is case-sensitive: Submitted is not submitted and falls back to NOT_YET.
        assertEquals(SurveyType.NOT_YET, survey("Submitted", true).type)
        // A null eligibility maps to false.
        assertFalse(survey(null, null).isEligible)

        // Unlike the mappers above, an unknown terms type gets no default: toUserAgreement throws
        // IllegalStateException.
        val failure = runCatching {
            ResponseUserAgreement(1, 2, "UNKNOWN_TERMS", null, null).toUserAgreement()
        }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
    }
}
