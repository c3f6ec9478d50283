package com.caldetix.jasoseol.core.network.dto

import java.util.Date

/**
 * @property id 멤버의 고유아이디
 * @property createdAt 가입 날짜
 * @property identities 유저의 identities 리스트
 * @see ResponseIdentity
 */
data class ResponseUserIdentity (
    val id : Int,
    val createdAt: Date,
    val identities: List<ResponseIdentity>
)
