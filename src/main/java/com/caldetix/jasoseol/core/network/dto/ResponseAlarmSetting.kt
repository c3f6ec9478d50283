/*
 * Holds five non-null Boolean flags received together in one settings response.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseAlarmSetting(
    val noti: Boolean,
    val recommend: Boolean,
    val fitRecruit: Boolean,
    val schedule: Boolean,
    val chat: Boolean,
)
