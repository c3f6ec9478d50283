package com.caldetix.jasoseol.core.data.repository.impl

import app.mapper.toMySchedules
import com.caldetix.jasoseol.core.model.model.MySchedules
import com.caldetix.jasoseol.core.network.dto.ResponseMySchedules
import app.functions.h_2

/**
 * Stateless singleton mapping ResponseMySchedules to MySchedules, so one instance is shared.
 */
object MySchedulesMapper : h_2<ResponseMySchedules, MySchedules> {
	override fun apply(response: ResponseMySchedules): MySchedules = response.toMySchedules()
}
