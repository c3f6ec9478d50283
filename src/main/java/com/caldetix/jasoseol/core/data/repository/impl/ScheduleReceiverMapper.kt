package com.caldetix.jasoseol.core.data.repository.impl

import app.functions.ThrowingFunction
import com.caldetix.jasoseol.core.model.model.ScheduleReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseScheduleReceiver
import app.mapper.toScheduleReceiver

/**
 * Exposes toScheduleReceiver as a ThrowingFunction; each response maps to exactly one receiver.
 */
internal object ScheduleReceiverMapper :
    ThrowingFunction<ResponseScheduleReceiver, ScheduleReceiver> {
        override fun apply(value: ResponseScheduleReceiver): ScheduleReceiver {
            return value.toScheduleReceiver()
        }
}
