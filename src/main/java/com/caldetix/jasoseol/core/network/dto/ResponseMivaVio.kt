/*
 * Describes a recruitment posting decoded with Gson, nesting recruit fields, channel,
 * advertisement and company group; most fields are nullable.
 */
package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson remaps keys: imageUrl reads image_url or image, homepageUrl reads employment_page_url,
 * channel reads chat, apply reads is_receive_applicant.
 */
data class ResponseMivaVio (
    val id: Int,
    val name: String?,
    val title: String?,
    val startTime: Date?,
    val endTime: Date?,
    val recruitType: Int,
    @SerializedName(value = "image_url", alternate = ["image"]) val imageUrl: String?,
    val content: String?,
    @SerializedName(value = "employment_page_url") val homepageUrl: String?,
    val employments: List<ResponseRecruitField>?,
    val viewCount: Int?,
    val resumesCount: Int?,
    val favoriteCount: Int?,
    val favorite: Boolean?,
    val read: Boolean?,
    @SerializedName("chat") val channel: ResponseChannel?,
    val advertise: ResponseAdvertise?,
    val companyGroup: ResponseCompanyGroup?,
    val companyGroupId: Int?,
    val createdAt: Date?,
    val openedAt: Date?,
    @SerializedName("is_receive_applicant") val apply: Boolean?,
    val trainingLeadFormId: Int?
)
