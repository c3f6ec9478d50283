/*
 * Groups a user's high school record with lists of Spec groups per category; EMPTY combines
 * SpecHighSchool.EMPTY with no groups.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumehistory.model

import com.caldetix.jasoseol.core.model.model.Spec

data class UserSpec(
    val highSchool: SpecHighSchool,
    val bachelors: List<List<Spec>>,
    val graduateSchools: List<List<Spec>>,
    val languageExams: List<List<Spec>>,
    val certificateExams: List<List<Spec>>,
    val experiences: List<List<Spec>>,
) {
    companion object {
        /**
         * Its highSchool reports isEmpty as true, and every category list has zero entries.
         */
        val EMPTY = UserSpec(
            SpecHighSchool.EMPTY,
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
