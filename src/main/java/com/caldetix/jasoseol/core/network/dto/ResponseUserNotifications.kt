package com.caldetix.jasoseol.core.network.dto

/**
 * 회원 알림 정보 리스트 형태 응답 모델
 *
 * @property userNotifications 회원 알림 정보 리스트
 */
data class ResponseUserNotifications (
    val userNotifications: List<ResponseUserNotification>
)
