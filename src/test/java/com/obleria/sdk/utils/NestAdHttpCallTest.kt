package com.obleria.sdk.utils

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.obleria.sdk.AdServerStandIn
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.response.NestAdResponseState
import com.obleria.sdk.room.ActionLogDatabase
import com.obleria.sdk.room.ActionLogState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * An ad request's outcome by what the ad server answers, and what becomes of the request's row in
 * the action log: dropped once the request is settled, kept for a reported error until the ad
 * server has taken its error log.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NestAdHttpCallTest {
    private val context = AdServerStandIn.context(ApplicationProvider.getApplicationContext())
    private val errorLogs get() = AdServerStandIn.server.store.table("ad_error_logs")
    private val dao get() = ActionLogDatabase.getInstance(context)!!.actionLogDao()

    @Before
    fun initialize() = ObleRia.initialize(context)

    private fun request(placement: String, adCount: Int) = runBlocking {
        NestAdHttpCall.getDataInfoTask(context, placement, listOf("1"), ObleRiaAdRequest.Builder().setHttpTimeoutMillis(5000).build(), adCount)
    }

    private fun pendingLogs() = runBlocking { kotlinx.coroutines.withContext(CoroutineModule.ioDisPatcher) { dao.getActionLogsByState(ActionLogState.NOT_SENT)!! } }

    @Test
    fun answerDecidesSuccessShortfallOrNoAdsAndTheRequestLogIsDropped() {
        val logsBefore = errorLogs.size

        val full = request("main-banner", 2) as NestAdResponseState.Success
        assertEquals(listOf(1000L, 1001L), full.result.creatives!!.mapNotNull { it.adId }.sorted())
        assertEquals("1", full.result.creatives!!.first().creativeSpecCode)

        val short = request("main-banner", 3)
        assertTrue(short is NestAdResponseState.InsufficientAds)

        val none = request("no-such-placement", 1) as NestAdResponseState.Error
        assertEquals(AdErrorCode.NO_ADS.code, none.error.code)

        // none of these is an error to report, and no request row stays behind
        assertEquals(emptyList<Any>(), pendingLogs())
        assertEquals(logsBefore, errorLogs.size)
    }

    @Test
    fun badRequestIsReportedToTheAdServerWhichThenClearsTheRequestLog() {
        val logsBefore = errorLogs.size

        val bad = request("", 1) as NestAdResponseState.Error
        assertEquals(AdErrorCode.BAD_REQUEST.code, bad.error.code)

        val deadline = System.nanoTime() + Duration.ofSeconds(15).toNanos()
        while ((errorLogs.size == logsBefore || pendingLogs().isNotEmpty()) && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(logsBefore + 1, errorLogs.size)
        // the log travels encrypted: nothing of the request stands in it as plain text
        val data = errorLogs.last().get("data").asString
        assertFalse(data.contains("placement-code") || data.contains("Bad request"))
        assertEquals(emptyList<Any>(), pendingLogs())
    }
}
