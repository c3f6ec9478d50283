/*
 * RxJava mapping function that converts a single ResponseMivaVio into a MivaVio with
 * toEmploymentCompany, for operators that map items one at a time.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import io.reactivex.rxjava3.functions.Function
import mapper.toEmploymentCompany

internal object MivaVioMapper : Function<ResponseMivaVio, MivaVio> {
    private val mivaVioFlowMapper = { it: ResponseMivaVio -> it.toEmploymentCompany() }

    /**
     * Returns the mapper's result unchanged.
     */
    override fun apply(it: ResponseMivaVio) = mivaVioFlowMapper(it)
}
