/*
 * Reads and writes alarm settings. The two notification paths are POSTs returning Singles, and the
 * read sends no body. The update PATCHes a root-relative path and emits Unit through an
 * Observable.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PATCH

import com.caldetix.jasoseol.core.network.dto.ResponseAlarmSetting
import com.caldetix.jasoseol.core.network.dto.ResponseRetReceiver

import okhttp3.RequestBody

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface SettingApi {

    @POST("notification/get_alarm_setting")
    fun getAlarmSetting(): Single<ResponseAlarmSetting>

    @POST("notification/set_alarm_setting")
    fun setAlarmSetting(
        @Body body: RequestBody
    ): Single<ResponseRetReceiver>

    @PATCH("/api/v1/mobile-alarm-v3s/me")
    fun updateAlarmSetting(
        @Body body: RequestBody
    ): Observable<Unit>
}
