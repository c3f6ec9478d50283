/*
 * Exposes toScheduleReceiver as a stateless RxJava Function that turns one
 * ResponseScheduleReceiver into a ScheduleReceiver, ready to pass to an Rx map call.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import app.mapper.toScheduleReceiver
import com.caldetix.jasoseol.core.model.model.ScheduleReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseScheduleReceiver
import io.reactivex.rxjava3.functions.Function

object ScheduleReceiverMapper2 : Function<ResponseScheduleReceiver, ScheduleReceiver> {
	override fun apply(response: ResponseScheduleReceiver): ScheduleReceiver = response.toScheduleReceiver()
}
