/*
 * Runs a media3 SimpleCache in a temp directory, using the SDK's CustomCacheEvictor with a
 * 100-byte limit. Each test then checks both the cached spans and the cache database rows. write
 * mimics the player's cache sink, and io blocks on a Dispatchers.IO coroutine for every database
 * call. After releases the cache, deletes the directory and empties the table, so the next test
 * starts with no rows.
 */
package com.obleria.sdk.utils

import android.app.Application
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.SimpleCache
import androidx.test.core.app.ApplicationProvider
import com.obleria.sdk.room.ObleRiaCache
import com.obleria.sdk.room.ObleRiaCacheDatabase
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The video cache's rules over a real media3 cache and the cache database: over the size limit,
 * less-watched videos give way to a new one if together they free enough, else the new one is not
 * kept; the batch drops week-old entries and halves the count of day-old ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomCacheEvictorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val database = ObleRiaCacheDatabase.getInstance(context)
    private val dir = Files.createTempDirectory("video-cache").toFile()
    /**
     * 100 bytes: 60 + 60 and 30 + 80 both exceed it, while three 10-byte videos stay under.
     */
    private val evictor = CustomCacheEvictor(database, maxCacheSize = 100)
    /**
     * SimpleCache locks its directory, so the release in close must run before another cache can
     * open one there.
     */
    private val cache = SimpleCache(dir, evictor, StandaloneDatabaseProvider(context))

    @After
    fun close() {
        cache.release()
        dir.deleteRecursively()
        io { database.cacheDao().deleteAll() }
    }

    /**
     * Room queries are run on a background dispatcher, and runBlocking waits for their result.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking { withContext(Dispatchers.IO) { block() } }

    /** Writes a whole video of [size] bytes to the cache as the player's cache sink does. */
    private fun write(key: String, size: Int) {
        // The hole span from startReadWrite is released after the commit, which frees the key for
        // later reads and writes.
        val hole = cache.startReadWrite(key, 0, size.toLong())
        val file: File = cache.startFile(key, 0, size.toLong())
        file.writeBytes(ByteArray(size))
        cache.commitFile(file, size.toLong())
        hole?.let { cache.releaseHoleSpan(it) }
    }

    private fun stored(key: String) = io { database.cacheDao().getCache(key) }

    private fun watched(key: String, count: Int) = io {
        // Both timestamps are now, with quality 1.
        database.cacheDao().upsert(ObleRiaCache(key, count, System.currentTimeMillis(), System.currentTimeMillis(), videoQuality = 1))
    }

    @Test
    fun lessWatchedVideosGiveWayWhenTheyFreeEnough() {
        // old has 0 watches. After new arrives, 60 + 60 = 120 bytes exceeds the limit and old's 60
        // bytes give way, leaving new's 60.
        watched("old", 0)
        write("old", 60)
        write("new", 60)

        assertTrue(cache.getCachedSpans("old").isEmpty())
        assertFalse(stored("old")!!.isCached)
        assertEquals(60L, cache.getCachedBytes("new", 0, 60))
        assertTrue(stored("new")!!.isCached)
    }

    @Test
    fun newVideoIsNotKeptWhenTheLessWatchedOnesAreTooSmall() {
        watched("old", 0)
        write("old", 30)
        // 30 + 80 = 110 bytes exceeds the limit. This time new is the one removed, and old keeps
        // all 30 bytes.
        write("new", 80)

        assertTrue(cache.getCachedSpans("new").isEmpty())
        assertFalse(stored("new")!!.isCached)
        assertEquals(30L, cache.getCachedBytes("old", 0, 30))
    }

    @Test
    fun batchDropsWeekOldVideosAndHalvesTheCountOfDayOldOnes() {
        val now = System.currentTimeMillis()
        write("weekOld", 10)
        write("dayOld", 10)
        write("fresh", 10)
        io {
            val dao = database.cacheDao()
            // 8 days counts as a week old. dayOld is 2 days old with lastBatchTime equal to its
            // access time and 5 accesses. fresh has 5 accesses but is recent.
            dao.upsert(dao.getCache("weekOld")!!.apply { lastAccessTime = now - 8 * 86_400_000L })
            dao.upsert(dao.getCache("dayOld")!!.apply { lastAccessTime = now - 2 * 86_400_000L; lastBatchTime = lastAccessTime; accessCount = 5 })
            dao.upsert(dao.getCache("fresh")!!.apply { accessCount = 5 })
            evictor.batch(cache, dao.getAllVideoCaches())
        }

        assertNull(stored("weekOld"))
        assertTrue(cache.getCachedSpans("weekOld").isEmpty())
        // 5 halved with integer division gives 2.
        assertEquals(2, stored("dayOld")!!.accessCount)
        // The batch moves lastBatchTime to now or later.
        assertTrue(stored("dayOld")!!.lastBatchTime >= now)
        assertEquals(5, stored("fresh")!!.accessCount)
    }
}
