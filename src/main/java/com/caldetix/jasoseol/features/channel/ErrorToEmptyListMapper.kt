/*
 * Replaces any Throwable with an empty Message list, discarding the error itself.
 */
package com.caldetix.jasoseol.features.channel

import com.caldetix.jasoseol.core.db.entity.Message
import io.reactivex.rxjava3.functions.Function

private object ErrorToEmptyListMapper : Function<Throwable, List<Message>> {
    override fun apply(it: Throwable): List<Message> {
        return emptyList()
    }
}
