/*
 * Exposes the toMySchedules conversion as a stateless RxJava Function, so a Single of
 * ResponseMySchedules can be turned into MySchedules with map(MySchedulesMapper).
 */
package com.caldetix.jasoseol.core.data.repository.impl

import app.mapper.toMySchedules
import com.caldetix.jasoseol.core.model.model.MySchedules
import com.caldetix.jasoseol.core.network.dto.ResponseMySchedules
import io.reactivex.rxjava3.functions.Function

object MySchedulesMapper : Function<ResponseMySchedules, MySchedules> {
	override fun apply(response: ResponseMySchedules): MySchedules = response.toMySchedules()
}
