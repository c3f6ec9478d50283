package com.caldetix.jasoseol.core.network.dto

/**
 * 기본 데이터, 서비스 데이터 등을 포함한 전체 회원 이용 환경 설정 정보 응답 모델
 *
 * @property userPreferences 회원정보 이용환경 설정 DTO
 */
data class ResponseUserAllPreferences (
    val userPreferences: ResponseUserPreferences
)
