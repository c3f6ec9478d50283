/*
 * Holds an id, tags and an optional link URL, and @Parcelize makes it Parcelable.
 */
package com.caldetix.jasoseol.core.model.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvertiseReceiver(
    val id: Int,
    val tags: List<String>,
    val linkUrl: String? = null
) : Parcelable
