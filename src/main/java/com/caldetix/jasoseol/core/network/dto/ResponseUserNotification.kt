package com.caldetix.jasoseol.core.network.dto

/**
 * 회원 알림 정보 응답 모델
 *
 * @property id 회원 알림 대상 정보 고유번호
 * @property category 알림 분류 체계
 * @property tag 알림 분류 체계 태그
 * @property description 설명
 * @property title 알림 대상 타이틀
 * @property contentType 알림 콘텐츠 타입
 * @property content 알림 콘텐츠 본문
 * @property readAt 알림 확인 시간
 * @property createdAt 알림 생성 시간
 */
data class ResponseUserNotification (
    val id: Int,
    val category :Int?,
    val tag: String?,
    val description: String?,
    val title: String?,
    val contentType: Int?,
    val content: String?,
    val readAt: String?,
    val createdAt: String
)
