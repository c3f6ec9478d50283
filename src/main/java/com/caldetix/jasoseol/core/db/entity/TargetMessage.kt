/*
 * Holds the message that a Message points to, as a Realm object that data binding can observe
 * through the same lazily created listener registry as Message. Only likeCount is Bindable here,
 * and content is non-null with an empty default.
 */
package com.caldetix.jasoseol.core.db.entity

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import io.realm.RealmObject
import java.util.Date
import com.google.gson.annotations.SerializedName

open class TargetMessage : RealmObject, Observable {
    /**
     * Transient keeps the registry out of Realm storage and Gson output.
     */
    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    var id: Int = 0
    var token: String? = null
    var reactionId: Int? = null
    /**
     * Gson reads and writes channelId under the JSON key chat_id.
     */
    @SerializedName("chat_id")
    var channelId: Int = 0
    @get:Bindable
    var likeCount: Int = 0
    var removeStatus: Int = 1

    var createdAt: Date? = null
    var updatedAt: Date? = null
    var chatUser: ChatUser? = null

    var content: String = ""
    constructor() : super()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        if (callbacks == null) {
            callbacks = PropertyChangeRegistry()
        }
        callbacks?.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks?.remove(callback)
    }

    open fun notifyChange() {
        callbacks?.notifyCallbacks(this, 0, null)
    }

    open fun notifyPropertyChanged(fieldId: Int) {
        // fieldId identifies the Bindable property that changed.
        callbacks?.notifyCallbacks(this, fieldId, null)
    }
}
