/*
 * Tests triples by their first element only, passing those whose Int equals the given channel's
 * id; both strings are ignored.
 */
package com.caldetix.jasoseol.features.channel

import com.caldetix.jasoseol.core.db.entity.Channel
import io.reactivex.rxjava3.functions.Predicate

private class ChannelIdMatchPredicate(
    private val channel: Channel,
) : Predicate<Triple<Int, String, String>> {
    override fun test(it: Triple<Int, String, String>): Boolean {
        val (id) = it
        return channel.id == id
    }
}
