/*
 * Stateless RxJava Function converting a single schedules response into the MySchedules domain
 * model with toMySchedules.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MySchedules
import com.caldetix.jasoseol.core.network.dto.ResponseMySchedules
import io.reactivex.rxjava3.functions.Function
import app.mapper.toMySchedules

internal object MySchedulesMapper : Function<ResponseMySchedules, MySchedules> {
    override fun apply(it: ResponseMySchedules) = it.toMySchedules()
}
