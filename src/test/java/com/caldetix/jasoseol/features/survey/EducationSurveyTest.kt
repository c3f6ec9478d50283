package com.caldetix.jasoseol.features.survey

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.navigation.Navigator
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import java.time.Duration
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.str
import start.AppStarter
import start.SignIn

/**
 * A user runs the education survey: its start page opens the survey page in a web view, whose
 * answers make the server's result; the result page asks for a consultation, whose name and phone
 * number the dialog sends; the closing page thanks them.
 */
@RunWith(RobolectricTestRunner::class)
class EducationSurveyTest {
    private fun waitFor(text: String, root: () -> View) = AppStarter.until("\"$text\"") { text in AppStarter.texts(root()) }

    @Test
    fun theSurveysAnswersAndTheConsultationRequestReachTheServer() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val survey = answerSurvey(server, "graduate")

            waitFor(survey.getString(R.string.survey_result_eligible)) { survey.window.decorView }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            AppStarter.tap(survey, "상담 신청하기")
            val dialog = survey.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
            val (name, phone) = AppStarter.views(dialog).filterIsInstance<EditText>()
            name.setText("김지수")
            phone.setText("01012345678")
            AppStarter.tap(dialog, survey.getString(R.string.survey_dialog_apply))

            waitFor(survey.getString(R.string.survey_closing_title)) { survey.window.decorView }
            val lead = server.store.table("training_leads").single()
            assertEquals("submitted", lead.str("application_status"))
            assertEquals("김지수", lead.str("user_name"))
            assertEquals("01012345678", lead.str("phone_number"))
            assertTrue(survey.getString(R.string.survey_result_eligible) !in AppStarter.texts(survey))
        } finally {
            server.stop()
        }
    }

    @Test
    fun anIneligibleResultShowsTheIneligibleWording() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // A user with a job is turned down.
            val survey = answerSurvey(server, "employed")

            waitFor(survey.getString(R.string.survey_result_ineligible)) { survey.window.decorView }
            val texts = AppStarter.texts(survey)
            assertTrue(texts.toString(), "지금은 지원 대상이 아니에요" in texts)
            assertTrue(texts.toString(), "국비 지원 교육을 받을 수 있어요" !in texts)
        } finally {
            server.stop()
        }
    }

    /**
     * Signs in and opens the survey; on its page, served by the server, the form posts the answers
     * with [status], then the page closes itself and hands its result back to the survey screen.
     */
    private fun answerSurvey(server: BackendServer, status: String): FragmentActivity {
        val main = SignIn.throughLogin()
        Navigator.navigate(main, NavigationTargets.EducationSurvey, bundleOf(), 0, false).subscribe()
        val survey = AppStarter.follow(main) as FragmentActivity
        AppStarter.tap(survey, survey.getString(R.string.startSurvey))

        val page = AppStarter.follow(survey)
        val webView = AppStarter.views(page.window.decorView).filterIsInstance<WebView>().single()
        assertEquals("${server.baseUrl}web/webview/survey/tally", shadowOf(webView).lastLoadedUrl)
        val answers = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("email", SignIn.EMAIL).addFormDataPart("status", status).build()
        OkHttpClient().newCall(Request.Builder().url(shadowOf(webView).lastLoadedUrl).post(answers).build()).execute().close()
        shadowOf(webView).webChromeClient.onCloseWindow(webView)
        AppStarter.returnResult(page, survey)
        return survey
    }
}
