package com.caldetix.jasoseol.core.data.repository.impl

import io.reactivex.rxjava3.functions.Function
import com.caldetix.jasoseol.core.model.model.ScheduleReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseScheduleReceiver
import app.mapper.toScheduleReceiver

/**
 * Exposes toScheduleReceiver as an Rx Function; each response maps to exactly one receiver.
 */
internal object ScheduleReceiverMapper :
    Function<ResponseScheduleReceiver, ScheduleReceiver> {
        override fun apply(value: ResponseScheduleReceiver): ScheduleReceiver {
            return value.toScheduleReceiver()
        }
}
