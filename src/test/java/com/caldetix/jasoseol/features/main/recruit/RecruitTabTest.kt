package com.caldetix.jasoseol.features.main.recruit

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.ScheduleDialogFragment
import start.Shown
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FilterOptionBinding
import app.databinding.RecommendedAdBinding
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.features.main.recruit.caltenix.CalteNixFragment
import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.CalendarFragment
import com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview.CalendarView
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
import server.Store
import java.time.Duration
import java.time.LocalDate
import start.AppStarter
import start.Screens
import com.caldetix.jasoseol.features.morecontent.MoreContentActivity
import com.caldetix.jasoseol.features.searchrecruit.SearchRecruitActivity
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
            // a posting opens its detail; the search bar the search screen
            val posting = Screens.postingFromHome(main, "Customer care intern")
            // the detail's title keeps its words together (no-break spaces)
            assertTrue(AppStarter.texts(posting).contains("Customer care interns".replace(' ', '\u00A0')))
            AppStarter.tap(main, main.getString(R.string.search_recruit_hint))
            assertEquals(SearchRecruitActivity::class.java, AppStarter.follow(main).javaClass)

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

            // the direct-apply chip lists the open postings that take applications in the app
            AppStarter.tap(filter.requireView(), main.getString(R.string.recruit_filter_apply_chip))
            val apply = AppStarter.follow(main)
            assertEquals(MoreContentActivity::class.java, apply.javaClass)
            assertTrue(AppStarter.texts(apply).containsAll(listOf("Nuri Telecom", "Customer care intern")))
            assertFalse(AppStarter.texts(apply).contains("Network engineer"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun calendarShowsTheDaysPostings() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // a one-day posting: it opens and closes tomorrow
            val tomorrow = LocalDate.now().plusDays(1)
            fun at(hour: Int) = Store.format(java.util.Date.from(tomorrow.atTime(hour, 0).atZone(java.time.ZoneId.systemDefault()).toInstant()))
            synchronized(server.store) {
                val postings = server.store.table("employment_companies")
                postings += postings.first { it.get("id").asInt == 1302 }.deepCopy().apply {
                    addProperty("id", 1305); addProperty("title", "Open day"); addProperty("start_time", at(9)); addProperty("end_time", at(18))
                    getAsJsonArray("employments")[0].asJsonObject.apply { addProperty("id", 13051); addProperty("field", "Open day planner"); addProperty("end_time", at(18)) }
                }
            }
            val main = openRecruitTab()
            tapPage(main, main.getString(R.string.dashboard))
            val calendar = shown<CalteNixFragment>(main)
            // today has no posting starting or ending
            assertTrue(texts(main, calendar).contains("이 날의 공고가 없어요"))
            // the two Gaon Logistics postings close in two days; Nuri's network posting opened three days ago
            tapDay(main, calendar, LocalDate.now().plusDays(2))
            assertTrue(texts(main, calendar).containsAll(listOf("Logistics planner", "Warehouse manager")))
            assertFalse(texts(main, calendar).contains("Network engineer"))
            tapDay(main, calendar, LocalDate.now().minusDays(3))
            assertTrue(texts(main, calendar).contains("Network engineer"))
            assertFalse(texts(main, calendar).contains("Logistics planner"))
            // the one-day posting is marked as a one-day one (일), not as opening (시)
            tapDay(main, calendar, tomorrow)
            assertTrue(texts(main, calendar).contains("Open day planner"))
            var row = checkNotNull(AppStarter.viewWithText(calendar.requireView(), "Open day planner"))
            while (row.parent !is RecyclerView) row = row.parent as View
            assertTrue(AppStarter.texts(row).toString(), AppStarter.texts(row).contains("일") && !AppStarter.texts(row).contains("시"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun favouriteMarkedAndClearedFromTheList() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = openRecruitTab()
            val total = shown<RecruitListTotalFragment>(main)
            tapFavourite(main, total, "Customer care intern")
            // the app has taken the server's answer (it marks the calendar for refresh) before the calendar page shows
            AppStarter.until("the stored favourite") { favourites(server).contains(1303) && CalendarInfo.isNeedRefresh }
            tapPage(main, main.getString(R.string.recruit_calendar_title))
            // the favourite calendar's day cell counts the postings it has no room to name: on the
            // favourite's closing day one more (the seed's two long-open favourites stand on every day)
            val calendar = shown<CalendarFragment>(main)
            AppStarter.until("the favourite's closing day counted", Duration.ofSeconds(60)) { more(main, calendar, LocalDate.now().plusDays(12)) == "+3" }
            assertEquals("+2", more(main, calendar, LocalDate.now().plusDays(11)))
            tapPage(main, main.getString(R.string.recruit_list))
            tapFavourite(main, total, "Customer care intern")
            AppStarter.until("the cleared favourite") { !favourites(server).contains(1303) }
        } finally {
            server.stop()
        }
    }

    @Test
    fun favouriteOfARecommendedPostingMarksOnlyItsCard() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = openRecruitTab()
            val total = shown<RecruitListTotalFragment>(main)
            // the seed's recommended ads 3 (posting 2) and 1205 (posting 3), neither a favourite
            texts(main, total)
            val otherTint = recommended(total, "Dasom Bank is hiring tellers").imageBadge.imageTintList!!.defaultColor
            recommended(total, "Engineers wanted").imageBadge.performClick()
            AppStarter.follow(main)
            AppStarter.until("the stored favourite") { synchronized(server.store) { favourites(server).contains(2) } }
            texts(main, total)
            assertEquals(otherTint, recommended(total, "Dasom Bank is hiring tellers").imageBadge.imageTintList!!.defaultColor)
        } finally {
            server.stop()
        }
    }

    /** The binding of the recommended card showing [text]. */
    private fun recommended(list: Fragment, text: String): RecommendedAdBinding {
        var row = AppStarter.viewWithText(list.requireView(), text)
        while (row != null && DataBindingUtil.getBinding<RecommendedAdBinding>(row) == null) row = row.parent as? View
        return DataBindingUtil.getBinding(checkNotNull(row))!!
    }

    @Test
    fun scheduleOfTheFavouriteCalendarShownEditedAndDeleted() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = openRecruitTab()
            tapPage(main, main.getString(R.string.recruit_calendar_title))
            val calendar = shown<CalendarFragment>(main)
            val day = LocalDate.now().plusDays(1)
            assertEquals("+3", more(main, calendar, day))
            // the day's schedules: the seed's schedule of the user, dated that one day
            var list = openDay(main, calendar, day)
            assertTrue(AppStarter.texts(list).containsAll(listOf(day.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + " (" +
                day.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.KOREAN) + ")", "일정", "Portfolio review", day.format(DateTimeFormatter.ofPattern("MM/dd")))))
            AppStarter.tap(list, "Portfolio review")
            var detail = AppStarter.follow(main)
            val date = day.format(DateTimeFormatter.ofPattern("yyyy년 MM월 dd일"))
            assertEquals(listOf("Portfolio review", "Bring the printed portfolio", date, date), AppStarter.texts(detail).filter { it != "저장" && it != "삭제" })

            // with no title the app asks for one; a new title reaches the server and the day's list
            val title = AppStarter.views(detail.window.decorView).filterIsInstance<EditText>().first()
            title.setText("")
            Shown.pause()
            AppStarter.tap(detail, "저장")
            assertEquals(listOf(main.getString(R.string.message_invalid_empty_title)), Shown.toast())
            title.setText("Portfolio review with mentor")
            Shown.pause()
            AppStarter.tap(detail, "저장")
            assertEquals(main, AppStarter.follow(detail))
            assertEquals(listOf("Portfolio review with mentor"), schedules(server))
            checkNotNull(AppStarter.dialog()).onBackPressed()
            list = openDay(main, calendar, day)
            assertTrue(AppStarter.texts(list).contains("Portfolio review with mentor"))

            // deleted after the question: gone from the server and from the day's count
            AppStarter.tap(list, "Portfolio review with mentor")
            detail = AppStarter.follow(main)
            Shown.pause()
            AppStarter.tap(detail, "삭제")
            Shown.tapInDialog(main.getString(R.string.dialog_button_yes))
            assertEquals(main, AppStarter.follow(detail))
            assertEquals(emptyList<String>(), schedules(server))
            assertEquals("+2", more(main, calendar, day))

            // the day page's add icon opens a new schedule of that day, which the server stores
            val pager = AppStarter.views(list).filterIsInstance<ViewPager2>().first()
            AppStarter.tap(checkNotNull((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)).itemView,
                main.getString(R.string.schedule_add))
            detail = AppStarter.follow(main)
            assertEquals(listOf(date, date), AppStarter.texts(detail).filter { it.contains("년") })
            AppStarter.views(detail.window.decorView).filterIsInstance<EditText>().first().setText("Mentor call")
            Shown.pause()
            AppStarter.tap(detail, "저장")
            assertEquals(main, AppStarter.follow(detail))
            assertEquals(listOf("Mentor call"), schedules(server))
            assertEquals("+3", more(main, calendar, day))
        } finally {
            server.stop()
        }
    }

    private fun schedules(server: BackendServer): List<String> =
        server.store.table("schedules").filter { it.get("user_id").asInt == 1 }.map { it.get("name").asString }

    /** The month grid's cell of [day] in the favourite calendar. */
    private fun dayCell(main: FragmentActivity, calendar: Fragment, day: LocalDate): View {
        texts(main, calendar)
        val grid = AppStarter.views(calendar.requireView()).first { it.id == R.id.row_calendar_month_day_rv } as RecyclerView
        val at = CalendarInfo.getDayListOfCalendar(Calendar.getInstance()).indexOfFirst { with(DateUtils) { it.toLocalDate() } == day }
        return checkNotNull(grid.findViewHolderForAdapterPosition(at)).itemView
    }

    /** The cell's count of the schedules it has no room to name. */
    private fun more(main: FragmentActivity, calendar: Fragment, day: LocalDate): String =
        dayCell(main, calendar, day).findViewById<TextView>(R.id.row_calendar_day_more).text.toString()

    /** Taps [day]'s cell and returns the window of the schedule dialog it opens. */
    private fun openDay(main: FragmentActivity, calendar: Fragment, day: LocalDate): View {
        dayCell(main, calendar, day).performClick()
        return dialog<ScheduleDialogFragment>(main)
    }

    /** Taps the favourite icon of the list row showing [text]. */
    private fun tapFavourite(main: FragmentActivity, list: Fragment, text: String) {
        texts(main, list)
        var row = AppStarter.viewWithText(list.requireView(), text)
        while (row != null && DataBindingUtil.getBinding<FilterOptionBinding>(row) == null) row = row.parent as? View
        DataBindingUtil.getBinding<FilterOptionBinding>(checkNotNull(row))!!.checkIcon.performClick()
        AppStarter.follow(main)
    }

    private fun favourites(server: BackendServer): List<Int> =
        server.store.table("users").first { it.get("id").asInt == 1 }.getAsJsonArray("favorite_employment_ids")?.map { it.asInt }.orEmpty()

    /** Taps [day]'s cell of the month drawn by the recruit calendar. */
    private fun tapDay(main: FragmentActivity, fragment: Fragment, day: LocalDate) {
        val view = AppStarter.views(fragment.requireView()).filterIsInstance<CalendarView>().first()
        val weeks = view.monthDataManager.getWeeks()
        val row = weeks.indexOfFirst { w -> w.any { with(DateUtils) { it.calendar.toLocalDate() } == day } }
        val col = weeks[row].indexOfFirst { with(DateUtils) { it.calendar.toLocalDate() } == day }
        val x = view.width / 7f * (col + 0.5f)
        val y = view.height / weeks.size.toFloat() * (row + 0.5f)
        val at = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_UP, x, y, 0))
        AppStarter.follow(main)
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
         * Taps the recruit tab's page titled [title]. The pager's smooth scroll to it ends within a
         * second of the clock, and the page is resumed then. One that stays settling (the test's
         * draws lay the window out wider than Robolectric's screen, so a scroll can end off its page)
         * is set at its page and moved a pixel and back: its pages are all laid out, so only a scroll
         * tells it that it came to rest, and it resumes the page then, as after a user's swipe. A
         * coach mark that the page shows is tapped away, as a user does (its touch closes it).
         */
        fun tapPage(main: FragmentActivity, title: String) {
            AppStarter.tap(main, title)
            val scrolling = AppStarter.views(main.window.decorView).filterIsInstance<ViewPager2>().filter { it.scrollState != ViewPager2.SCROLL_STATE_IDLE }
            repeat(10) { if (scrolling.any { it.scrollState != ViewPager2.SCROLL_STATE_IDLE }) AppStarter.idleFor(Duration.ofMillis(100)) }
            scrolling.filter { it.scrollState != ViewPager2.SCROLL_STATE_IDLE }.forEach {
                it.setCurrentItem(it.currentItem, false)
                AppStarter.draw(main)
                val step = if (it.currentItem > 0) -1 else 1
                (it.getChildAt(0) as RecyclerView).apply { scrollBy(step, 0); scrollBy(-step, 0) }
            }
            WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && it.javaClass.name == "android.widget.PopupWindow\$PopupDecorView" }.forEach {
                val at = android.os.SystemClock.uptimeMillis()
                it.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            }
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
