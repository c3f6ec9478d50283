/*
 * On each Unit trigger, fetches the view model's current channel messages at the offset fixed at
 * construction, passing "asc", and returns the I() conversion.
 */
package com.caldetix.jasoseol.features.channel

import com.caldetix.jasoseol.core.db.entity.Message
import s9.p_2
import app.functions.h_2

private class MessagesByOffsetFetcher(
    private val viewModel: ChannelActivityViewModel,
    private val offset: Int?,
) : h_2<Unit, p_2<out List<Message>>> {
    override fun apply(it: Unit): p_2<out List<Message>> {
        return viewModel.getMessagesByChannelIdOffset(viewModel.channelId, offset, "asc").I()
    }
}
