/*
 * RxJava mapping function that converts a ResponseMivaVio list into MivaVio models with
 * toEmploymentCompanies, for use in operators such as map.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import io.reactivex.rxjava3.functions.Function
import app.mapper.toEmploymentCompanies

internal object MivaVioListMapper : Function<List<ResponseMivaVio>, List<MivaVio>> {
    private val mivaVioFlowMapper = { it: List<ResponseMivaVio> -> it.toEmploymentCompanies() }

    /**
     * Exceptions from the mapper are thrown from apply.
     */
    override fun apply(it: List<ResponseMivaVio>) = mivaVioFlowMapper(it)
}
