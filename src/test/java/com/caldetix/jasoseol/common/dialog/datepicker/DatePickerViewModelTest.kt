/*
 * Drives DatePickerViewModel directly, without a dialog. It checks the year ranges and defaults
 * each DatePickerType sets, the career list with its custom entry, and how a month change keeps
 * the day in range. Each call to picker builds a new view model and runs setDefaultView first, and
 * the range fields are read only after that. Expected years are derived from the current year, so
 * the checks hold whenever they run.
 */
package com.caldetix.jasoseol.common.dialog.datepicker

import android.app.Application
import android.widget.NumberPicker
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.core.constant.DatePickerType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.ContextResourceProvider
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerViewModelTest {
    private val resources = ContextResourceProvider(ApplicationProvider.getApplicationContext())
    /**
     * The current year that expected ranges are measured from; deriving it rather than fixing a
     * number keeps them right in any year.
     */
    private val year = Calendar.getInstance(Locale.KOREA).get(Calendar.YEAR)

    /**
     * An omitted year, month or day is passed as null, so the type's own defaults apply.
     */
    private fun picker(type: DatePickerType, year: String? = null, month: String? = null, day: String? = null) =
        DatePickerViewModel(resources).apply { setDefaultView(type, year, month, day) }

    @Test fun eachTypeSetsItsRangeAndDefaults() {
        // BIRTH allows ages 15 to 50, opens 24 years back and hides the month. In 2025 that is
        // 1975 to 2010, defaulting to 2001.
        with(picker(DatePickerType.BIRTH)) {
            assertEquals(year - 50, minYear)
            assertEquals(year - 15, maxYear)
            assertEquals(year - 24, defaultYear)
            assertFalse(monthVisibility)
        }
        // A given year and month override the defaults; ADMISSION reaches ten years ahead.
        with(picker(DatePickerType.ADMISSION, "2020", "3")) {
            assertEquals(year + 10, maxYear)
            assertEquals(2020, defaultYear)
            assertEquals(3, month)
        }
        // CAREER_ENROLLMENT stops at this year and opens five years back.
        with(picker(DatePickerType.CAREER_ENROLLMENT)) {
            assertEquals(year, maxYear)
            assertEquals(year - 5, defaultYear)
        }
        // February 2021 has 28 days, so maxDay follows the passed year and month, and day 9 is
        // kept.
        with(picker(DatePickerType.CALENDAR, "2021", "2", "9")) {
            assertEquals(year - 15, minYear)
            assertEquals(28, maxDay)
            assertEquals(9, day)
            assertTrue(dayVisibility)
        }
        // A year that is not a number falls back to the current year.
        assertEquals(year, picker(DatePickerType.GRADUATE, "20x0").defaultYear)
    }

    @Test fun careerOffersYearsAndACustomEntryAndConfirmsOnlyThatValue() {
        val viewModel = picker(DatePickerType.CAREER)
        // 21 entries; the last one is the custom entry checked below.
        assertEquals(21, viewModel.displayedValues.size)
        // Subscribed before any confirm, so every emitted Triple is recorded.
        val results = viewModel.getResult().test()

        // A real NumberPicker with values 1 to 21 over the view model's own labels, so the
        // listener is handed a picker laid out as the dialog's would be.
        val careers = NumberPicker(ApplicationProvider.getApplicationContext()).apply {
            minValue = 1
            maxValue = 21
            displayedValues = viewModel.displayedValues.toTypedArray()
        }
        viewModel.careerListener.onValueChange(careers, 1, 7)
        // For CAREER, confirm ignores the year, month and day passed in. It emits only the career
        // pick, with null month and day.
        viewModel.confirm(2000, 1, 1)
        results.assertValue(Triple("7", null, null))

        // The last entry stands for typing the years in.
        viewModel.careerListener.onValueChange(careers, 7, 21)
        viewModel.confirm(2000, 1, 1)
        // The second emission sits at index 1.
        results.assertValueAt(1, Triple("직접 입력", null, null))
    }

    @Test fun aShorterMonthPullsTheDayIntoRange() {
        // January 31, 2023; moving to February must not leave day 31.
        val viewModel = picker(DatePickerType.CALENDAR, "2023", "1", "31")
        // The listener is called without a picker; only the old and new months, 1 and 2, are
        // given.
        viewModel.monthListener.onValueChange(null, 1, 2)

        // February 2023 has 28 days, so maxDay drops to 28 and the day is clamped from 31 to 28.
        assertEquals(28, viewModel.maxDay)
        assertEquals(28, viewModel.day)
        val results = viewModel.getResult().test()
        // confirm emits strings: month 2 is sent as "2", not "02".
        viewModel.confirm(viewModel.defaultYear, viewModel.month, viewModel.day)
        results.assertValue(Triple("2023", "2", "28"))
    }
}
