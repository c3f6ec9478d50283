/*
 * Binds one chat message row to a Realm Message and its TargetMessage, and refreshes the bindings
 * whenever either object changes. bindData accepts only valid managed messages and drops listeners
 * left on the previous objects. The setter chain then registers fresh listeners and derives the
 * target. The valid getters return null once an object is no longer valid, so derived properties
 * fall back to defaults. Click handlers forward to the callbacks given at construction.
 */
package com.caldetix.jasoseol.features.channel.listadapter

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.db.entity.TargetMessage
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.RealmObjectChecker
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.caldetix.jasoseol.features.channel.model.ChildReactionType
import com.caldetix.jasoseol.features.channel.model.Reaction
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageViewModel(
  private val enableItemLongClick: Boolean,
  private val onReactionClick: ((messageId: Int?, reaction: Reaction, childReactionType: ChildReactionType, reactionId: Int?) -> Unit)?,
  private val onMessageLongClick: ((isTargetMessageGone: Boolean, message: Message) -> Unit)?,
  private val navigationProvider: NavigationController,
) : ObservableViewModel() {

  @get:Bindable
  private var _message: Message? by bindProperty(null) { _, message ->
    if (message != null) {
      // Unmanaged messages take no listener. Removing all listeners first leaves a single one from
      // this view model, which refreshes both the message's and this object's bindings.
      if (message.isManaged) {
        message.removeAllChangeListeners()
        message.addChangeListener<Message> { _, _ ->
          message.notifyChange()
          this@MessageViewModel.notifyChange()
        }
      }
      this._targetMessage = message.targetMessage
    }
  }

  @get:Bindable
  private var _targetMessage: TargetMessage? by bindProperty(null) { _, targetMessage ->
    if (targetMessage != null && targetMessage.isManaged) {
      targetMessage.removeAllChangeListeners()
      targetMessage.addChangeListener<TargetMessage> { _, _ ->
        targetMessage.notifyChange()
        this@MessageViewModel.notifyChange()
      }
    }
  }

  fun bindData(message: Message) {
    if (RealmObjectChecker.isValidManaged(message)) {
      // Old objects are released only when they differ from the new ones and are still valid
      // managed objects. The new ones are reset by their setters.
      _message?.takeIf { it != message && RealmObjectChecker.isValidManaged(it) }
        ?.removeAllChangeListeners()
      _targetMessage?.takeIf { it != message.targetMessage && RealmObjectChecker.isValidManaged(it) }
        ?.removeAllChangeListeners()
      this._message = message
    }
  }

  @get:Bindable
  val validMessage: Message? get() {
    return _message?.let {
      if (RealmObjectChecker.isValidManaged(it)) it else null
    }
  }

  @get:Bindable
  val isVisible: Boolean get() {
    // Also true when no valid message is bound; only removeStatus 1 hides the row.
    return validMessage?.removeStatus != 1
  }

  val displayText: String get() {
    // Gives "name : content" when the target's removeStatus is 1, only the content otherwise, and
    // an empty string when nothing results.
    return letNotNull2(
      validTargetMessage?.chatUser?.name,
      validTargetMessage?.content
    ) { name, content ->
      if (validTargetMessage?.removeStatus == 1) {
        "$name : $content"
      } else {
        content
      }
    } ?: ""
  }

  @get:Bindable
  val validTargetMessage: TargetMessage? get() {
    return _targetMessage?.let {
      if (RealmObjectChecker.isValidManaged(it)) it else null
    }
  }

  fun formatTime(date: Date?): String {
    // Uses the 24-hour clock, e.g. 14:05; null gives an empty string.
    return date?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) } ?: ""
  }

  fun openChannel(channelId: Int) {
    navigationProvider.navigateTo(
      NavigationTargets.Channel,
      bundleOf("ChannelId" to channelId)
    ).subscribeSingle { }
  }

  fun notifyReaction(message: Message?) {
    message?.let {
      // Only messages with removeStatus 1 react. No reactionId sends LIKE, and an existing one
      // sends UNLIKE with that id, so taps alternate.
      if (it.removeStatus != 1) return

      val reactionStatus = if (it.reactionId == null) {
        ChildReactionType.LIKE
      } else {
        ChildReactionType.UNLIKE
      }
      onReactionClick?.invoke(it.id, Reaction.LIKE, reactionStatus, it.reactionId)
    }
  }

  fun onLongClick(isMine: Boolean, message: Message?): Boolean {
    // Returning false leaves the long click unconsumed. Past this check it is consumed even when
    // no callback fires.
    if (!enableItemLongClick || message == null) return false

    if (message.removeStatus == 1) {
      onMessageLongClick?.invoke(isMine, message)
    }
    return true
  }
}
