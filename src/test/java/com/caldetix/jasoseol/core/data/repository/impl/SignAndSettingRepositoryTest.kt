package com.caldetix.jasoseol.core.data.repository.impl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.core.logger.ResponseException400
import com.caldetix.jasoseol.core.logger.ResponseException401
import com.caldetix.jasoseol.core.model.model.AlarmSetting
import com.caldetix.jasoseol.core.network.ApiProviderImpl
import com.caldetix.jasoseol.core.network.RetrofitFactory
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.pref.SharedPreferenceManagerImpl
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.ContextResourceProvider
import server.BackendServer

/**
 * The sign-in and alarm-setting repositories as the app joins them (preference store, Retrofit
 * with its header interceptor, ApiProviderImpl) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignAndSettingRepositoryTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val pref = SharedPreferenceManagerImpl(context)
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    private val api = ApiProviderImpl(RetrofitFactory.create(gson, server.baseUrl, pref), ContextResourceProvider(context), gson)
    private val sign = SignRepositoryImpl(api, pref)
    private val settings = AlarmSettingRepositoryImpl(api)

    @Before fun runOnTheCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    // blockingGet wraps checked exceptions in a RuntimeException.
    private fun <T : Any> Single<T>.failure(): Throwable = runCatching { blockingGet() }.exceptionOrNull()!!
        .let { if (it.javaClass == RuntimeException::class.java) it.cause!! else it }

    @Test fun storedTokenSignsLaterCallsAndWhatIsSetIsReadBack() {
        assertTrue(settings.getAlarmSetting().failure() is ResponseException401)

        val token = sign.signUpWithEmail("repo.user@example.com", "secret-pass").blockingGet()
        assertEquals(token.token, pref.getValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], ""))

        settings.updateAlarmSetting(mapOf("chat" to false, "schedule" to false)).blockingGet()
        assertEquals(AlarmSetting(noti = true, recommend = true, fitRecruit = true, schedule = false, chat = false), settings.getAlarmSetting().blockingGet())
    }

    @Test fun refusedSignInKeepsTheStoredTokenAndCarriesTheServerCode() {
        val token = sign.signUpWithEmail("second.user@example.com", "secret-pass").blockingGet().token

        val refused = sign.loginWithEmail("second.user@example.com", "wrong").failure() as ResponseException400
        assertEquals("INVALID_PASSWORD", refused.detail?.code)
        assertEquals(token, pref.getValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], ""))
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun start() {
            server = BackendServer.start(0)
        }

        @AfterClass @JvmStatic fun stop() {
            server.stop()
        }
    }
}
