/*
 * Holds a response's list of ResponseEmploymentQuestion entries in its single field.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseEmploymentQuestions(
    val employmentQuestion: List<ResponseEmploymentQuestion>
)
