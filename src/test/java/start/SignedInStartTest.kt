package start

import android.app.Activity
import android.os.Bundle
import android.view.View
import app.navigation.Navigator
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateActivity
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.main.bravira.BraviraFragment
import com.caldetix.jasoseol.features.main.chat.ChannelListTabFragment
import com.caldetix.jasoseol.features.main.home.HomeFragment
import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListFragment
import com.caldetix.jasoseol.features.main.resumelist.ResumeListFragment
import com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsActivity
import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity
import com.caldetix.jasoseol.features.validatemobile.PhoneVerifyMode
import com.caldetix.jasoseol.features.validatemobile.ValidateMobileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/**
 * Signed in through LoginActivity with the seed's account: the main screen shows the user's home
 * feed, each of its five tabs opens and the screen draws, a posting tapped on the home feed opens
 * RecruitActivity, and the screens that the home feed, the resume tab and the account screen open
 * do open and draw.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    @Test
    fun signedInUserWalksTheMainTabsAndTheScreensTheyOpen() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            assertEquals(MainActivity::class.java, main.javaClass)
            val tabs = listOf(
                R.string.main_tab_recruit to RecruitListFragment::class.java,
                R.string.main_tab_resume to ResumeListFragment::class.java,
                R.string.main_tab_chat to ChannelListTabFragment::class.java,
                R.string.main_tab_bravira to BraviraFragment::class.java,
                R.string.main_tab_home to HomeFragment::class.java,
            )
            for ((title, fragment) in tabs) {
                tapTab(main, main.getString(title))
                val shown = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)
                assertEquals(fragment, shown?.javaClass)
                AppStarter.draw(main)
                if (fragment == ChannelListTabFragment::class.java) assertTrue(AppStarter.texts(main).contains("Hanbit Electronics 2025"))
            }
            // the seed's postings in the user's home feed
            assertTrue(AppStarter.texts(main).contains("2025 new graduate recruitment"))

            AppStarter.tap(main, "2025 new graduate recruitment")
            val recruit = opened(main, RecruitActivity::class.java)
            assertTrue(AppStarter.texts(recruit).contains("Hanbit Electronics"))

            AppStarter.tap(main, main.getString(R.string.home_recommended_more))
            assertTrue(AppStarter.texts(opened(main, MoreSwipeableContentsActivity::class.java)).contains("Mobility software engineers"))

            tapTab(main, main.getString(R.string.main_tab_resume))
            AppStarter.tap(main, "만들어 보기")
            opened(main, VeltaRoCreateActivity::class.java)

            // the account screen's target; the seed's user has a phone number, so it offers to change it
            Navigator.navigate(main, NavigationTargets.ValidateMobile, Bundle(), 0, false).subscribe({}, {})
            assertTrue(AppStarter.texts(opened(main, ValidateMobileActivity::class.java)).contains(PhoneVerifyMode.ChangeMode.title))
        } finally {
            server.stop()
        }
    }

    /** Taps the bottom navigation's item titled [title] and lets the tab settle. */
    private fun tapTab(main: Activity, title: String) {
        var item = AppStarter.viewWithText(main.findViewById(R.id.main_bottom_navigation), title)
        while (item != null && !item.isClickable) item = item.parent as? View
        checkNotNull(item) { "no tab \"$title\"" }.performClick()
        AppStarter.follow(main)
    }

    /** The activity of [type] that the last tap started (others may open over it), drawn; then back to [main]. */
    private fun <T : Activity> opened(main: Activity, type: Class<T>): T {
        AppStarter.follow(main)
        val screen = type.cast(AppStarter.activities().lastOrNull { type.isInstance(it) }) ?: error("${type.simpleName} did not open")
        AppStarter.draw(screen)
        AppStarter.activities().filter { it !== main && !it.isFinishing }.forEach { it.finish() }
        AppStarter.follow(main)
        return screen
    }
}
