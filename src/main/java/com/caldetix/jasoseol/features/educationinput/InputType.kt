/*
 * Form steps; requiredTypes sorts by priority, so SEARCH_SCHOOL_NAME (2) follows priority-1 steps.
 */
package com.caldetix.jasoseol.features.educationinput

enum class InputType(val priority: Int) {
    NA(-1),
    FINAL_EDUCATION(1),
    SEARCH_SCHOOL_NAME(2),
    SEARCH_UNIVERSITY(1),
    INPUT_HIGH_SCHOOL(1),
    SEARCH_MAJOR_UNIVERSITY(1),
    SEARCH_MAJOR_GRADUATE_SCHOOL(1)
}
