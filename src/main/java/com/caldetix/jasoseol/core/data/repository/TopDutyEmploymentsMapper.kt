/*
 * Function for RxJava flatMap that converts top duty employment responses and returns them wrapped
 * in TopDutyEmployments as an already completed Single.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.TopDutyEmployments
import com.caldetix.jasoseol.core.network.dto.ResponseTopDutyEmployment
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import app.mapper.toTopDutyEmployments

internal object TopDutyEmploymentsMapper :
    Function<List<ResponseTopDutyEmployment>, SingleSource<out TopDutyEmployments>> {
    /**
     * A conversion exception is thrown from apply, which flatMap reports downstream as an error.
     */
    override fun apply(it: List<ResponseTopDutyEmployment>) = Single.just(TopDutyEmployments(it.toTopDutyEmployments()))
}
