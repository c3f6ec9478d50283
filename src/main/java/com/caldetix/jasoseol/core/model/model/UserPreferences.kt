/*
 * Five nullable string preference fields; even isExcludedClosedRecruit is a String, not Boolean.
 */
package com.caldetix.jasoseol.core.model.model

data class UserPreferences(
    val division: String?,
    val duty: String?,
    val business: String?,
    val schedule: String?,
    val isExcludedClosedRecruit: String?,
) {
    companion object {
        /**
         * Shared all-null value.
         */
        val EMPTY = UserPreferences(null, null, null, null, null)
    }
}
