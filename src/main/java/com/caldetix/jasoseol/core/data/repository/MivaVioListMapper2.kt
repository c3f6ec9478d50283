/*
 * Stateless RxJava Function that maps a list of network employment responses to domain models
 * using toEmploymentCompanies, for use in map operators.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import io.reactivex.rxjava3.functions.Function
import app.mapper.toEmploymentCompanies

internal object MivaVioListMapper2 : Function<List<ResponseMivaVio>, List<MivaVio>> {
    override fun apply(it: List<ResponseMivaVio>) = it.toEmploymentCompanies()
}
