package com.caldetix.jasoseol.core.data.repository.impl

import app.mapper.toScheduleReceiver
import com.caldetix.jasoseol.core.model.model.ScheduleReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseScheduleReceiver
import app.functions.h_2

/**
 * Stateless singleton; the conversion itself lives in toScheduleReceiver, so field changes belong
 * there.
 */
object ScheduleReceiverMapper2 : h_2<ResponseScheduleReceiver, ScheduleReceiver> {
	override fun apply(response: ResponseScheduleReceiver): ScheduleReceiver = response.toScheduleReceiver()
}
