package com.obleria.sdk.utils

import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.CacheSpan
import com.obleria.sdk.room.ObleRiaCache
import com.obleria.sdk.room.ObleRiaCacheDatabase
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.runBlocking

/**
 * [CustomCacheEvictor] manages cache eviction to maintain a fixed cache size limit.
 * @property database The database instance for managing cache metadata.
 * @property maxCacheSize The maximum allowed cache size in bytes.
 * @property currentCacheSize Tracks the current cache size in bytes.
 */
internal class CustomCacheEvictor(private val database: ObleRiaCacheDatabase, private val maxCacheSize: Long) : CacheEvictor {

    /**
     * Raised by every added span and lowered by span removal and the batch job. An AtomicLong
     * keeps each of those adjustments atomic.
     */
    private var currentCacheSize = AtomicLong(0)

    /**
     * Evict caches from the cache directory to free up space.
     * @param cache The ExoPlayer cache instance.
     * @param targetCache The cache whose access count and size decide which caches are evicted;
     * it is evicted itself when the less accessed caches are not enough.
     */
    private suspend fun evictCaches(cache: Cache, targetCache: ObleRiaCache) {
        // A size equal to the limit counts as within it, so nothing is evicted.
        if (currentCacheSize.get() <= maxCacheSize) return

        // Only records with a strictly lower accessCount than the target can be evicted in its
        // place.
        val otherCaches = database.cacheDao()
            .getAllCachedVideoCaches() // Exclude already uncached
            .filter { it.accessCount < targetCache.accessCount }

        // Others are evicted only if together they are at least the target's size. Example: target
        // 10 MB, others 4 MB + 3 MB = 7 MB, so the target itself is evicted.
        if (otherCaches.isNotEmpty() && otherCaches.sumOf { it.fileSize } >= targetCache.fileSize) {
            // The counter is rechecked before each candidate, so the list order decides which
            // records go first.
            otherCaches.forEach { storedCache ->
                if (currentCacheSize.get() <= maxCacheSize) return

                // Ensure proper storedCache eviction
                // Clear the file from cache
                cache.removeResource(storedCache.fileUrl)

                // Evict all spans related to this file
                cache.getCachedSpans(storedCache.fileUrl).forEach { span ->
                    cache.removeSpan(span) // Ensure eviction
                }
                // The record is kept and only flagged uncached, so its counters survive for later
                // ranking.
                storedCache.isCached = false
                upsert(storedCache) // Ensure DB is updated
            }
        } else {
            // Clear the file from cache
            cache.removeResource(targetCache.fileUrl)

            // Evict all spans related to this file
            cache.getCachedSpans(targetCache.fileUrl).forEach { span ->
                cache.removeSpan(span) // Ensure eviction
            }
            targetCache.isCached = false
            upsert(targetCache)  // Ensure DB update before proceeding
        }
    }

    /**
     * Get the current timestamp in millis.
     */
    private fun now(): Long = System.currentTimeMillis()

    /**
     * Batch job function
     */
    internal suspend fun batch(cache: Cache, caches: List<ObleRiaCache>) {
        // The time is read afresh for each entry, so late entries in a long list use a slightly
        // later now.
        caches.forEach { storedCache ->
            val now = now()
            // Evict all files not accessed in 7 days
            if (storedCache.lastAccessTime < now - weekForMillis) {
                val spans = cache.getCachedSpans(storedCache.fileUrl)
                // Delete cached file and remove it from cache storage
                if (spans.isNotEmpty()) {
                    // The counter drops through onSpanRemoved for each removed span. The
                    // record is deleted either way.
                    spans.forEach { span -> cache.removeSpan(span) }
                    // Delete the cache from db irrespective of whether it is in cache or not
                }
                delete(storedCache.fileUrl)
            }

            // Once a day, halve accessCount of entries not accessed in 1 day and set lastBatchTime
            else if (storedCache.lastAccessTime < now.minus(dayForMillis) && storedCache.lastBatchTime < now.minus(dayForMillis)) {
                // Don't update lastAccessTime
                if (cache.getCachedSpans(storedCache.fileUrl).firstOrNull() == null)
                    storedCache.isCached = false
                storedCache.lastBatchTime = now
                // Truncates on conversion, so 5 becomes 2 and 1 becomes 0.
                storedCache.accessCount = (storedCache.accessCount * 0.5).toInt()
                upsert(storedCache)
            }
        }
    }

