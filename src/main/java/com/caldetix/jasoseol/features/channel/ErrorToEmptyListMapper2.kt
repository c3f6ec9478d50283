package com.caldetix.jasoseol.features.channel

import com.caldetix.jasoseol.core.db.entity.Message
import app.functions.h_2

private object ErrorToEmptyListMapper2 : h_2<Throwable, List<Message>> {
    /**
     * Same mapping: every throwable turns into an empty message list.
     */
    override fun apply(it: Throwable): List<Message> {
        return emptyList()
    }
}
