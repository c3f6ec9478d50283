/*
 * Banner record with an image, link path, visibility flag and non-null timestamps.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

data class ResponseTrainingBanner(
    val id: Int,
    val imageUrl: String,
    val linkPath: String,
    val visible: Boolean,
    val createdAt: Date,
    val updatedAt: Date,
)
