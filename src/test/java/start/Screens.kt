package start

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.caldetix.jasoseol.features.brivono.BrivoNoActivity
import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Screens the tests reach as a user does from the signed-in main screen, and what they start. */
object Screens {
    /**
     * Taps the posting titled [title] on the home feed (the home tab) and returns its detail screen.
     * On a first visit the detail asks for the user's career (BrivoNoActivity); unless [keepCareerInput],
     * the user closes that with back.
     */
    fun postingFromHome(main: Activity, title: String, keepCareerInput: Boolean = false): RecruitActivity {
        AppStarter.until("the posting \"$title\" on the home feed") { AppStarter.viewWithText(main.window.decorView, title) != null }
        AppStarter.tap(main, title)
        val detail = AppStarter.follow(main, until = RecruitActivity::class.java) as RecruitActivity
        if (!keepCareerInput) {
            val career = AppStarter.follow(detail)
            if (career is BrivoNoActivity) career.onBackPressed()
            AppStarter.follow(career)
        }
        return detail
    }

    /** The first edit text on [activity] (a search field). */
    fun editText(activity: Activity): EditText = AppStarter.views(activity.window.decorView).filterIsInstance<EditText>().first()

    /** The next activity the app asks the system to start (waiting for it), not started here (another screen's job). */
    fun startedIntent(): Intent {
        var started: Intent? = null
        AppStarter.until("a started activity") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { started = it } != null }
        return started!!
    }
}
