/*
 * Fetches ads for a placement over HTTP and turns the reply into a NestAdResponseState: success,
 * insufficient ads or error. getDataInfoTask builds the request URL, records the request as an
 * ActionLog row, runs one network call inside a flow, and maps the HTTP code and the decoded JSON
 * body to a result or an AdErrorCode. Failures thrown inside the flow, and error codes collected
 * without a result, both end in reportError. reportError passes reportable errors and their log to
 * the global exception handler, and deletes the log row otherwise. When the flow finishes without
 * throwing, the log row is deleted before the result or error is returned.
 */
package com.obleria.sdk.utils

import android.content.Context
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.exception.ObleRiaException
import com.obleria.sdk.exception.ObleRiaResponseCodeException
import com.obleria.sdk.model.VastModelResponse
import com.obleria.sdk.model.error.AdErrorCode
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.model.response.NestAdResponseState
import com.obleria.sdk.model.response.ObleRiaResponse
import com.obleria.sdk.network.DefaultNetworkClient
import com.obleria.sdk.network.NestAdUrlBuilder
import com.obleria.sdk.network.NetworkClient
import com.obleria.sdk.network.UrlBuilder
import com.obleria.sdk.room.ActionLog
import com.obleria.sdk.room.ActionLogDao
import com.obleria.sdk.room.ActionLogDatabase
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

object NestAdHttpCall {

