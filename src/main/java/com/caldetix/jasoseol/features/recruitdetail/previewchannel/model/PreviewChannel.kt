/*
 * Holds one preview channel entry: its type, an optional date and a message.
 */
package com.caldetix.jasoseol.features.recruitdetail.previewchannel.model

import com.caldetix.jasoseol.core.db.entity.Message

data class PreviewChannel(
    val type: String,
    val date: String?,
    val message: Message
)
