/*
 * Posts an analytics log entry as a map serialized into the body; the Completable reports only
 * success or failure.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Completable

interface AnalyticsApi {

    @POST("etc/analytics_log")
    fun analyticsLog(@Body params : HashMap<String, Any>): Completable

}
