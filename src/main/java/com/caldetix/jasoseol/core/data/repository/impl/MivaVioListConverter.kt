/*
 * A stateless Rx Function that maps a list of ResponseMivaVio to MivaVio models with
 * toEmploymentCompanies, as MivaVioListMapper does.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import io.reactivex.rxjava3.functions.Function
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import app.mapper.toEmploymentCompanies

internal object MivaVioListConverter : Function<List<ResponseMivaVio>, List<MivaVio>> {
    override fun apply(value: List<ResponseMivaVio>): List<MivaVio> {
        return value.toEmploymentCompanies()
    }
}
