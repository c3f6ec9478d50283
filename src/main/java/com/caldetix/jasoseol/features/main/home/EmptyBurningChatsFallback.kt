/*
 * Maps any Throwable to a Single of BurningChats.EMPTY, so a failed burning-chats request still
 * emits a value rather than erroring.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.BurningChats
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object EmptyBurningChatsFallback : Function<Throwable, SingleSource<out BurningChats>> {
    override fun apply(it: Throwable) = Single.just(BurningChats.EMPTY)
}
