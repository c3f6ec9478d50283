/*
 * Wraps a UserNotification list in one data class value.
 */
package com.caldetix.jasoseol.core.model.model

data class UserNotifications(
    val userNotifications: List<UserNotification>,
)
