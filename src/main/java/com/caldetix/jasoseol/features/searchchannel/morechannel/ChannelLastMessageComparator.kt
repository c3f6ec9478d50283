package com.caldetix.jasoseol.features.searchchannel.morechannel

import com.caldetix.jasoseol.core.db.entity.Channel

// Orders channels by the creation time of their last message, newest first.
internal class ChannelLastMessageComparator : Comparator<Channel> {
	/**
	 * A missing or empty message list, or a missing timestamp, sorts last. Timestamps are compared
	 * as strings.
	 */
	override fun compare(o1: Channel, o2: Channel): Int {
		return compareValues(
			o2.lastMessages?.let { if (it.isNotEmpty()) it.last()?.createdAt ?: "" else "" },
			o1.lastMessages?.let { if (it.isNotEmpty()) it.last()?.createdAt ?: "" else "" }
		)
	}
}
