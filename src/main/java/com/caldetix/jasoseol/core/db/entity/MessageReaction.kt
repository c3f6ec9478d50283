/*
 * Stores one reaction on a message as a Realm object, linked by message, channel and chat user
 * ids, with timestamps kept as strings.
 */
package com.caldetix.jasoseol.core.db.entity

import io.realm.RealmObject

open class MessageReaction : RealmObject {
    var id: Int = 0
    var token: String? = null
    var messageId: Int = 0
    var reaction: String = ""
    var channelId: Int = 0
    var chatUserId: Int = 0
    var createdAt: String = ""
    var updatedAt: String = ""

    constructor() : super()
}
