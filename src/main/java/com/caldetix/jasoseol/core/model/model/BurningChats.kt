/*
 * List of BurningChat summaries, with EMPTY holding no chats as default.
 */
package com.caldetix.jasoseol.core.model.model

data class BurningChats(
    val chats: List<BurningChat>
){
    companion object{
        val EMPTY = BurningChats(listOf())
    }
}
