/*
 * A chat channel that Realm stores and that data binding can observe. Listeners are kept in a
 * PropertyChangeRegistry, which is created only when the first listener is added. They fire only
 * when notifyChange or notifyPropertyChanged is called, because no setter calls either one. equals
 * and hashCode use the same stored fields, so two equal channels always give the same hash.
 */
package com.caldetix.jasoseol.core.db.entity

import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date

open class Channel : RealmObject(), Observable {
    var id: Int = 0
    var title: String = ""
    var description: String? = null
    var imageUrl: String = ""
    var lastMessages: RealmList<ChatMessage>? = null
    var lastMessageUpdatedAt: Date? = null
    var nowChatting: Boolean = false
    @get:Bindable
    var gotNewMessage: Boolean = false
    var onlineCount: Int = 0
    var createdAt: Date? = null
    var typeNumber: Int? = null
    var typeId: Int? = null
    var category: String = ""
    var myChannel: Boolean = false

    /**
     * The field is marked transient, so Realm and serialization skip it, and the listeners are
     * never stored.
     */
    @Transient
    private var callbacks: PropertyChangeRegistry? = null

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {

        // The registry is created on first use. Until a listener is added, the notify methods and
        // removal do nothing through the safe call.
        if (callbacks == null) callbacks =
            PropertyChangeRegistry()

        callbacks?.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks?.remove(callback)
    }

    open fun notifyChange() {
        // In data binding, field id 0 means that all properties changed.
        callbacks?.notifyCallbacks(this, 0, null)
    }

    open fun notifyPropertyChanged(fieldId: Int) {
        callbacks?.notifyCallbacks(this, fieldId, null)
    }

    /**
     * gotNewMessage and the registered listeners are not compared, so two channels with the same
     * data are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Channel

        if (id != other.id) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (lastMessages != other.lastMessages) return false
        if (nowChatting != other.nowChatting) return false
        if (onlineCount != other.onlineCount) return false
        if (createdAt != other.createdAt) return false
        if (typeNumber != other.typeNumber) return false
        if (typeId != other.typeId) return false
        if (category != other.category) return false
        if (myChannel != other.myChannel) return false
        if (lastMessageUpdatedAt != other.lastMessageUpdatedAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id, then folds in each field as result = 31 * result + hash, with a null
        // field counting as 0. With id 2 and an empty title, the first step gives 31 * 2 + 0 = 62.
        var result = id
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (lastMessages?.hashCode() ?: 0)
        result = 31 * result + nowChatting.hashCode()
        result = 31 * result + onlineCount
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        // The nullable Int fields add their raw value, or 0 when they are null.
        result = 31 * result + (typeNumber ?: 0)
        result = 31 * result + (typeId ?: 0)
        result = 31 * result + category.hashCode()
        result = 31 * result + myChannel.hashCode()
        result = 31 * result + (lastMessageUpdatedAt?.hashCode() ?: 0)
        return result
    }
}
