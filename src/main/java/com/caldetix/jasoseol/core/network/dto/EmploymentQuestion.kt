/*
 * Models one question of an employment resume and renders it as styled text. makeSpannableBuilder
 * builds a bulleted line from the question, then appends a gray count suffix chosen by countType.
 * convertCountType turns an integer mode into the TextCountType that this suffix depends on.
 */
package com.caldetix.jasoseol.core.network.dto

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.core.content.ContextCompat
import com.caldetix.jasoseol.R

data class EmploymentQuestion(
    val id: Int,
    val employmentResumeId: Int,
    val subject: String?,
    val question: String?,
    val number: Int,
    val isCharacter: Boolean,
    val totalCount: Int,
    val countType: TextCountType
) {

    fun makeSpannableBuilder(context: Context): SpannableStringBuilder {
        val builder = SpannableStringBuilder("• $question")
        // Styles only the bullet character (index 0 to 1), so the space after it stays unstyled.
        builder.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Body1
            ),
            0,
            "•".length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            TextAppearanceSpan(
                context,
                R.style.Body1
            ),
            "• ".length,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Records where the suffix begins so that only the appended text turns gray.
        val start = builder.length
        when (countType) {
            TextCountType.NO_LIMIT -> {
                builder.append(" (${countType.type})")
            }
            // Limited types show the count: totalCount 500 gives " (500" plus the type text and
            // ")".
            TextCountType.BYTE,
            TextCountType.DEFAULT -> {
                builder.append(" (${totalCount}${countType.type})")
            }
        }
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray600)),
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    companion object {
        /**
         * Mode 0 maps to NO_LIMIT, 2 or 3 map to BYTE, and every other value, including 1, maps to
         * DEFAULT.
         */
        fun convertCountType(mode: Int): TextCountType {
            return when (mode) {
                0 -> TextCountType.NO_LIMIT
                2,
                3 -> TextCountType.BYTE
                else -> TextCountType.DEFAULT
            }
        }
    }
}
