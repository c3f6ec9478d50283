/*
 * Runs one user through every step of the missing-profile flow on the company screen, against a
 * BackendServer stopped in finally. Each step is tapped by its visible string, and the next screen
 * is taken from AppStarter.follow. The two search screens hand their pick back through
 * AppStarter.returnResult, in the same order a real result would return. At the end the test reads
 * the server's specs table for the signed-in user and checks one stored value per step. It then
 * returns the flow's result to the company screen and checks which analysis page is shown.
 */
package com.caldetix.jasoseol.features.needuserinfo

import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.features.searchcertificate.SearchCertificateActivity
import com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import server.int
import server.str
import start.AppStarter
import start.Shown
import start.SignIn

/**
 * A signed-up user whose profile lacks what the applicants' analysis needs opens a company's
 * analysis tab: the bottom sheet asks, NeedUserInfoActivity takes the gender, the grade, a language
 * exam searched and picked in SearchLanguageExamActivity and a certificate in SearchCertificateActivity,
 * and the server stores them; the analysis then opens.
 */
@RunWith(RobolectricTestRunner::class)
class NeedUserInfoTest {
    @Test fun theMissingInfoIsAskedStepByStepAndStoredOnTheServer() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // The specs are later filtered by user_id 2, so this sign-in has to be the account the
            // server stores under id 2.
            val main = SignIn.throughLogin("minho@example.com", SignIn.PASSWORD)
            (main as NavigationController).navigateTo(NavigationTargets.CompanyInformation, bundleOf("companyGroupId" to 1)).subscribe({}, {})
            val company = AppStarter.follow(main)
            AppStarter.tap(company, company.getString(R.string.github_analysis))
            // The screen this follows is not kept. Only the bottom sheet it shows is checked next.
            AppStarter.follow(company)
            assertTrue(Shown.dialog().contains(company.getString(R.string.need_user_info_sheet_title)))
            Shown.tapInDialog(company.getString(R.string.need_user_info_start))
            val steps = AppStarter.follow(company)
            assertEquals(NeedUserInfoActivity::class.java, steps.javaClass)
            // The "next" label is read once and reused for every step's button.
            val next = steps.getString(R.string.need_user_info_next)

            AppStarter.tap(steps, steps.getString(R.string.male))
            Shown.pause()
            AppStarter.tap(steps, next)
            AppStarter.follow(steps)
            // The school already on the server shows on the grade step before anything is typed.
            assertTrue(AppStarter.texts(steps).contains("Busan University"))
            SignIn.fill(steps, steps.getString(R.string.need_user_info_grade_hint), "3.8")
            AppStarter.tap(steps, steps.getString(R.string.need_user_info_grade_scale))
            AppStarter.follow(steps)
            // The grade scale comes from a dialog opened by the scale button, and "4.5" is tapped
            // inside it.
            Shown.tapInDialog("4.5")
            Shown.pause()
            AppStarter.tap(steps, next)
            AppStarter.follow(steps)

            AppStarter.tap(steps, steps.getString(R.string.need_user_info_language_exam))
            val exams = AppStarter.follow(steps)
            assertEquals(SearchLanguageExamActivity::class.java, exams.javaClass)
            // Waiting for JLPT makes sure the full exam list has loaded, so the filter below has
            // something to narrow.
            AppStarter.until("the exams listed") { "JLPT" in AppStarter.texts(exams) }
            SignIn.fill(exams, exams.getString(R.string.search_language_exam_hint), "toe")
            AppStarter.follow(exams)
            // After typing "toe" JLPT must be gone, which shows the list is filtered and not only
            // appended to.
            assertTrue(AppStarter.texts(exams).none { it == "JLPT" })
            AppStarter.tap(exams, "TOEIC")
            // The picked exam goes back to the steps screen as an activity result, as the real
            // search screen would return it.
            AppStarter.returnResult(exams, steps)
            SignIn.fill(steps, steps.getString(R.string.need_user_info_language_score), "900")
            Shown.pause()
            AppStarter.tap(steps, next)
            AppStarter.follow(steps)

            AppStarter.tap(steps, steps.getString(R.string.need_user_info_certificate_add))
            val certificates = AppStarter.follow(steps)
            assertEquals(SearchCertificateActivity::class.java, certificates.javaClass)
            // The typed name narrows the list, whatever its case and surrounding spaces.
            SignIn.fill(certificates, certificates.getString(R.string.search_certificate_hint), "  spreadSHEET ")
            AppStarter.follow(certificates)
            // A certificate that does not match the typed words must drop out of the list.
            assertTrue(AppStarter.texts(certificates).none { it == "Engineer Information Processing" })
            AppStarter.tap(certificates, "Computer Specialist in Spreadsheet")
            AppStarter.returnResult(certificates, steps)
            // The returned certificate appears on the steps screen before the user moves on.
            assertTrue(AppStarter.texts(steps).contains("Computer Specialist in Spreadsheet"))
            Shown.pause()
            AppStarter.tap(steps, next)
            AppStarter.follow(steps)

            AppStarter.tap(steps, steps.getString(R.string.need_user_info_done))
            Shown.pause()
            // The done button finishes the steps activity once the last step is saved.
            assertTrue(steps.isFinishing)
            // The rows are mapped from content_id to content. associate keeps the last row when a
            // content_id repeats, so each key yields one value.
            val specs = server.store.table("specs").filter { it.int("user_id") == 2 }.associate { it.int("content_id") to it.str("content") }
            assertEquals("0", specs[2]) // male
            assertEquals("3.8", specs[16])
            assertEquals("TOEIC", specs[41])
            assertEquals("900", specs[42])
            assertEquals("Computer Specialist in Spreadsheet", specs[30])

            // The sheet hears that the info is there and the analysis page opens.
            AppStarter.returnResult(steps, company)
            AppStarter.follow(company)
            // first() throws if the company screen has no ViewPager2. The expected index 2 is the
            // page the analysis opens on.
            assertEquals(2, AppStarter.views(company.window.decorView).filterIsInstance<ViewPager2>().first().currentItem)
        } finally {
            server.stop()
        }
    }
}
