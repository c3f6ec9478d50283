package chat

import androidx.databinding.Bindable
import api.UserService
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.db.entity.MessageReaction
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.model.PreviewChannel
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * State of one chat message row of the recruit screen's channel preview: whose message it is,
 * whether the sender's name heads it, its top spacing, its time and whether the user reacted to it.
 */
class ChatItemViewModel @Inject constructor(
    private val userRepository: UserService
) : ObservableViewModel() {

    @get:Bindable
    var mine: Boolean by bindProperty(false)

    @get:Bindable
    var shouldShowChatName: Boolean by bindProperty(false)

    @get:Bindable
    var messageGoneMarginTop: Float by bindProperty(0f)

    /** The message's time, HH:mm. */
    @get:Bindable
    var date: String? by bindProperty(null)

    @get:Bindable
    var reactionMine: Boolean by bindProperty(false)

    /**
     * The name heads a message when the row above is no message of the same sender (a date row,
     * another sender, or none); reactions are the user's own, so any one on this message is mine.
     */
    fun setPreviewChannel(items: List<PreviewChannel>, item: PreviewChannel, reactions: List<MessageReaction>?) {
        val message = item.message
        val above = items.getOrNull(items.indexOf(item) - 1)
        val showHeader = above == null || above.type == "DATE" ||
            above.message.chatUser?.name != message.chatUser?.name
        mine = message.chatUser?.userId == userRepository.getUserIdentifier()
        shouldShowChatName = !mine && showHeader
        messageGoneMarginTop = DisplayUtils.dpToPx(if (mine && showHeader) 16 else 4).toFloat()
        date = message.createdAt?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }
        reactionMine = reactions?.any { it.messageId == message.id } == true
    }
}
