/*
 * Gson response model for a company group: the JSON key "name" fills companyName, and
 * "employment_companies" becomes nested lists of review ids.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName as Json
import java.util.Date

data class ResponseDatalabCompanyGroup(
  val id: Int,
  @Json("name") val companyName: String,
  val alternateNames: List<String> = emptyList(),
  val imageUrl: String?,
  val businessSize: String?,
  val businessType: String?,
  val createdAt: Date?,
  val updatedAt: Date?,
  @Json("employment_companies") val employmentReviewIds: List<ResponseEmploymentReviewIdData> = emptyList()
)
