/*
 * Does the same conversion as MivaVioListMapper2: a stateless Rx function that maps
 * ResponseMivaVio lists to MivaVio lists through toEmploymentCompanies.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import io.reactivex.rxjava3.functions.Function
import app.mapper.toEmploymentCompanies

internal object MivaVioMapper2 : Function<List<ResponseMivaVio>, List<MivaVio>> {
    override fun apply(it: List<ResponseMivaVio>): List<MivaVio> =
        it.toEmploymentCompanies()
}
