/*
 * Implements ApiProvider on an injected Retrofit, a ResourceProvider for content access and a Gson
 * used to parse error bodies. Request helpers turn maps into JSON or plain-text bodies, and turn
 * URIs into "files[]" multipart parts. Each stream wrapper retries on timeout, I/O, server and
 * unknown-host errors. The last error then passes through convertException, which maps HTTP
 * failures to status-specific response exceptions. The Rx wrappers subscribe upstream on the io
 * scheduler and deliver results and errors on the Android main thread.
 */
package com.caldetix.jasoseol.core.network

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import com.caldetix.jasoseol.core.android.fileExtension
import com.caldetix.jasoseol.core.android.mimeType
import com.caldetix.jasoseol.core.android.readBytes
import com.caldetix.jasoseol.core.logger.ResponseException400
import com.caldetix.jasoseol.core.logger.ResponseException401
import com.caldetix.jasoseol.core.logger.ResponseException403
import com.caldetix.jasoseol.core.logger.ResponseException404
import com.caldetix.jasoseol.core.logger.ResponseException409
import com.caldetix.jasoseol.core.logger.ResponseException422
import com.caldetix.jasoseol.core.logger.ResponseException500
import com.caldetix.jasoseol.core.logger.ResponseKnownException
import com.caldetix.jasoseol.core.utils.ioErrorPredicate
import com.caldetix.jasoseol.core.utils.retryCompletable
import com.caldetix.jasoseol.core.utils.retryObservable
import com.caldetix.jasoseol.core.utils.retrySingle
import com.caldetix.jasoseol.core.utils.serverErrorPredicate
import com.caldetix.jasoseol.core.utils.socketTimeoutPredicate
import com.caldetix.jasoseol.core.utils.unknownHostPredicate
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retryWhen
import error.ErrorDetail
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import resource.ResourceProvider
import retrofit2.HttpException
import retrofit2.Retrofit

