package com.caldetix.jasoseol.core.network.dto

import java.util.Date

/**
 * 회원별 개인정보 처리 동의 이력 정보 응답 모델
 *
 * @property id 개인정보처리방침 이력 고유번호
 * @property userId 회원 고유번호
 * @property policyName 개인정보처리방침명
 * @property createdAt 정책 동의 시간
 * @property updatedAt 정책 수정 시간
 */
data class ResponseUserAgreement (
    val id: Int,
    val userId: Int,
    val policyName: String,
    val createdAt: Date?,
    val updatedAt: Date?,
)
