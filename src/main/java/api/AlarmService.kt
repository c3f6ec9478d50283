package api

import com.caldetix.jasoseol.core.model.model.AlarmSetting
import com.caldetix.jasoseol.core.model.model.RetReceiver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface AlarmService {
    /**
     * Takes the same params map type as updateAlarmSetting but returns Observable.
     */
    fun patchAlarmSetting(params: Map<String, Any>): Observable<Unit>
    fun updateAlarmSetting(params: Map<String, Any>): Single<RetReceiver>
    fun getAlarmSetting(): Single<AlarmSetting>
}
