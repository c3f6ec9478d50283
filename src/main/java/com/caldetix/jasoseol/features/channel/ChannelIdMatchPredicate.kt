package com.caldetix.jasoseol.features.channel

import com.caldetix.jasoseol.core.db.entity.Channel
import app.functions.j_2

private class ChannelIdMatchPredicate(
    private val channel: Channel,
) : j_2<Triple<Int, String, String>> {
    /**
     * Only the first Triple component is compared; both strings are ignored.
     */
    override fun a(it: Triple<Int, String, String>): Boolean {
        val (id) = it
        return channel.id == id
    }
}
