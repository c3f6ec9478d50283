/*
 * A chat message row with three factories that differ only in their default layout. bind picks
 * between two paths on chatUser. A null chatUser binds just the content text. Otherwise the whole
 * Message, a time and a user flag are bound, with title and description added for one fixed sender
 * name.
 */
package app.ui.listitem

import android.view.ViewGroup
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.stripHtmlTags
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageViewHolder private constructor(
  parent: ViewGroup,
  layoutRes: Int
) : BindableViewHolder<Message, ObservableViewModel>(parent, layoutRes) {

  override fun bind(
    item: Message,
    block: () -> ObservableViewModel?
  ) {
    super.bind(item, block)
    // Without a chatUser, only content is bound, as message, and the method returns early, so date
    // and user are not set.
    if (item.chatUser == null) {
      binding.setVariable(BR.message, item.content)
      binding.executePendingBindings()
      return
    }

    // For this exact sender name, the tag-stripped content needs at least two entries. Entry 0
    // becomes the title and entry 1 the description. With fewer entries, neither is set.
    if (item.chatUser?.name == "채팅방 생성 알림✨") {
      val contents = item.content.stripHtmlTags()
      if (contents.isNotEmpty() && contents.size > 1) {
        binding.setVariable(BR.title, contents[0])
        binding.setVariable(BR.description, contents[1])
      }
    }

    binding.setVariable(BR.user, false)
    binding.setVariable(BR.date, formatTime(item.createdAt))
    // On this path, message receives the Message object, while the early return binds the content
    // string instead.
    binding.setVariable(BR.message, item)
    binding.executePendingBindings()
  }

  /**
   * A null date gives an empty string. Otherwise the 24-hour HH:mm pattern is used, so a 2:05 PM
   * timestamp shows as 14:05.
   */
  private fun formatTime(date: Date?): String {
    if (date == null) return ""
    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
    return format.format(date)
  }

  companion object {
    fun create(parent: ViewGroup, layoutId: Int = R.layout.item_message_left): MessageViewHolder {
      return MessageViewHolder(parent, layoutId)
    }

    fun createOther(parent: ViewGroup, layoutId: Int = R.layout.item_message_shuffle_question): MessageViewHolder {
      return MessageViewHolder(parent, layoutId)
    }

    fun createAlternate(parent: ViewGroup, layoutId: Int = R.layout.item_message_right): MessageViewHolder {
      return MessageViewHolder(parent, layoutId)
    }
  }
}
