package com.caldetix.jasoseol.core.network.dto

/**
 * Gson can still leave non-null fields such as dutyGroup or aiQnAs null when the JSON omits them.
 */
data class ResponseVeltaRo(
    val id: Int, // AI 이력서 ID
    val additionalInfo: String?, // 추가 정보
    val industry: String?, // 산업
    val status: String, // 상태
    val createdAt: String, // 생성일
    val updatedAt: String, // 업데이트일
    val aiTopicId: Int, // AI 토픽 ID
    val dutyGroupId: Int, // 직무 그룹 ID
    val resumeId: Int?, // 이력서 ID (Nullable)
    val aiQnAs: List<ResponseVeltaRoQnA>, // 질문과 답변 리스트
    val dutyGroup: ResponseDutyGroup, // 직무 그룹 정보
    val dutyGroupStrengths: List<ResponseElvaTro> // 직무 강점 리스트
)