    /**
     * Runs entirely on CoroutineModule.ioDisPatcher, and callers can replace the defaulted network
     * client, DAO and URL builder. adCount goes both to the URL builder and to isSuccess and
     * isInsufficientAds, so the reply is judged against the number of ads requested.
     */
    internal suspend fun getDataInfoTask(
        context: Context,
        placementCode: String,
        creativeSpecCodes: List<String>,
        adRequest: ObleRiaAdRequest,
        adCount: Int = 1,
        networkClient: NetworkClient = DefaultNetworkClient(),
        actionLogDao: ActionLogDao? = ActionLogDatabase.getInstance(context)?.actionLogDao(),
        urlBuilder: UrlBuilder = NestAdUrlBuilder()
    ): NestAdResponseState = withContext(CoroutineModule.ioDisPatcher) {

        // Set inside onEach. It can be read after the inner withContext because that block returns
        // only once the job started by launchIn has finished.
        var result: NestAdResponseState? = null
        // This writes the request's gender, login id and age into the shared
        // ObleRia.obleRiaUserField object itself, so they stay there after this call.
        val obleRiaUserField = ObleRia.obleRiaUserField.apply {
            gender = adRequest.genderToDelivery()
            loginId = adRequest.publisherProvidedId
            age = adRequest.age
        }
        // Stays UNKNOWN unless a response code or status changes it, so a run in which onEach
        // never executes is reported as UNKNOWN.
        var errorCode: AdErrorCode = AdErrorCode.UNKNOWN
        var adResponseData: String? = null
        val serverUrl =
            urlBuilder.buildRequestUrl(
                placementCode, creativeSpecCodes, adRequest, adCount, obleRiaUserField
            )

        // The URL is stored as both adRequest and requestUrl, and adResponse starts empty and is
        // filled only on HTTP 200.
        var actionLog = ActionLog(
            adRequest = serverUrl,
            adResponse = "",
            placementCode = placementCode,
            timeoutValue = adRequest.httpTimeoutMillis,
            requestUrl = serverUrl
        )
        // The timeout passed is httpTimeoutMillis, or 1000 ms when that is null. Any exception
        // from the launched flow job, whether from the network, JSON, XML or the response-code
        // branch, fails the inner withContext and is caught below.
        try {
            // fetch
            withContext(CoroutineModule.ioDisPatcher) {
                // http request
                flow { emit(networkClient.get(serverUrl, false)) }
                    .takeUntilTimeout(adRequest.httpTimeoutMillis?.toLong() ?: 1000L)
                    .onStart {
                        // The id returned by upsert is copied into actionLog so that later
                        // deleteById calls target the same row. With no DAO, the id keeps its
                        // default value.
                        if (actionLogDao != null) {
                            actionLog = actionLog.copy(id = actionLogDao.upsert(actionLog))
                        }
                    }
                    // rethrow so that the surrounding try handles the failure
                    .catch { e -> throw e }
                    .onEach { httpUrlConnection ->
                        try {
                            //read requested data
                            when (httpUrlConnection.responseCode) {
                                HttpURLConnection.HTTP_OK -> {
                                    // Lines are read one at a time and each gets a trailing
                                    // newline, so a body with lines "a" and "b" becomes "a\nb\n".
                                    val responseBody = httpUrlConnection.inputStream.use { inputStream ->
                                        val reader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))

                                        val body = StringBuilder()
                                        var line: String? = reader.readLine()
                                        while (line != null) {
                                            body.append(line).append("\n")
                                            line = reader.readLine()
                                        }
                                        body.toString()
                                    }

                                    // This upsert writes the log as it stands before adResponse is
                                    // set on the next line.
                                    actionLogDao?.upsert(actionLog)
                                    actionLog = actionLog.copy(adResponse = responseBody)
                                    adResponseData = responseBody

                                    // A body that fails to decode throws here and ends in
                                    // manageException.
                                    var obleRiaResponse =
                                        json.decodeFromString(ObleRiaResponse.serializer(), responseBody)

                                    val creatives = obleRiaResponse.creatives
                                    if (!creatives.isNullOrEmpty()) {
                                        // Creatives whose vast text is null, or for which
                                        // XmlTools.stringToDocument returns null, are kept
                                        // unchanged. The others gain a VastModelResponse built
                                        // from the parsed document.
                                        val updatedCreatives = creatives.map { creative ->
                                            val content = creative.vast
                                            if (content != null) {
                                                XmlTools.stringToDocument(content)
                                                    ?.let { doc -> creative.copy(vastModelResponse = VastModelResponse(doc)) }
                                                    ?: creative
                                            } else creative
                                        }
                                        obleRiaResponse = obleRiaResponse.copy(creatives = updatedCreatives)
                                    }

                                    // A non-null status takes precedence over the creatives: it
                                    // becomes the error code even when creatives are present, and
                                    // result stays null.
                                    val status = obleRiaResponse.status
                                    if (status != null) {
                                        errorCode = AdErrorCode.Companion.of(status)
                                    } else if (obleRiaResponse.isSuccess(adCount)) {
                                        result = NestAdResponseState.Success(obleRiaResponse, actionLog)
                                    } else if (obleRiaResponse.isInsufficientAds(adCount)) {
                                        result = NestAdResponseState.InsufficientAds(obleRiaResponse, actionLog)
                                    } else {
                                        errorCode = AdErrorCode.NO_ADS
                                    }
                                }
                                HttpURLConnection.HTTP_BAD_REQUEST -> {
                                    errorCode = AdErrorCode.BAD_REQUEST
                                }
                                HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                                    errorCode = AdErrorCode.INTERNAL_SERVER_ERROR
                                }
                                else -> {
                                    // Any other code throws. For example, 404 with message "Not
                                    // Found" gives "Not Found HTTP response code: 404", and a
                                    // blank message gives just "HTTP response code: 404".
                                    val responseMessage = httpUrlConnection.responseMessage
                                    val errorMessage = if (!responseMessage.isNullOrBlank()) {
                                        "$responseMessage HTTP response code: ${httpUrlConnection.responseCode}"
                                    } else {
                                        "HTTP response code: ${httpUrlConnection.responseCode}"
                                    }
                                    throw ObleRiaResponseCodeException(httpUrlConnection.responseCode, errorMessage)
                                }
                            }
                        } finally {
                            // Runs for every response code, including the throwing branch and
                            // failed JSON decoding.
                            httpUrlConnection.disconnect()
                        }
                    }
                    .flowOn(CoroutineModule.ioDisPatcher)
                    .launchIn(this)
            }
        } catch (e: Exception) {
            // Exceptions skip the deleteById below, and reportError decides whether the log row is
            // kept.
            return@withContext manageException(e, actionLog, context, actionLogDao)
        }
        // Reached only when the flow finished without throwing. The row is therefore removed even
        // when an error code is about to be reported with this log.
        actionLogDao?.deleteById(actionLog.id)
        result ?: run {

            //report the collected adErrorCode when there is no result
            val exception =
                ObleRiaException(ObleRiaAdError(errorCode.code, errorCode.message))
            // Builds the error from the collected code and message, so HTTP 400, HTTP 500, a
            // server status or NO_ADS all take the same reporting path as thrown exceptions.
            reportError(exception, actionLog, actionLogDao)
        }
    }

    private fun manageException(
        exception: Exception,
        actionLog: ActionLog,
        context: Context,
        actionLogDao: ActionLogDao?

    ): NestAdResponseState.Error {
        // toObleRiaException turns any exception into the SDK's error type, using the context,
        // before the shared reporting path.
        return reportError(exception.toObleRiaException(context), actionLog, actionLogDao)
    }

    private fun reportError(
        exception: ObleRiaException,
        actionLog: ActionLog,
        actionLogDao: ActionLogDao?

    ): NestAdResponseState.Error {
        // shouldReport on the exception's code chooses between forwarding to the global handler,
        // which also receives the log, and deleting the log row. Both paths return the same Error
        // state wrapping the exception's adError.
        if (AdErrorCode.Companion.of(exception.errorCode).shouldReport()) {
            ObleRia.globalExceptionHandler?.caughtException(exception, actionLog)
        } else {
            actionLogDao?.deleteById(actionLog.id)
        }
        return NestAdResponseState.Error(exception.adError)
    }


}
