/*
 * On each Unit trigger, fetches messages for the view model's channelId at the possibly null
 * offset fixed at construction, returning the I() conversion.
 */
package com.caldetix.jasoseol.features.channel

import com.caldetix.jasoseol.core.db.entity.Message
import s9.p_2
import app.functions.h_2

private class MessagesFetcher(
    private val viewModel: ChannelActivityViewModel,
    private val offset: Int?,
) : h_2<Unit, p_2<out List<Message>>> {
    override fun apply(it: Unit): p_2<out List<Message>> {
        return viewModel.getMessagesByChannelId(
            channelId = viewModel.channelId,
            offset = offset,
        ).I()
    }
}
