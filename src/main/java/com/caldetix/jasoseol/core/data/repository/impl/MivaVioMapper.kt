/*
 * Maps one ResponseMivaVio to one MivaVio through toMivaVio, as a stateless object for Rx
 * operators that work on single items.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import io.reactivex.rxjava3.functions.Function
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import app.mapper.toMivaVio

internal object MivaVioMapper : Function<ResponseMivaVio, MivaVio> {
    override fun apply(value: ResponseMivaVio): MivaVio {
        return value.toMivaVio()
    }
}
