package com.obleria.sdk.utils

import android.content.Context
import android.content.pm.PackageInfo
import com.obleria.sdk.BuildConfig
import com.obleria.sdk.R
import com.obleria.sdk.exception.ObleRiaException
import com.obleria.sdk.exception.ObleRiaResponseCodeException
import com.obleria.sdk.model.ErrorLog
import com.obleria.sdk.model.Secure
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.network.DefaultNetworkClient
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

import java.net.UnknownHostException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json

/** The SDK's JSON: responses may carry keys this version does not know. */
@JvmField
internal val json = Json { ignoreUnknownKeys = true }

internal fun getJson(): Json = json

/**
 * The ad server's base URL (setting `R.string.obleria_ad_server_url`), ending in "/"; the request
 * and error-log paths are appended to it.
 */
internal fun adServerUrl(context: Context): String = context.getString(R.string.obleria_ad_server_url)

internal fun getPackageInfo(context: Context): PackageInfo =
    context.packageManager.getPackageInfo(context.packageName, 0)

/** The secure request field: its JSON, gzip-compressed, AES-encrypted and URL-safe Base64. */
internal fun Secure.aesEncode(): String = encrypt(json.encodeToString(Secure.serializer(), this))

/** An error log in the same form as [aesEncode]. */
internal fun logAesEncode(errorLog: ErrorLog): String = encrypt(json.encodeToString(ErrorLog.serializer(), errorLog))

private fun encrypt(text: String): String {
    val key = BuildConfig.SECURE_KEY.toByteArray()
    val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
    return Base64Util.encode(iv + cipher.doFinal(ByteUtil.compress(text.toByteArray())))
}

/**
 * Collects this flow apart from the collector and fails with a [SocketTimeoutException] when it
 * has not finished within [timeoutMillis]; a blocking upstream (an HTTP call) is left behind.
 */
internal fun <T> Flow<T>.takeUntilTimeout(timeoutMillis: Long): Flow<T> = flow {
    val upstream = CoroutineModule.coroutineScope.async(CoroutineModule.ioDisPatcher) { toList() }
    val values = try {
        withTimeout(timeoutMillis) { upstream.await() }
    } catch (e: TimeoutCancellationException) {
        upstream.cancel()
        throw SocketTimeoutException("No response within $timeoutMillis ms")
    }
    values.forEach { emit(it) }
}

/**
 * The SDK's error for any failure: timeouts, lost connections and HTTP codes get their
 * [AdErrorCode]; anything else is UNKNOWN with its own message.
 */
internal fun Throwable.toObleRiaException(context: Context? = null): ObleRiaException {
    if (this is ObleRiaException) return this
    val code = when (this) {
        is SocketTimeoutException, is TimeoutCancellationException -> AdErrorCode.TIME_OUT
        is ObleRiaResponseCodeException -> when (responseCode) {
            HttpURLConnection.HTTP_BAD_REQUEST -> AdErrorCode.BAD_REQUEST
            HttpURLConnection.HTTP_INTERNAL_ERROR -> AdErrorCode.INTERNAL_SERVER_ERROR
            else -> AdErrorCode.UNKNOWN
        }
        is UnknownHostException, is ConnectException -> AdErrorCode.NOT_CONNECTED_INTERNET
        is IOException -> if (context != null && !ErrorLog.checkOnlineStatus(context)) AdErrorCode.NOT_CONNECTED_INTERNET else AdErrorCode.UNKNOWN
        else -> AdErrorCode.UNKNOWN
    }
    val message = if (code == AdErrorCode.UNKNOWN) message ?: code.message else code.message
    return ObleRiaException(ObleRiaAdError(code.code, message), this)
}

/** Reads the body of a successful GET, or null for any other answer. */
internal fun readBytes(url: String): ByteArray? {
    val connection = DefaultNetworkClient().get(url, true)
    return try {
        if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.use { it.readBytes() } else null
    } finally {
        connection.disconnect()
    }
}
