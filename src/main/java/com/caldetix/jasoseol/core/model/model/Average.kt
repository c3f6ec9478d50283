/*
 * Immutable holder of five averages: male and female age, grade, TOEIC scores.
 */
package com.caldetix.jasoseol.core.model.model

data class Average(
    val maleAge: Double,
    val femaleAge: Double,
    val grade: Double,
    val toeic: Double,
    val toeicSpeaking: Double
)
