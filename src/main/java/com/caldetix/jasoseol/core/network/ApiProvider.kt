/*
 * Declares the network helper contract: it builds JSON, text-field and multipart request bodies
 * from maps and URIs, creates services, and wraps Flow and RxJava streams with retry and error
 * handling, with shared media types in the companion.
 */
package com.caldetix.jasoseol.core.network

import android.net.Uri
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface ApiProvider {
    fun Map<String, Any?>.toJsonBody(): RequestBody
    fun Map<String, Any?>.toFieldBodies(): Map<String, RequestBody>
    @Throws(IOException::class)
    fun toMultipartParts(files: List<Uri>): List<MultipartBody.Part>
    fun <T> Flow<T>.useApi(): Flow<T>
    fun <T : Any> Observable<T>.applyObservable(): Observable<T>
    fun <T> createService(clazz: Class<T>): T
    fun toFileParts(files: List<Uri>): List<MultipartBody.Part>
    fun <T : Any> Single<T>.applySingle(): Single<T>
    fun Completable.applyCompletable(): Completable

    companion object MediaTypes {
        /**
         * Nullable because toMediaTypeOrNull returns null for an unparsable string, so callers
         * receive a MediaType? even for these fixed literals.
         */
        val jsonType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
        val textType: MediaType? = "text/plain".toMediaTypeOrNull()
    }
}
