/*
 * A stateless Rx function that maps a list of ResponseTopDutyEmployment, wraps the result in a
 * TopDutyEmployments model and returns it as a Single for flatMap-style chaining.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.TopDutyEmployments
import com.caldetix.jasoseol.core.network.dto.ResponseTopDutyEmployment
import io.reactivex.rxjava3.functions.Function
import app.mapper.toTopDutyEmployments
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource

internal object TopDutyEmploymentsMapper : Function<List<ResponseTopDutyEmployment>, SingleSource<out TopDutyEmployments>> {
    override fun apply(it: List<ResponseTopDutyEmployment>): SingleSource<out TopDutyEmployments> {
        // The mapping runs eagerly inside apply, and Single.just then emits that one value to each
        // subscriber.
        return Single.just(
            TopDutyEmployments(
                topDutyEmployments = it.toTopDutyEmployments()
            )
        )
    }
}
