package com.caldetix.jasoseol.features.main.recruit

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.main.dialog.velmevex.VelmeVexDialog
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterFragment
import com.caldetix.jasoseol.features.main.recruit.recruitlisttotal.RecruitListTotalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import start.AppStarter
import start.SignIn

/**
 * The recruit tab, signed in through LoginActivity with the seed's postings (the four of this month
 * are dated from the day the server starts) behind it.
 */
@RunWith(RobolectricTestRunner::class)
class RecruitTabTest {

    @Test
    fun totalListOrdersAndTheFilterNarrowsAndResets() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = openRecruitTab()
            val total = shown<RecruitListTotalFragment>(main)
            // newest first: opened a day ago, three days ago, then the two of one group ten days ago, grouped
            assertInOrder(texts(main, total), "Customer care intern", "Network engineer", "Gaon Logistics")
            assertTrue(texts(main, total).contains("4"))

            AppStarter.tap(total.requireView(), main.getString(R.string.recruit_order_end))
            // closing first: in two days (the group), four, twelve
            assertInOrder(texts(main, total), "Gaon Logistics", "Network engineer", "Customer care intern")

            tapPage(main, main.getString(R.string.bookmark))
            val filter = shown<RecruitListFilterFragment>(main)
            assertTrue(texts(main, filter).containsAll(listOf("Customer care intern", "Network engineer")))
            AppStarter.tap(filter.requireView(), "채용 구분")
            AppStarter.tap(dialog<VelmeVexDialog>(main), "인턴")
            AppStarter.tap(dialog<VelmeVexDialog>(main), main.getString(R.string.recruit_filter_apply))
            // only the internship is left, and the choice is stored as the user's preference (division 3)
            assertTrue(texts(main, filter).contains("Customer care intern"))
            assertFalse(texts(main, filter).contains("Network engineer"))
            AppStarter.until("the stored filter") { preference(server, "1") == "3" }

            // the chip now names the choice; the dialog's reset clears it
            AppStarter.tap(filter.requireView(), "인턴")
            AppStarter.tap(dialog<VelmeVexDialog>(main), main.getString(R.string.duty_reset))
            AppStarter.tap(dialog<VelmeVexDialog>(main), main.getString(R.string.recruit_filter_apply))
            assertTrue(texts(main, filter).containsAll(listOf("Customer care intern", "Network engineer")))
            AppStarter.until("the cleared filter") { preference(server, "1") == "" }
        } finally {
            server.stop()
        }
    }

    private fun preference(server: BackendServer, id: String): String? =
        server.store.table("users").first { it.get("id").asInt == 1 }.getAsJsonObject("preferences")?.get(id)?.asString

    companion object {
        /** Signs in and taps the bottom navigation's recruit tab. */
        fun openRecruitTab(): FragmentActivity {
            val main = SignIn.throughLogin() as FragmentActivity
            var item = AppStarter.viewWithText(main.findViewById(R.id.main_bottom_navigation), main.getString(R.string.main_tab_recruit))
            while (item != null && !item.isClickable) item = item.parent as? View
            checkNotNull(item).performClick()
            AppStarter.follow(main)
            return main
        }

        /**
         * Taps the recruit tab's page titled [title]. The pager's smooth scroll to it does not end
         * on Robolectric's clock (it stays settling), so it is ended at the page it settles on
         * (the page's fragment may stay STARTED).
         */
        fun tapPage(main: FragmentActivity, title: String) {
            AppStarter.tap(main, title)
            AppStarter.views(main.window.decorView).filterIsInstance<ViewPager2>()
                .filter { it.scrollState != ViewPager2.SCROLL_STATE_IDLE }.forEach { it.setCurrentItem(it.currentItem, false) }
            AppStarter.draw(main)
            AppStarter.follow(main)
        }

        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

        inline fun <reified T : Fragment> shown(main: FragmentActivity): T {
            AppStarter.follow(main)
            val found = all(main.supportFragmentManager).filterIsInstance<T>()
            return found.firstOrNull { it.view != null } ?: error("no ${T::class.java.simpleName} with a view")
        }

        /** The laid-out window of the showing dialog fragment of type [T]. */
        inline fun <reified T : DialogFragment> dialog(main: FragmentActivity): View {
            AppStarter.follow(main)
            val d = all(main.supportFragmentManager).filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }
                ?: error("no ${T::class.java.simpleName} shows; fragments: ${all(main.supportFragmentManager).map { it.javaClass.simpleName }}")
            val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
            return d.requireDialog().window!!.decorView.also { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }
        }

        /** The texts of [fragment]'s view after the screen is laid out and drawn. */
        fun texts(main: Activity, fragment: Fragment): List<String> {
            AppStarter.follow(main)
            AppStarter.draw(main)
            return AppStarter.texts(fragment.requireView())
        }

        fun assertInOrder(texts: List<String>, vararg expected: String) {
            val at = expected.map { texts.indexOf(it) }
            assertTrue("$texts should hold ${expected.toList()} in order", at.none { it < 0 } && at == at.sorted())
        }
    }
}
