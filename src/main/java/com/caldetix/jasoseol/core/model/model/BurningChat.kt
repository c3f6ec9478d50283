/*
 * Chat room summary with a title, an optional description, recent ChatMessage entities and an
 * online count; EMPTY is a blank default.
 */
package com.caldetix.jasoseol.core.model.model

import com.caldetix.jasoseol.core.db.entity.ChatMessage

data class BurningChat(
    val id: Int,
    val title: String,
    val description: String?,
    val lastMessages: List<ChatMessage>,
    val onlineCount: Int,
){
    companion object{
        val EMPTY = BurningChat(0, "", null, listOf(), 0)
    }
}
