package com.caldetix.jasoseol.core.network.dto

/**
 * 회원별 담당 고객사 정보 조회 응답 모델
 *
 * @property id 회원별 고객사 정보 고유번호
 * @property userId 회원 고유번호
 * @property dutyGroupId 고객사 고유번호
 */
data class ResponseUserDutyGroup (
    val id: Int,
    val userId: Int,
    val dutyGroupId: Int
)
