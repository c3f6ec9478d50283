/*
 * Holds an existing resume lookup result: found flag, title, id and count.
 */
package com.caldetix.jasoseol.core.network.dto

data class ExistingResumeInfo(
    val isResult: Boolean,
    val title: String,
    val resumeId: Int,
    val count: Int
) {
    companion object {
        /**
         * Represents no result: false flag, empty title and zero values.
         */
        val EMPTY = ExistingResumeInfo(
            isResult = false,
            title = "",
            resumeId = 0,
            count = 0
        )
    }
}
