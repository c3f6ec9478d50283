/*
 * Acts as an RxJava error fallback: any Throwable is discarded and replaced by an Observable that
 * emits one empty list and then completes.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.MivaVio
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object EmptyOnError : Function<Throwable, ObservableSource<out List<MivaVio>>> {
    override fun apply(it: Throwable): ObservableSource<out List<MivaVio>> {
        return Observable.just(emptyList())
    }

}
