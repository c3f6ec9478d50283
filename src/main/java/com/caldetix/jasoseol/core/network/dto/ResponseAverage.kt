/*
 * Holds five non-null Double values received together in one response record.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseAverage(
    val maleAge: Double,
    val femaleAge: Double,
    val grade: Double,
    val toeic: Double,
    val toeicSpeaking: Double,
)
