/*
 * Implements AlarmService on top of a SettingApi built from the injected ApiProvider, to which the
 * rest of ApiProvider is delegated. Each call sends a request, wraps it with applySingle or
 * applyObservable, and where a reply is needed maps the response DTO to its model. Request
 * parameters arrive as a map and are turned into a JSON body.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.AlarmService
import app.mapper.toAlarmSetting
import app.mapper.toRetReceiver
import com.caldetix.jasoseol.core.model.model.AlarmSetting
import com.caldetix.jasoseol.core.model.model.RetReceiver
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.SettingApi
import com.caldetix.jasoseol.core.network.dto.ResponseAlarmSetting
import com.caldetix.jasoseol.core.network.dto.ResponseRetReceiver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class AlarmSettingRepositoryImpl(
    api: ApiProvider
) : ApiProvider by api, AlarmService {

    /**
     * Created once at construction and shared by all three calls.
     */
    private val settingApi = api.createService(SettingApi::class.java)

    override fun getAlarmSetting(): Single<AlarmSetting> =
        settingApi.getAlarmSetting().applySingle()
            .map(ResponseAlarmSetting::toAlarmSetting)

    /**
     * The response is not mapped, so callers only learn completion or failure.
     */
    override fun patchAlarmSetting(params: Map<String, Any>): Observable<Unit> =
        settingApi.updateAlarmSetting(params.toJsonBody()).applyObservable()

    /**
     * Uses the setAlarmSetting endpoint, not the one patchAlarmSetting uses, and converts the
     * reply to RetReceiver.
     */
    override fun updateAlarmSetting(params: Map<String, Any>): Single<RetReceiver> =
        settingApi.setAlarmSetting(params.toJsonBody()).applySingle()
            .map(ResponseRetReceiver::toRetReceiver)
}
