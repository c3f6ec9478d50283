package com.caldetix.jasoseol.core.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The explicit name is needed because the key qn_a_id differs from what qnaId would map to.
 */
data class ResponseVeltaRoQnA(
    val id: Int, // 질문-답변 ID
    val additionalInfo: String?, // 추가 정보
    val answer: String?, // 답변
    val industry: String?, // 산업
    val question: String?, // 질문
    val status: String, // 상태
    val createdAt: String, // 생성일
    val veltaRoId: Int, // AI 이력서 ID
    val dutyGroupId: Int, // 직무 그룹 ID
    @SerializedName("qn_a_id") val qnaId: Int? // QnA ID (Nullable)
)
