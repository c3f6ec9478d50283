/*
 * Lists education levels, each with a Korean display label.
 */
package com.caldetix.jasoseol.core.model.model

enum class EducationType(val displayName: String) {
    EMPTY(""),
    HIGH_SCHOOL("고등학교"),
    BACHELOR("대학교"),
    MASTER("석사과정"),
    DOCTOR("박사과정"),
    MASTER_DOCTOR("석박사통합과정");

    companion object {
        /**
         * Matches on displayName, not the enum name; null or unknown input returns null.
         */
        fun getOrNull(value: String?) = EducationType.entries.find { it.displayName == value }
    }
}
