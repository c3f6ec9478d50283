/*
 * Sends an inquiry as one multipart POST. Each partMap entry becomes a part named by its key, and
 * each element of files is appended as built. @JvmSuppressWildcards keeps Kotlin's wildcard
 * generics out of the signatures Retrofit inspects.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.Multipart
import retrofit2.http.PartMap
import retrofit2.http.Part
import retrofit2.http.POST

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import io.reactivex.rxjava3.core.Single

interface InquiryApi {

    @Multipart
    @POST("api/v1/contacts")
    fun uploadInquiry(
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part files: List<@JvmSuppressWildcards MultipartBody.Part>
    ): Single<ResponseBody>
}
