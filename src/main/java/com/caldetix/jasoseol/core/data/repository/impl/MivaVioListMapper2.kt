/*
 * A stateless Rx mapping function that converts a list of ResponseMivaVio into MivaVio models
 * through toEmploymentCompanies, so it can be passed to operators like map.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import io.reactivex.rxjava3.functions.Function
import app.mapper.toEmploymentCompanies

internal object MivaVioListMapper2 : Function<List<ResponseMivaVio>, List<MivaVio>> {
    override fun apply(it: List<ResponseMivaVio>): List<MivaVio> =
        it.toEmploymentCompanies()
}
