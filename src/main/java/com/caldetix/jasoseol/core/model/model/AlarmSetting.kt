/*
 * Groups five independent Boolean flags into one settings record compared by value.
 */
package com.caldetix.jasoseol.core.model.model

data class AlarmSetting(
    val noti: Boolean,
    val recommend: Boolean,
    val fitRecruit: Boolean,
    val schedule: Boolean,
    val chat: Boolean
)
