/*
 * Holds one resume question with its order number and text count limit.
 */
package com.caldetix.jasoseol.core.model.model

data class EmploymentQuestion(
    val id: Int,
    val employmentResumeId: Int,
    val subject: String?,
    val question: String?,
    val number: Int,
    val isCharacter: Boolean,
    val totalCount: Int,
    val countType: TextCountType,
) {
    companion object {
        /**
         * Mode 0 gives no limit, 2 or 3 gives byte counting, and anything else, such as 1, gives
         * the default.
         */
        fun convertCountType(mode: Int) = when (mode) {
            0 -> TextCountType.NO_LIMIT
            2, 3 -> TextCountType.BYTE
            else -> TextCountType.DEFAULT
        }
    }
}
