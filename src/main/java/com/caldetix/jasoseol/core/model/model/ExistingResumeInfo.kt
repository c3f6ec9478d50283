/*
 * Reports a result flag with a resume's title, id and count.
 */
package com.caldetix.jasoseol.core.model.model

data class ExistingResumeInfo(
    val isResult: Boolean,
    val title: String,
    val resumeId: Int,
    val count: Int
) {
    companion object {
        /**
         * Shared default: the flag is false and both numbers are zero.
         */
        val EMPTY = ExistingResumeInfo(false, "", 0, 0)
    }
}
