package api

import K9.v_2
import com.caldetix.jasoseol.core.model.model.AlarmSetting
import com.caldetix.jasoseol.core.model.model.RetReceiver
import s9.m_2
import s9.t_2

interface AlarmService {
    /**
     * Takes the same params map type as updateAlarmSetting but returns m_2.
     */
    fun observeAlarmSetting(params: Map<String, Any>): m_2<v_2>
    fun updateAlarmSetting(params: Map<String, Any>): t_2<RetReceiver>
    fun getAlarmSetting(): t_2<AlarmSetting>
}
