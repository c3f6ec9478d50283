/*
 * Builds a Retrofit instance with Gson body conversion, enum-to-string parameter conversion and
 * RxJava3 call adapters. When a PreferenceStore is given, it also attaches an OkHttp client whose
 * interceptor stamps device, request-id and token headers on each request.
 */
package com.caldetix.jasoseol.core.network

import android.os.Build
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.google.gson.Gson
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import logging.Logger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import preference.PreferenceStore
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    fun create(
        gson: Gson,
        baseUrl: String,
        pref: PreferenceStore? = null
    ): Retrofit {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(EnumNameConverterFactory())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .callbackExecutor(
                ThreadPoolExecutor(
                    5, 30, 15, TimeUnit.SECONDS, SynchronousQueue()
                )
            )

        // Without a store, Retrofit uses its default client, with no added headers and default
        // timeouts.
        pref?.run { builder.client(pref.createClient()) }

        return builder.build()
    }

    private fun PreferenceStore.createClient() = OkHttpClient.Builder()
        .readTimeout(60_000L, TimeUnit.MILLISECONDS)
        .connectTimeout(60_000L, TimeUnit.MILLISECONDS)
        .addInterceptor(HeaderInterceptor(this))
        .build()

    class HeaderInterceptor(private val pref: PreferenceStore) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Tokens are read on every request, so a changed token applies to the next call. A
            // whitespace-only token is sent as empty.
            val authenticity_token = pref.getValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], "")
                .ifBlank { "" }

            val push_token = pref.getValue(PreferenceKeys[PreferenceKeys.PUSH_TOKEN], "")

            val originRequest = chain.request()
            val originMethod = originRequest.method
            val requestBody = originRequest.body
            val url = originRequest.url
            // addHeader appends rather than replacing a same-named header already present, and
            // X-Request-ID gets a new UUID per request.
            val request = originRequest.newBuilder()
                .addHeader("Device-Type", "Android")
                .addHeader("Os-Version", Build.VERSION.RELEASE)
                .addHeader(
                    "User-Agent",
                    "jasoseol-Android/3.9.54/RELEASE/${Build.BRAND}-${Build.MODEL}-${Build.VERSION.SDK_INT}/${Build.VERSION.RELEASE}"
                )
                .addHeader("X-Request-ID", UUID.randomUUID().toString())
                .addHeader("User-Token", authenticity_token)
                .addHeader("Push-Token", push_token)
                .method(originMethod, requestBody).build()

            return try {
                chain.proceed(request)
            } catch (throwable: Exception) {
                if (throwable is SocketTimeoutException)
                    Logger.logException(SocketTimeoutException("Timeout : $url"))
                throw throwable
            }
        }
    }
}
