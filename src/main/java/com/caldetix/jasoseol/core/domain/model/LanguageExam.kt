/*
 * Parcelable language exam record, so it can be passed between Android components such as in a
 * Bundle.
 */
package com.caldetix.jasoseol.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageExam(
    val name: String,
    val language: String,
    val hasScore: Boolean,
    val grades: List<String>,
    val acquisitionDate: String
) : Parcelable {
    companion object {
        /**
         * Shared blank instance with hasScore false and an empty grade list.
         */
        val EMPTY = LanguageExam(
            "", "",
            false, listOf(), ""
        )
    }
}
