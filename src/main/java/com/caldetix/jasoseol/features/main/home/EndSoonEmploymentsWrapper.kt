/*
 * Wraps a list of MivaVio in an EndSoonEmployments and emits it as a Single, turning a raw list
 * into that model for a SingleSource step.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.EndSoonEmployments
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object EndSoonEmploymentsWrapper : Function<List<MivaVio>, SingleSource<out EndSoonEmployments>> {
    override fun apply(it: List<MivaVio>) = Single.just(EndSoonEmployments(it))
}
