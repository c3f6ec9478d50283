/*
 * A chat message stored in Realm. createdAt is a plain string, and color defaults to the hex code
 * for black.
 */
package com.caldetix.jasoseol.core.db.entity

import io.realm.RealmObject

open class ChatMessage : RealmObject() {
    var id: Int = 0
    var message: String = ""
    var channelId: Int = 0
    var chatUserId: Int = 0
    var color: String = "#000000"
    var chatName: String = ""
    var createdAt: String = ""
}
