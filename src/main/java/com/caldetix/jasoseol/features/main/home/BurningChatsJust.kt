/*
 * Wraps the given BurningChats unchanged in a Single, so a step that expects a SingleSource passes
 * its input straight through.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.BurningChats
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object BurningChatsJust : Function<BurningChats, SingleSource<out BurningChats>> {
    override fun apply(it: BurningChats) = Single.just(it)
}
