/*
 * Room row describing one cached file, keyed by its URL, with access counts and times, size, and
 * whether the file is stored.
 */
package com.obleria.sdk.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null videoQuality marks an image entry and a non-null value marks a video, as
 * ObleRiaCacheDao's queries assume.
 */
@Entity(tableName = "obleria-cache-table")
internal data class ObleRiaCache(
    @PrimaryKey
    @ColumnInfo(name = "file-url")
    val fileUrl: String,
    @ColumnInfo(name = "access-count")
    var accessCount: Int = 0,
    @ColumnInfo(name = "last-access-time")
    var lastAccessTime: Long,
    @ColumnInfo(name = "last-batch-time")
    var lastBatchTime: Long,
    @ColumnInfo(name = "file-size")
    var fileSize: Long = 0,
    @ColumnInfo(name = "video-quality")
    var videoQuality: Int? = null,
    @ColumnInfo(name = "is-cached")
    var isCached: Boolean = false
)
