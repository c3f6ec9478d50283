/*
 * Keeps image files on disk, each named by the hash of its URL, with one database row per URL that
 * tracks access count, size and times. It also builds a SimpleCache for video with a custom
 * evictor. initialize must run first, since it sets the directories, database and cache that every
 * other method uses. Database and file work mostly runs on IO coroutines. batch runs at startup
 * and whenever an activity resumes; it ages the access counts and removes entries that have been
 * idle for over a week.
 */
package com.obleria.sdk.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Environment
import androidx.media3.datasource.cache.SimpleCache
import com.obleria.sdk.room.ObleRiaCache
import com.obleria.sdk.room.ObleRiaCacheDatabase
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * One day is 86400000 ms. weekForMillis is 604800000 ms, which still fits in an Int.
 */
const val dayForMillis = 24 * 60 * 60 * 1000
 const val weekForMillis = 7 *  24 * 60 * 60 * 1000

object CacheManager {
    private lateinit var imageCacheDir: File
    private lateinit var videoCacheDir: File
    private lateinit var database: ObleRiaCacheDatabase
    private var videoCacheSize = 0L
    private var imageCacheSize = 0L
    private const val MAX_CACHE_SIZE = 150L * 1024 * 1024 // 150 MB

    lateinit var cache: SimpleCache
    internal lateinit var cacheEvictor: CustomCacheEvictor
    /**
     * This is set only at the end of initialize, so a call that throws earlier leaves it false and
     * a later call runs the whole setup again.
     */
    internal var initializationSuccessful: AtomicBoolean = AtomicBoolean(false)

    private fun getAvailableStorage(): Long {
        return Environment.getExternalStorageDirectory().freeSpace
    }

