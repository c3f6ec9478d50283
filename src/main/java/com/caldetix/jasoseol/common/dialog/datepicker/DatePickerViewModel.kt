/*
 * Holds the picker's bindable state (title, year range and default year, month, day, days in the
 * month, visibility flags and an optional list of labels) and turns a confirmation into a triple
 * of strings. setDefaultView configures this state for each DatePickerType, starting from values
 * built around the current year. The NumberPicker listeners copy each scroll back into the fields
 * and recompute how many days the chosen month has. confirm emits through a PublishSubject that
 * the dialog subscribes to.
 */
package com.caldetix.jasoseol.common.dialog.datepicker

import android.widget.NumberPicker
import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.DatePickerType
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.Logger
import resource.ResourceProvider
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class DatePickerViewModel @Inject constructor(private val resourceProvider: ResourceProvider): BaseViewModel() {

    private val currentYear = Calendar.getInstance(Locale.KOREA).get(Calendar.YEAR)
    /**
     * Starts as "1" to match the first CAREER entry, so confirming without scrolling yields "1".
     */
    private var selectedCustomValues: String = "1"
    private val confirmResult by lazy { PublishSubject.create<Triple<String?, String?, String?>>() }

    fun getResult(): Observable<Triple<String?, String?, String?>> = confirmResult.hide()

    @get:Bindable
    var title: String by bind("")

    @get:Bindable
    var minYear: Int by bind(currentYear)

    @get:Bindable
    var maxYear: Int by bind(currentYear)

    @get:Bindable
    var defaultYear: Int by bind(currentYear)

    @get:Bindable
    var monthVisibility: Boolean by bind(true)

    @get:Bindable
    var dayVisibility: Boolean by bind(false)

    @get:Bindable
    var month: Int by bind(1)

    @get:Bindable
    var day: Int by bind(1)

    @get:Bindable
    var maxDay: Int by bind(31)

    @get:Bindable
    var displayedValues: List<String> by bind(emptyList())

    /**
     * Calendar.MONTH is zero-based, hence the +1. The month length is read from the same instance
     * as today's day, so the starting day never exceeds maxDay.
     */
    init {
        with (Calendar.getInstance()) {
            month = get(Calendar.MONTH) + 1
            maxDay = getActualMaximum(Calendar.DAY_OF_MONTH)
            day = get(Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * The day is set to 1 before the year and month are changed, so switching from the 31st to
     * February cannot roll the date into March. For a leap-year February, maxDay becomes 29 and a
     * selected day of 31 is clamped to 29.
     */
    private fun updateDayAndMaxDay() {
        with (Calendar.getInstance()) {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, defaultYear)
            set(Calendar.MONTH, month - 1)
            maxDay = getActualMaximum(Calendar.DAY_OF_MONTH)
            day = if(day > maxDay) maxDay else day
        }
    }

    val yearListener = NumberPicker.OnValueChangeListener { _, _, new ->
        defaultYear = new
        updateDayAndMaxDay()
    }

    val monthListener = NumberPicker.OnValueChangeListener { _, _, new ->
        month = new
        updateDayAndMaxDay()
    }

    val dayListener = NumberPicker.OnValueChangeListener { _, _, new ->
        day = new
    }

    // The last displayed value is the custom-input entry
    val careerListener = NumberPicker.OnValueChangeListener { picker, _, new ->
        if(new == picker.displayedValues.size) {
            selectedCustomValues = resourceProvider.getString(R.string.enter_customizing)
        } else {
            // Any other position is stored as its number in text form, so 7 becomes "7".
            selectedCustomValues = new.toString()
        }
    }

    fun confirm(year: Int, month: Int, day: Int) {
        // Only the CAREER type fills displayedValues, so for that type the label or number goes in
        // the first slot and month and day are null.
        if(displayedValues.isNotEmpty()) {
            confirmResult.onNext(Triple(selectedCustomValues, null, null))
        } else {
            confirmResult.onNext(
                Triple(
                    year.toString(),
                    month.toString(),
                    day.toString()
                )
            )
        }
    }

    /**
     * Each branch adjusts minYear, maxYear and defaultYear relative to their current values,
     * except CALENDAR, which assigns them outright. A null type changes nothing.
     */
    fun setDefaultView(type: DatePickerType?, year: String?, month: String?, day: String?) {
        type?.let { validType ->
            try {
                with(validType) {
                    when (this) {
                        DatePickerType.BIRTH -> {
                            title = resourceProvider.getString(R.string.birthday)
                            monthVisibility = false
                            // With current year Y, the range becomes Y-50 to Y-15 and the default
                            // year is Y-24 when no year is given.
                            minYear -= 50
                            maxYear -= 15
                            defaultYear = if(year.isNullOrBlank()) defaultYear - 24 else year.trim().toInt()
                        }
                        DatePickerType.ADMISSION, DatePickerType.CAREER_ENROLLMENT -> {
                            title = if(validType == DatePickerType.ADMISSION) resourceProvider.getString(R.string.admission_year) else resourceProvider.getString(R.string.career_enter)
                            // Both types give a range of Y-30 to Y; ADMISSION extends the upper
                            // end to Y+10. Without a year, the default is Y-5.
                            minYear -= 30
                            if (validType == DatePickerType.ADMISSION) maxYear += 10
                            defaultYear = if(year.isNullOrBlank()) defaultYear - 5 else year.trim().toInt()
                            if (!month.isNullOrBlank()) this@DatePickerViewModel.month = month.toInt()
                        }
                        DatePickerType.GRADUATE -> {
                            title = resourceProvider.getString(R.string.graduate)
                            minYear -= 30
                            maxYear += 10
                            // Without a year, the default stays at the current year.
                            if (!year.isNullOrBlank()) defaultYear = year.trim().toInt()
                            if (!month.isNullOrBlank()) this@DatePickerViewModel.month = month.toInt()
                        }
                        DatePickerType.CAREER -> {
                            title = resourceProvider.getString(R.string.experience_year)
                            // 21 entries in all: "1" to "20", followed by the custom-input label.
                            val list = (1 ..20).map { it.toString() } + listOf(resourceProvider.getString(R.string.enter_customizing))
                            monthVisibility = false
                            displayedValues = list
                        }
                        DatePickerType.CALENDAR -> {
                            title = resourceProvider.getString(R.string.company_enter_period)
                            minYear = currentYear - 15
                            maxYear = currentYear
                            defaultYear = if(year == null) currentYear else year.toInt()
                            this@DatePickerViewModel.month = if(month == null) 1 else month.toInt()

                            // This repeats the day-1-first ordering of updateDayAndMaxDay to get
                            // the length of the chosen month. The day column is shown only when
                            // the caller passed a day; otherwise day 1 is used.
                            with(Calendar.getInstance()) {
                                set(Calendar.DAY_OF_MONTH, 1)
                                set(Calendar.YEAR, defaultYear)
                                set(Calendar.MONTH, this@DatePickerViewModel.month - 1)
                                maxDay = getActualMaximum(Calendar.DAY_OF_MONTH)
                                this@DatePickerViewModel.day = if (day == null) 1 else day.toInt()
                                dayVisibility = day != null
                            }
                        }
                    }
                }
            } catch(e: Exception) {
                // Only a failed number parse resets the default year to the current year.
                // Assignments made earlier in the branch, such as the title and the shifted range,
                // remain in place.
                if(e is NumberFormatException) {
                    defaultYear = currentYear
                }
                Logger.logException(e)
            }
        }
    }
}
