/*
 * An immutable topic record of id, name and the isVisibleOnlyMenu flag, with data-class equality.
 */
package com.caldetix.jasoseol.core.model.model

data class ChannelTopic(
    val id: Int,
    val name: String,
    val isVisibleOnlyMenu: Boolean,
)
