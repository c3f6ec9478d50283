/*
 * Describes one media file as a kotlinx-serializable record; every property is nullable, so any of
 * them may be null.
 */
package com.obleria.sdk.model

import kotlinx.serialization.Serializable

@Serializable
class NestMediaFile(
    val id: String?,
    val url: String?,
    val type: String?,
    val delivery: String?,
    val bitrate: Int?,
    val width: Int?,
    val height: Int?,
    val isScalable: Boolean?,
    val isMaintainAspectRatio: Boolean?,
    val apiFramework: String?,
)
