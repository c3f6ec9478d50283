package com.caldetix.jasoseol.features.searchchannel.morechannel

import com.caldetix.jasoseol.core.db.entity.Channel

// Orders channels by the creation time of their last message, newest first.
internal class ChannelLastMessageComparator : Comparator<Channel> {
	/**
	 * A missing or empty message list, or a missing timestamp, sorts last.
	 */
	override fun compare(o1: Channel, o2: Channel): Int =
		compareValues(lastMessageTime(o2), lastMessageTime(o1))

	private fun lastMessageTime(channel: Channel) = channel.lastMessages?.lastOrNull()?.createdAt
}