class ApiProviderImpl(
    private val retrofit: Retrofit,
    private val resourceProvider: ResourceProvider,
    private val gson: Gson
) : ApiProvider {

    /**
     * Uses a new default Gson rather than the constructor's gson, so settings on that instance do
     * not shape this body.
     */
    override fun Map<String, Any?>.toJsonBody(): RequestBody =
        Gson().toJson(this).toRequestBody(ApiProvider.jsonType)

    /**
     * Each value is sent as its toString() in text/plain, so a null value becomes the text "null"
     * and a nested object becomes its toString form.
     */
    override fun Map<String, Any?>.toFieldBodies(): Map<String, RequestBody> =
        mapValues { (_, value) -> value.toString().toRequestBody(ApiProvider.textType) }

    /**
     * A URI is dropped by mapNotNull when its query gives no cursor or an empty one, so the result
     * can be shorter than the input.
     */
    @Throws(IOException::class)
    override fun toMultipartParts(files: List<Uri>): List<MultipartBody.Part> =
        files.mapNotNull { uri ->
            createFilePart(uri, resourceProvider.getContentResolver2())
        }

    override fun <T> Flow<T>.useApi(): Flow<T> {
        // An error is retryable when any of these predicates returns true for it; any other error
        // fails at once.
        val predicates = listOf(
            socketTimeoutPredicate, ioErrorPredicate, serverErrorPredicate, unknownHostPredicate
        )
        val maxRetries = 3L
        val interval = 3L
        // 재시도 가능한 오류일 때만 interval초 뒤 최대 maxRetries회 재시도
        return retryWhen { cause, attempt ->
            if (attempt < maxRetries && predicates.count { it(cause) } > 0) {
                delay(interval * 1000)
                true
            } else {
                false
            }
        }.catch { throw it.convertException() }
    }

    override fun <T : Any> Observable<T>.applyObservable(): Observable<T> {
        val retryPolicy = listOf(
            socketTimeoutPredicate, ioErrorPredicate, serverErrorPredicate, unknownHostPredicate
        )
        // subscribeOn sits upstream of the retry compose, so resubscriptions also start on io.
        // observeOn comes after it, so values and the converted error reach the main thread.
        return this
            .subscribeOn(ioScheduler())
            .compose(retryObservable(retryPolicy) { observableError<T>(it) })
            .observeOn(mainScheduler())
            .unsubscribeOn(ioScheduler())
    }

    /**
     * Retrofit generates an implementation of the annotated interface clazz.
     */
    override fun <T> createService(clazz: Class<T>): T = retrofit.create(clazz)

    override fun toFileParts(files: List<Uri>): List<MultipartBody.Part> {
        return files.map {
            val timeStampFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val mediaType = it.toString().mimeType ?: "*/*"
            // The base name is the last path segment up to its first dot, so "photo.v2.jpg" gives
            // "photo". With no path segment, the current local timestamp is used instead.
            val encodedPart = it.lastPathSegment?.split(".")?.get(0)
            val fileExtension = it.toString().fileExtension
            val requestBody = File(it.path).asRequestBody(mediaType.toMediaTypeOrNull())
            // Every part uses the field name "files[]", with the base name and extension joined by
            // a dot.
            MultipartBody.Part.createFormData("files[]", String.format("%s.%s", encodedPart ?: timeStampFormat.format(Date()), fileExtension), requestBody)
        }
    }

    /**
     * Uses the same scheduling, retry policy and error conversion as applyObservable, for a single
     * value.
     */
    override fun <T : Any> Single<T>.applySingle(): Single<T> {
        val retryPolicy = listOf(
            socketTimeoutPredicate, ioErrorPredicate, serverErrorPredicate, unknownHostPredicate
        )
        return this
            .subscribeOn(ioScheduler())
            .compose(retrySingle(retryPolicy) { singleError<T>(it) })
            .observeOn(mainScheduler())
            .unsubscribeOn(ioScheduler())
    }

    override fun Completable.applyCompletable(): Completable {
        val retryPolicy = listOf(
            socketTimeoutPredicate, ioErrorPredicate, serverErrorPredicate, unknownHostPredicate
        )
        return this
            .subscribeOn(ioScheduler())
            .compose(retryCompletable(retryPolicy) { completableError(it) })
            .observeOn(mainScheduler())
            .unsubscribeOn(ioScheduler())
    }

    private fun mainScheduler() = AndroidSchedulers.mainThread()
    private fun ioScheduler() = Schedulers.io()

    /**
     * Each error helper hands the retry helpers a failed stream that carries the converted
     * exception.
     */
    private fun <T : Any> observableError(throwable: Throwable): Observable<T> =
        Observable.error(throwable.convertException())

    private fun <T : Any> singleError(throwable: Throwable): Single<T> =
        Single.error(throwable.convertException())

    private fun completableError(throwable: Throwable): Completable =
        Completable.error(throwable.convertException())

    /**
     * openInputStream can throw IOException. A null stream, null bytes or a null MIME type fails
     * with NullPointerException through !!.
     */
    @Throws(IOException::class)
    private fun createFilePart(uri: Uri, contentResolver: ContentResolver) =
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToNext()) {
                // Only the first row's display name is used as the part's file name.
                val fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                MultipartBody.Part.createFormData(
                    "files[]",
                    fileName,
                    contentResolver.openInputStream(uri)!!.readBytes()!!
                        .toRequestBody(contentResolver.getType(uri)!!.toMediaType())
                )
            } else {
                null
            }
        }

    /** HTTP 오류를 상태 코드별 응답 예외로 변환한다. */
    private fun Throwable.convertException(): Throwable {
        // The throwable itself is the default result, and only an HttpException is mapped by
        // status.
        var newErrorException = this
        when (newErrorException) {
            is CompositeException -> newErrorException = newErrorException.exceptions.first()
            is HttpException -> {
                // string() consumes the error body, so it is read once here and reused for both
                // parsing and logging.
                val errorBody = newErrorException.response()?.errorBody()?.string()
                // A null body makes Gson return null. Malformed JSON is logged and also gives null
                // detail, while other parse exceptions propagate.
                val errorDetail = try {
                    gson.fromJson(
                        errorBody,
                        ErrorDetail::class.java
                    )
                } catch (e: JsonSyntaxException) {
                    Logger.log(errorBody ?: "")
                    Logger.log(e.toString())
                    null
                }?.run {
                    // Fills a missing code from the HTTP status, so a 404 whose body lacks a code
                    // gets code "404".
                    if (code == null) copy(code = newErrorException.code().toString())
                    else this
                }
                // Branches are checked top to bottom. 400, 401, 403 and 404 carry the detail plus
                // the raw response text. 409, 422 and any code of 500 or more carry the code and
                // detail, so 503 becomes ResponseException500(503, detail). Any other status, such
                // as 429, becomes ResponseKnownException only when a body was parsed; otherwise
                // the original HttpException is returned.
                newErrorException = when {
                    newErrorException.code() == 400 -> ResponseException400(
                        errorDetail, mapOf("Response" to newErrorException.response()?.raw().toString())
                    )
                    newErrorException.code() == 401 -> ResponseException401(
                        errorDetail, mapOf("Response" to newErrorException.response()?.raw().toString())
                    )
                    newErrorException.code() == 403 -> ResponseException403(
                        errorDetail, mapOf("Response" to newErrorException.response()?.raw().toString())
                    )
                    newErrorException.code() == 404 -> ResponseException404(
                        errorDetail, mapOf("Response" to newErrorException.response()?.raw().toString())
                    )
                    newErrorException.code() == 409 -> ResponseException409(
                        newErrorException.code(),
                        errorDetail
                    )
                    newErrorException.code() == 422 -> ResponseException422(
                        newErrorException.code(),
                        errorDetail
                    )
                    newErrorException.code() >= 500 -> ResponseException500(
                        newErrorException.code(),
                        errorDetail
                    )
                    errorDetail != null -> ResponseKnownException(
                        newErrorException.code(),
                        errorDetail,
                        mapOf("Response" to newErrorException.response()?.raw().toString())
                    )
                    else -> newErrorException
                }
            }
            else -> newErrorException
        }
        return newErrorException
    }
}
