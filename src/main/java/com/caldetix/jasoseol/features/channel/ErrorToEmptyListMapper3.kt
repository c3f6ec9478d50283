package com.caldetix.jasoseol.features.channel

import com.caldetix.jasoseol.core.db.entity.Message
import app.functions.h_2

private object ErrorToEmptyListMapper3 : h_2<Throwable, List<Message>> {
    /**
     * Same mapping again: errors are replaced by an empty list.
     */
    override fun apply(it: Throwable): List<Message> {
        return emptyList()
    }
}