    /**
     * Evict a cache based on its spans.
     * @param cache The cache instance holding the spans.
     * @param obleRiaCache The cache of which the spans needs to be evicted
     */
    fun evictCache(cache: Cache, obleRiaCache: ObleRiaCache) {
        // Does not adjust currentCacheSize itself.
        cache.getCachedSpans(obleRiaCache.fileUrl).forEach { span ->
            cache.removeSpan(span)
        }
        obleRiaCache.isCached = false
        // Blocks the calling thread until the record is stored, because this function is not
        // suspending.
        runBlocking { upsert(obleRiaCache) }
    }

    /**
     * Delete the cache record from the db.
     * @param url The cache's url, which will be used as key.
     */
    internal suspend fun delete(url: String) {
        database.cacheDao().delete(url)
    }

    /**
     * Get the cache record from the db, based on the params.
     * @param url The cache's url, which will be used as key.
     */
    internal suspend fun getCache(url: String): ObleRiaCache? {
        return database.cacheDao().getCache(url)
    }

    /**
     * On cache initialized.
     */
    override fun onCacheInitialized() {
        runBlocking {
            // Rebuilt only from database rows flagged as cached, replacing any earlier value.
            currentCacheSize.set(database.cacheDao().getAllCachedVideoCaches().sumOf { c -> c.fileSize })
        }
    }

    /**
     * On start file.
     */
    override fun onStartFile(cache: Cache, key: String, position: Long, length: Long) {
        // No-op
    }

    /**
     * On span added.
     */
    override fun onSpanAdded(cache: Cache, span: CacheSpan) {
        runBlocking {

            // A missing record is created here, so the size bookkeeping below always has a row.
            val storedCache = getCache(span.key) ?: ObleRiaCache(span.key, 1, span.lastTouchTimestamp, span.lastTouchTimestamp, 0L, 1, true)

            // This means that previously cached file had been evicted
            if (storedCache.fileSize != span.position)
                // The size restarts from zero and then grows by span.length. Example: stored 8,
                // span.position 3, span.length 2 gives fileSize 2.
                storedCache.fileSize = 0

            // Add encountered or existing size to current cache size
            currentCacheSize.addAndGet(span.length)

            // Update the fileSize accordingly
            storedCache.fileSize = storedCache.fileSize.plus(span.length)


            // Updating before evictor starts
            if (span.position != 0L && !storedCache.isCached) {
                // Check if file is already uncached because it has been evicted
                cache.removeResource(span.key) // Clear if partially cached
                // Evict the existing spans
                cache.removeSpan(span)
                upsert(storedCache)
                return@runBlocking
            } else {
                storedCache.isCached = true
                upsert(storedCache)
            }

            // Do not call evict cache if span size is exactly 5MB
            if (span.length != 5 * 1024 * 1024L)
                evictCaches(cache, storedCache)
        }
    }

    /**
     * On span removed.
     */
    override fun onSpanRemoved(cache: Cache, span: CacheSpan) {
        currentCacheSize.addAndGet(-span.length)
    }

    /**
     * On span touched.
     */
    override fun onSpanTouched(cache: Cache, oldSpan: CacheSpan, newSpan: CacheSpan) {
        // No-op
    }

    /**
     * Check if cache requires span touches.
     */
    override fun requiresCacheSpanTouches(): Boolean {
        // Returning false means the cache need not report span touches, so onSpanTouched does
        // nothing.
        return false
    }

    /**
     * Upsert the cache record into the db.
     * @param cache The cache record to be stored in the db.
     */
    internal suspend fun upsert(cache: ObleRiaCache) {
        database.cacheDao().upsert(cache)
    }
}
