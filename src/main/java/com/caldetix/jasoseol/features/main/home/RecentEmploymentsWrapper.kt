/*
 * Wraps a list of MivaVio in a RecentEmployments and emits it as a Single, turning a raw list into
 * that model for a SingleSource step.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.RecentEmployments
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object RecentEmploymentsWrapper : Function<List<MivaVio>, SingleSource<out RecentEmployments>> {
    override fun apply(it: List<MivaVio>) = Single.just(RecentEmployments(it))
}
