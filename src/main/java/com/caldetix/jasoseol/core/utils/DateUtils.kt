/*
 * Formats Date values into fixed string patterns, parses "yyyy-MM-dd HH:mm:ss" text back into Date
 * or LocalDateTime, and compares two dates by calendar fields. Every formatter is built inside its
 * call with the default locale, so no formatter instance is shared between calls. formatDotDate
 * passes its text through parseDateTime before formatting it, and the month-boundary helpers work
 * on a clone of their argument.
 */
package com.caldetix.jasoseol.core.utils

import logging.Logger
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    fun formatTime(date: Date): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    }

    fun formatDotDate(str: String?): String {
        val date = parseDateTime(str) ?: return ""
        return SimpleDateFormat("yyyy. MM. dd.", Locale.getDefault()).format(date)
    }

    fun formatDateTime(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
    }

    fun formatDate(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
    }

    /**
     * Both 3 and -3 move the current date back three months, so the sign of the argument never
     * moves the date forward.
     */
    fun dateBeforeMonths(beforeMonth: Int): String {
        val cal = Calendar.getInstance()
        val month = if (beforeMonth >= 0) -beforeMonth else beforeMonth
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        cal.add(Calendar.MONTH, month)
        return df.format(cal.time)
    }

    fun lastDayOfMonth(calendar: Calendar): Calendar {
        // Cloning leaves the caller's Calendar untouched; only the day field changes, and the time
        // of day is kept.
        val cal = calendar.clone() as Calendar
        cal[Calendar.DATE] = cal.getActualMaximum(Calendar.DATE)
        return cal
    }

    fun formatEndTime(endTime: Date): String {
        return SimpleDateFormat("~ yyyy.MM.dd HH:mm", Locale.getDefault()).format(endTime)
    }

    fun firstDayOfMonth(calendar: Calendar): Calendar {
        val cal = calendar.clone() as Calendar
        cal[Calendar.DATE] = cal.getActualMinimum(Calendar.DATE)
        return cal
    }

    /**
     * Only calendar fields are compared, time of day is ignored, argument order does not matter,
     * and the test is strict: six months apart on the same day of month gives totalMonths 6 and
     * dayDiff 0, so the result is false, while one more day gives true.
     */
    fun isOverSixMonths(date1: Date, date2: Date): Boolean {
        val start = if (date1.before(date2)) date1 else date2
        val end = if (date1.before(date2)) date2 else date1
        val cal1 = Calendar.getInstance().apply { time = start }
        val cal2 = Calendar.getInstance().apply { time = end }
        val yearDiff = cal2[Calendar.YEAR] - cal1[Calendar.YEAR]
        val monthDiff = cal2[Calendar.MONTH] - cal1[Calendar.MONTH]
        val dayDiff = cal2[Calendar.DAY_OF_MONTH] - cal1[Calendar.DAY_OF_MONTH]
        val totalMonths = yearDiff * 12 + monthDiff
        return totalMonths > 6 || totalMonths == 6 && dayDiff > 0
    }

    /**
     * Unlike isOverSixMonths this test is inclusive: yearDiff 1, monthDiff 0 and dayDiff 0 return
     * true, while yearDiff 1 with a negative monthDiff returns false.
     */
    fun isOverOneYear(date1: Date, date2: Date): Boolean {
        val start = if (date1.before(date2)) date1 else date2
        val end = if (date1.before(date2)) date2 else date1
        val cal1 = Calendar.getInstance().apply { time = start }
        val cal2 = Calendar.getInstance().apply { time = end }
        val yearDiff = cal2[Calendar.YEAR] - cal1[Calendar.YEAR]
        val monthDiff = cal2[Calendar.MONTH] - cal1[Calendar.MONTH]
        val dayDiff = cal2[Calendar.DAY_OF_MONTH] - cal1[Calendar.DAY_OF_MONTH]
        return yearDiff > 1 || yearDiff == 1 && (monthDiff > 0 || monthDiff == 0 && dayDiff >= 0)
    }

    /**
     * The T is replaced by a space so ISO-style text fits the space-separated pattern; null input
     * returns null, and a ParseException is printed, sent to Logger and also turned into null.
     */
    fun parseDateTime(strDate: String?): Date? {
        if (strDate == null) return null
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(
                strDate.replace("T", " ")
            )
        } catch (e: ParseException) {
            e.printStackTrace()
            Logger.logException(e)
            null
        }
    }


    /**
     * Declared inside the object, these extensions are reachable only where DateUtils members are
     * in scope, and both read the instant in the system default zone.
     */
    fun Calendar.toLocalDate(): LocalDate =
        this.toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

    fun Date.toLocalDate(): LocalDate =
        this.toInstant()
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
    fun String?.parseLocalDateTime(
        pattern: String = "yyyy-MM-dd'T'HH:mm:ss"
    ): LocalDateTime? {
        if (this.isNullOrBlank()) return null    // String.isNullOrBlank() 확장 사용

        // Unlike parseDateTime, any failure here, including an invalid pattern, returns null
        // without logging.
        return try {
            LocalDateTime.parse(this, DateTimeFormatter.ofPattern(pattern))
            // parse(text, formatter) 정적 메서드 사용
        } catch (e: Exception) {
            null
        }
    }

}
