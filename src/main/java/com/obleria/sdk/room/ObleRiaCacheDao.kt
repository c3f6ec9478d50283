/*
 * Suspend Room queries over the cache table, so each one must be called from a coroutine.
 */
package com.obleria.sdk.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
internal interface ObleRiaCacheDao {
    /**
     * Inserts a new URL, or replaces the existing row that has the same file-url key.
     */
    @Upsert
    suspend fun upsert(cacheEntity: ObleRiaCache)

    @Query("SELECT * FROM `obleria-cache-table`")
    suspend fun getAll(): List<ObleRiaCache>

    /**
     * Returns null when no row has this URL.
     */
    @Query("SELECT * FROM `obleria-cache-table` WHERE `file-url` = :url")
    suspend fun getCache(url: String): ObleRiaCache?

    @Query("SELECT * FROM `obleria-cache-table` WHERE `video-quality` IS NOT NULL")
    suspend fun getAllVideoCaches(): List<ObleRiaCache>

    /**
     * Returns video entries whose file is stored. is-cached is compared with 1 because Room stores
     * Boolean as an integer.
     */
    @Query("SELECT * FROM `obleria-cache-table` WHERE `video-quality` IS NOT NULL AND `is-cached` = 1")
    suspend fun getAllCachedVideoCaches(): List<ObleRiaCache>

    /**
     * Entries without a video quality, that is, images.
     */
    @Query("SELECT * FROM `obleria-cache-table` WHERE `video-quality` IS NULL")
    suspend fun getAllImageCaches(): List<ObleRiaCache>

    /**
     * Deleting a URL that is absent does nothing.
     */
    @Query("DELETE FROM `obleria-cache-table` WHERE `file-url` = :url")
    suspend fun delete(url: String)

    @Query("DELETE FROM `obleria-cache-table`")
    suspend fun deleteAll()
}
