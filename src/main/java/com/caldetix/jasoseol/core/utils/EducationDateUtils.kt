/*
 * Turns compact year.month and level_subject strings into display text or integer pairs.
 */
package com.caldetix.jasoseol.core.utils

import logging.Logger

fun formatYearMonth(date: String): String {
    return try {
        // A missing year or month, or text that fails the whole match, falls back to the YYYY or
        // MM placeholder, so ".3" gives "YYYY년 3월".
        val matchResult = Regex("^(\\d{4})?\\.(\\d{1,2})?$").matchEntire(date)
        val year = matchResult?.groups?.get(1)?.value ?: "YYYY"
        val month = matchResult?.groups?.get(2)?.value ?: "MM"
        "${year}년 ${month}월"
    } catch (e: Exception) {
        Logger.logException(e)
        "YYYY년 MM월"
    }
}

/**
 * For "3_12" this returns 3 to 12; no match or an unparseable number throws IllegalStateException.
 */
fun parseEducationSpec(eduSpec: String): Pair<Int, Int> {
    val regex = Regex("(\\d+)_(\\d+)")
    return regex.find(eduSpec)?.let { matcher ->
        val level = matcher.groupValues[1].toIntOrNull() ?: return@let null
        val subject = matcher.groupValues[2].toIntOrNull() ?: error("Illegal State")
        level to subject
    } ?: error("Illegal State")
}
