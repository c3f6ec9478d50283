package com.caldetix.jasoseol.features.channel.model

/**
 * What a tap on a message's reaction does: LIKE adds the user's reaction, UNLIKE takes it back.
 */
enum class ChildReactionType {
    LIKE,
    UNLIKE,
}
