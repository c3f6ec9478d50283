/*
 * Describes a language exam, whether it has a score, and its list of grades.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseLanguageExam(
    val name: String,
    val language: String,
    val hasScore: Boolean,
    val grades: List<String>
)
