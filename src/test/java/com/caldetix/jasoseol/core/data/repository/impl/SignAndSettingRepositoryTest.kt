/*
 * Checks SignRepositoryImpl and AlarmSettingRepositoryImpl against the server set up by
 * BackendRepositoryTest. A signed-up user's token is stored and sent with later calls, while a
 * refused login leaves the stored token alone. failure unwraps the exception a Single ends with,
 * so tests can check its class. Each test signs up with a different email on the server the class
 * shares.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.logger.ResponseException400
import com.caldetix.jasoseol.core.logger.ResponseException401
import com.caldetix.jasoseol.core.model.model.AlarmSetting
import com.caldetix.jasoseol.core.network.ApiProviderImpl
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The sign-in and alarm-setting repositories as the app joins them (preference store, Retrofit
 * with its header interceptor, ApiProviderImpl) against the backend stand-in.
 */
class SignAndSettingRepositoryTest : BackendRepositoryTest() {
    /**
     * Shares api and pref with settings, so a token stored at sign-up is seen by the alarm calls.
     */
    private val sign = SignRepositoryImpl(api, pref)
    private val settings = AlarmSettingRepositoryImpl(api)

    // blockingGet wraps checked exceptions in a RuntimeException.
    private fun <T : Any> Single<T>.failure(): Throwable = runCatching { blockingGet() }.exceptionOrNull()!!
        .let { if (it.javaClass == RuntimeException::class.java) it.cause!! else it }

    @Test fun storedTokenSignsLaterCallsAndWhatIsSetIsReadBack() {
        // Before any sign-up no token is stored, so the settings call fails with a 401.
        assertTrue(settings.getAlarmSetting().failure() is ResponseException401)

        val token = sign.signUpWithEmail("repo.user@example.com", "secret-pass").blockingGet()
        // Sign-up stores the returned token under AUTHENTICITY_TOKEN.
        assertEquals(token.token, pref.getValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], ""))

        // Only chat and schedule are sent; the other three settings come back true.
        settings.updateAlarmSetting(mapOf("chat" to false, "schedule" to false)).blockingGet()
        assertEquals(AlarmSetting(noti = true, recommend = true, fitRecruit = true, schedule = false, chat = false), settings.getAlarmSetting().blockingGet())
    }

    @Test fun refusedSignInKeepsTheStoredTokenAndCarriesTheServerCode() {
        val token = sign.signUpWithEmail("second.user@example.com", "secret-pass").blockingGet().token

        // The wrong password fails with a 400 whose detail carries the server's code. The cast
        // fails the test on any other exception.
        val refused = sign.loginWithEmail("second.user@example.com", "wrong").failure() as ResponseException400
        assertEquals("INVALID_PASSWORD", refused.detail?.code)
        // The failed login must neither overwrite nor clear the token from sign-up.
        assertEquals(token, pref.getValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], ""))
    }

}
