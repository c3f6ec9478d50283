/*
 * Stores a chat message as a Realm object that data-binding views can observe. The listener
 * registry is created on the first add, and notifyChange and notifyPropertyChanged do nothing
 * before then. Setters are plain, so views see likeCount or removeStatus changes only after
 * notifyPropertyChanged is called.
 */
package com.caldetix.jasoseol.core.db.entity

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import io.realm.RealmObject
import java.util.Date
import com.google.gson.annotations.SerializedName

open class Message : RealmObject, Observable {
    /**
     * Transient keeps the listener registry out of Realm storage and Gson output.
     */
    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    var id: Int = 0
    var token: String? = null

    var reactionId: Int? = null

    @SerializedName("chat_id")
    var channelId: Int = 0

    @get:Bindable
    var likeCount: Int = 0

    var targetMessage: TargetMessage? = null

    var createdAt: Date? = null

    var updatedAt: Date? = null

    var chatUser: ChatUser? = null

    @get:Bindable
    var removeStatus: Int = 1

    var content: String? = ""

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
        // Field id 0 tells listeners that every property changed.
        callbacks?.notifyCallbacks(this, 0, null)
    }

    open fun notifyPropertyChanged(fieldId: Int) {
        callbacks?.notifyCallbacks(this, fieldId, null)
    }
}
