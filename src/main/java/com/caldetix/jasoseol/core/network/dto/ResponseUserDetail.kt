package com.caldetix.jasoseol.core.network.dto

import java.util.Date

/**
 * 회원 상세정보 응답
 *
 * @property id 회원 고유번호
 * @property email 이메일
 * @property name 회원이름
 * @property phoneNumber 휴대전화번호
 * @property createdAt 가입일
 * @property needUserInfo 회원정보 필수입력여부
 * @property needPasswordUpdate 비밀번호 변경 주기 만료 여부
 * @property identities 멤버의 소셜정보 리스트
 */
data class ResponseUserDetail(
    val id: Int,
    val email: String,
    val name: String?,
    val phoneNumber: String?,
    val createdAt: Date,
    val needUserInfo: Boolean,
    val needPasswordUpdate: Boolean,
    val identities: List<ResponseIdentity>
)
