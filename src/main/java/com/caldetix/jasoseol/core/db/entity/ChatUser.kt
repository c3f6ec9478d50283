/*
 * A chat participant stored in Realm that is also Serializable, with a color that defaults to
 * black.
 */
package com.caldetix.jasoseol.core.db.entity

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

open class ChatUser : RealmObject(), Serializable {
    var id: Int = 0
    var name: String = ""
    /**
     * Gson fills this field from the JSON key chat_id.
     */
    @SerializedName("chat_id")
    var channelId: Int = 0
    var block: Boolean = false
    var userId: Int = 0
    var color: String = "#000000"
    var mode: Int = 0
}
