package com.caldetix.jasoseol.features.channel

import com.caldetix.jasoseol.core.db.entity.Message
import app.functions.h_2

private object ErrorToEmptyListMapper : h_2<Throwable, List<Message>> {
    /**
     * Any error becomes an empty list, so failures look like no messages.
     */
    override fun apply(it: Throwable): List<Message> {
        return emptyList()
    }
}
