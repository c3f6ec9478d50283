package com.caldetix.jasoseol.features.companyinformation

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.caldetix.jasoseol.R
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.optInt
import start.AppStarter
import start.Screens
import start.SignIn
import java.net.URL

/**
 * A posting's company opened from its detail: the summary with its applicants' shares and averages,
 * the group's postings that end within a year, newest start first, the applicant analytics page (a web page of the server) and the final
 * reviews, each tab from the server.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyInformationTest {
    @Test
    fun aCompanysFourTabsShowTheServersData() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            val detail = Screens.postingFromHome(main, "2025 new graduate recruitment")
            AppStarter.until("the posting") { AppStarter.texts(detail).contains("Software development") }
            AppStarter.tap(detail, detail.getString(R.string.recruit_company_information))
            val company = AppStarter.follow(detail) as CompanyInformationActivity
            AppStarter.until("the summary") { AppStarter.texts(company).containsAll(listOf("Lee Minho", "지원자 4명 분석", "Hanbit University", "50.0%", "평균 858.0")) }

            AppStarter.tap(company, company.getString(R.string.recruitment_info))
            AppStarter.until("the group's postings") { AppStarter.texts(company).containsAll(listOf("총 2개의 채용공고", "2026 spring internship", "2024 second half recruitment")) }

            AppStarter.tap(company, company.getString(R.string.github_analysis))
            var url: String? = null
            // The analytics tab holds a WebView; the loop takes the lastLoadedUrl of the first
            // WebView that has loaded one and assigns it to url as a side effect.
            AppStarter.until("the analytics page") { url = AppStarter.views(company.window.decorView).filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }; url != null }
            assertEquals("http://127.0.0.1:18080/web/webview/companies/1/analytics", url)
            // The page is read straight from the server, because the test sees only the URL the
            // WebView loaded, not its rendered content.
            val page = URL(url).readText()
            listOf("9명", "Hanbit University 55.6%", "Electronics 44.4%", "TOEIC 850.0").forEach { assertTrue("$it in $page", page.contains(it)) }

            AppStarter.tap(company, company.getString(R.string.promotion_info))
            AppStarter.until("the final reviews") { AppStarter.texts(company).containsAll(listOf("지원자 합격후기 총 2건", "A coding test, then a technical interview that went deep into my projects.")) }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aCompanyWithoutPostingsSaysSo() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // The store is changed under its own lock, as the server reads it on its request
            // threads; group 2 keeps its company but loses all its postings.
            synchronized(server.store) { server.store.table("employment_companies").removeIf { it.optInt("company_group_id") == 2 } }
            val main = SignIn.throughLogin()
            main.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("jasoseol://deeplink/company/2")))
            val company = AppStarter.follow(main) as CompanyInformationActivity
            AppStarter.until("the company") { AppStarter.texts(company).contains(company.getString(R.string.recruitment_info)) }
            AppStarter.tap(company, company.getString(R.string.recruitment_info))
            AppStarter.until("the no-postings notice") {
                AppStarter.texts(company).contains(company.getString(R.string.company_recruits_empty))
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFailedPostingsRequestIsNoEmptyList() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            main.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("jasoseol://deeplink/company/2")))
            val company = AppStarter.follow(main) as CompanyInformationActivity
            // Waiting for the tab label first means the company loaded before its group
            // disappears.
            AppStarter.until("the company") { AppStarter.texts(company).contains(company.getString(R.string.recruitment_info)) }
            // The group is gone by the time its postings are asked for: the server answers 404.
            synchronized(server.store) { server.store.table("company_groups").removeIf { it.optInt("id") == 2 } }
            val logged = mutableListOf<Throwable>()
            // Recording logged throwables lets the wait below end as soon as the failed request is
            // logged, rather than waiting out the timeout for a notice that should never come.
            Logger.setRecorder { synchronized(logged) { logged += it } }
            AppStarter.tap(company, company.getString(R.string.recruitment_info))
            val empty = company.getString(R.string.company_recruits_empty)
            AppStarter.until("the postings' answer") {
                empty in AppStarter.texts(company) || synchronized(logged) { logged.any { "employment_companies" in it.message.orEmpty() } }
            }
            // A failed request must not be shown as the no-postings notice.
            assertFalse(empty in AppStarter.texts(company))
        } finally {
            server.stop()
        }
    }
}
