/*
 * Groups review ids from the JSON "employments" array under one id.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName as Json

data class ResponseEmploymentReviewIdData(
  val id: Int,
  @Json("employments") val reviewIds: List<ResponseReviewId>
)
