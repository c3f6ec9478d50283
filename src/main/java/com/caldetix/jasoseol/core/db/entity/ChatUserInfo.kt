/*
 * Chat user details stored in Realm. Id, color and name stay null until they are set, while both
 * flags start as false.
 */
package com.caldetix.jasoseol.core.db.entity

import io.realm.RealmObject

open class ChatUserInfo : RealmObject() {
    var id: Int? = null
    var color: String? = null
    var isUserConfirmed: Boolean = false
    var isChatNameConfirmed: Boolean = false
    var name: String? = null
}
