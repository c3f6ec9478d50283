package com.caldetix.jasoseol.core.network.dto

import l8.c_2

/**
 * Every field, including isExcludedClosedRecruit, is a nullable String, so readers must handle
 * null.
 */
data class ResponseUserPreferences(
    @field:c_2("1")
    val division: String?,

    @field:c_2("4")
    val duty: String?,

    @field:c_2("5")
    val business: String?,

    @field:c_2("2")
    val schedule: String?,

    @field:c_2("50")
    val isExcludedClosedRecruit: String?
)
