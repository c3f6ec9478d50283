/*
 * Models a high school entry and tests whether it matches the EMPTY sentinel.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory.model

import java.util.Objects

data class SpecHighSchool(
    val name: String,
    val type: String,
    val startDate: String,
    val endDate: String,
    val isHighestLevel: Boolean,
) {
    /**
     * Ignores isHighestLevel, so a record flagged highest still counts as empty; evaluated once on
     * first access.
     */
    val isEmpty: Boolean by lazy {
        Objects.equals(name, EMPTY.name) && Objects.equals(type, EMPTY.type) &&
            Objects.equals(startDate, EMPTY.startDate) && Objects.equals(endDate, EMPTY.endDate)
    }

    companion object {
        val EMPTY = SpecHighSchool("", "", "", "", false)
    }
}
