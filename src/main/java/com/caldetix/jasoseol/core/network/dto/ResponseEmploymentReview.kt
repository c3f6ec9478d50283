/*
 * Gson response body holding a review's text and an optional field.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseEmploymentReview(
  val content: String,
  val field: String?
)
