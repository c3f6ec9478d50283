/*
 * Stateless RxJava Function that turns one page of employment responses into domain models through
 * toEmploymentCompanies, for map operators.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import io.reactivex.rxjava3.functions.Function
import app.mapper.toEmploymentCompanies

internal object MivaVioPageMapper : Function<List<ResponseMivaVio>, List<MivaVio>> {
    override fun apply(it: List<ResponseMivaVio>) = it.toEmploymentCompanies()
}