    fun initialize(context: Context) {
        if (initializationSuccessful.get()) return

        database = ObleRiaCacheDatabase.getInstance(context)

        videoCacheDir = File(context.filesDir, ".obleria/videoCache")
        imageCacheDir = File(context.filesDir, ".obleria/imageCache")

        val availableStorage = getAvailableStorage()

        // 1% of the free space when it is small, otherwise the fixed maximum
        val cacheSize = if (availableStorage <= MAX_CACHE_SIZE) {
            (availableStorage * 0.01).toLong()
        } else {
            MAX_CACHE_SIZE
        }

        val cacheRatio = cacheSize.toDouble()

        // With 100 MB free, the total is 1048576 bytes, split into 786432 for video and 262144 for
        // images. With more than 150 MB free, the total is 157286400 bytes, split into 117964800
        // and 39321600.
        videoCacheSize = (0.75 * cacheRatio).toLong()
        imageCacheSize = (cacheRatio * 0.25).toLong()

        if (!videoCacheDir.exists()) {
            videoCacheDir.mkdirs()
        }

        if (!imageCacheDir.exists()) {
            imageCacheDir.mkdirs()
        }

        cacheEvictor = CustomCacheEvictor(database, videoCacheSize)
        cache = SimpleCache(videoCacheDir, cacheEvictor)

        // batch only launches its work on a new scope and returns at once, so this blocking call
        // waits for the launch, not for the pass itself.
        runBlocking {
            withContext(Dispatchers.IO) {
                batch()
            }
        }

        val application = context.applicationContext as? Application
        // Every resume of any activity starts another batch pass. If the context does not lead to
        // an Application, no callback is registered.
        application?.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                batch()
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })

        initializationSuccessful.set(true)
    }

    /**
     * Reads the file on the calling thread and returns null if none exists. The access count
     * update runs separately and may finish after this returns.
     */
    fun getResource(url: String): ByteArray? {

        CoroutineScope(Dispatchers.IO).launch {
            updateAccessCount(url)
        }

        val cacheFile = File(imageCacheDir, url.hashCode().toString())
        return if (cacheFile.exists()) {
            cacheFile.readBytes()
        } else {
            null
        }

    }

    private suspend fun updateAccessCount(url: String) {
        val cache = database.cacheDao().getCache(url)

        if (cache != null) {
            cache.accessCount += 1
            cache.lastAccessTime = System.currentTimeMillis()

            database.cacheDao().upsert(cache)
        }
    }

    fun addResource(url: String, data: ByteArray) {
        CoroutineScope(Dispatchers.IO).launch {
            val cacheFile = File(imageCacheDir, url.hashCode().toString())

            val caches = database.cacheDao().getAllImageCaches().filter {
                it.isCached
            }

            val cacheSize = caches.sumOf {
                it.fileSize
            }

            var cache = database.cacheDao().getCache(url)

            // A new row starts with an access count of 1. It is saved only further down, either
            // because the file already exists or because the data gets stored.
            if (cache == null) {
                cache = ObleRiaCache(
                    fileUrl = url,
                    accessCount = 0,
                    lastAccessTime = System.currentTimeMillis(),
                    lastBatchTime = System.currentTimeMillis(),
                    fileSize = data.size.toLong(),
                    isCached = false
                )

                cache.accessCount += 1
                cache.lastAccessTime = System.currentTimeMillis()
            }

            if (cacheFile.exists()) {
                cache.isCached = true
                database.cacheDao().upsert(cache)
                return@launch
            }


            // Suppose the budget is 262144 bytes and 200000 bytes are already cached. Adding 50000
            // bytes gives 250000, which is under the budget, so the file is written directly.
            // Adding 70000 bytes goes over, so manage decides.
            if (cacheSize + data.size < imageCacheSize) {
                upsert(cacheFile, data, cache)
            } else {
                if (manage(caches, data, cache)) {
                    upsert(cacheFile, data, cache)
                }
            }
        }
    }

    private suspend fun upsert(cacheFile: File, data: ByteArray, cache: ObleRiaCache) {

        cache.isCached = true
        database.cacheDao().upsert(cache)
        cacheFile.writeBytes(data)
    }

    /**
     * Deletes cached images whose access count is lower than the incoming entry's, lowest first,
     * until the total plus the new data fits the budget. Returns false only when there is no such
     * entry. Otherwise it returns true, even if not enough space was freed. Rows whose file is
     * missing are left alone.
     */
    private suspend fun manage(
        caches: List<ObleRiaCache>, data: ByteArray, cache: ObleRiaCache
    ): Boolean {
        var cacheSize = 0L

        val evictableCaches = caches.filter {
            it.accessCount < cache.accessCount
        }

        caches.forEach {
            cacheSize += it.fileSize
        }

        if (evictableCaches.isEmpty()) {
            return false
        }

        val sortedEvictableCaches = evictableCaches.sortedBy { it.accessCount }

        sortedEvictableCaches.forEach {
            if (cacheSize + data.size > imageCacheSize) {
                val file = File(imageCacheDir, it.fileUrl.hashCode().toString())
                if (file.exists()) {
                    cacheSize -= it.fileSize
                    file.delete()
                    database.cacheDao().delete(it.fileUrl)
                }
            }
        }

        return true
    }

    /**
     * Rows idle for over a week lose both file and row. Rows idle for over a day and not processed
     * in the last day have their count halved, and are marked uncached if their file is gone.
     * Finally, the video rows and the video cache are handed to the evictor.
     */
    fun batch() {
        CoroutineScope(Dispatchers.IO).launch {
            database.cacheDao().getAllImageCaches().forEach {
                val currentTime = System.currentTimeMillis()

                if (it.lastAccessTime < currentTime - weekForMillis) {
                    val file = File(imageCacheDir, it.fileUrl.hashCode().toString())
                    if (file.exists()) {
                        file.delete()
                    }

                    database.cacheDao().delete(it.fileUrl)
                    return@forEach
                }

                // After one idle day (86400000 ms) the access count is halved, once a day, for
                // example from 5 to 2.
                if (it.lastAccessTime < currentTime - dayForMillis &&
                    it.lastBatchTime < currentTime - dayForMillis
                ) {
                    if (!File(imageCacheDir, it.fileUrl.hashCode().toString()).exists()) {
                        it.isCached = false
                    }

                    it.lastBatchTime = currentTime
                    it.accessCount = (it.accessCount * 0.5).toInt()
                    database.cacheDao().upsert(it)
                }
            }

            val videoCacheList = database.cacheDao().getAllVideoCaches()

            cacheEvictor.batch(cache, videoCacheList)
        }
    }

    /**
     * Empties both directories and then blocks until every database row is deleted. initialize
     * must have run before this is called.
     */
    fun clean() {
        imageCacheDir.deleteRecursively()
        videoCacheDir.deleteRecursively()
        imageCacheDir.mkdirs()
        videoCacheDir.mkdirs()
        runBlocking {
            database.cacheDao().deleteAll()
        }
    }
}
