/*
 * Parcelable notification record for Bundles and Intents; content and readAt may be null,
 * timestamps stay strings.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserNotification(
    val id: Int,
    val category: Int,
    val tag: String,
    val description: String,
    val title: String,
    val contentType: Int,
    val content: String?,
    val readAt: String?,
    val createdAt: String,
) : Parcelable
