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
import s9.m_2
import s9.t_2

internal class AlarmSettingRepositoryImpl(
    api: ApiProvider
) : ApiProvider by api, AlarmService {

    private val settingApi = api.createService(SettingApi::class.java)

    override fun getAlarmSetting(): t_2<AlarmSetting> =
        settingApi.getAlarmSetting().applyMaybe()
            .x(ResponseAlarmSetting::toAlarmSetting)

    /**
     * Sends params as a JSON body to the updateAlarmSetting endpoint and maps no response.
     */
    override fun observeAlarmSetting(params: Map<String, Any>): m_2<Unit> =
        settingApi.updateAlarmSetting(params.toJsonBody()).applySingle()

    /**
     * Uses the setAlarmSetting endpoint, not the one observeAlarmSetting uses, and converts the
     * reply to RetReceiver.
     */
    override fun updateAlarmSetting(params: Map<String, Any>): t_2<RetReceiver> =
        settingApi.setAlarmSetting(params.toJsonBody()).applyMaybe()
            .x(ResponseRetReceiver::toRetReceiver)
}
