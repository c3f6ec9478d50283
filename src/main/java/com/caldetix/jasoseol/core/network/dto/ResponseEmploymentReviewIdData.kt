package com.caldetix.jasoseol.core.network.dto

import V7.c_2 as Json

/**
 * Each entry pairs one id with the list of review ids under it.
 */
data class ResponseEmploymentReviewIdData(
  val id: Int,
  @Json("employments") val reviewIds: List<ResponseReviewId>
)
