/*
 * Binds one message search result to a TitleMessageBinding row and reports taps through two
 * callbacks. Each bind sets a fresh click listener for the current item. One special chat name
 * shows only a short title built from the stripped message, while every other item gets the item
 * itself, a single-line title and the query as the message text.
 */
package search.holder

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.android.stripHtmlTags
import app.databinding.TitleMessageBinding
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import search.model.SearchMessageItem

internal class SearchMessageViewHolder(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    private val clickMessageItemEvent: (Int) -> Unit,
    private val readMessageItemEvent: (Int) -> Unit
) : BindableViewHolder<SearchMessageItem, ObservableViewModel>(parent, layout) {

    override fun bind(item: SearchMessageItem, block: () -> ObservableViewModel?) {
        super.bind(item, block)

        binding.run {
            (this as TitleMessageBinding).apply {
                // The listener is replaced on each bind so that taps report the item currently
                // shown, not one from before the holder was recycled.
                root.setOnClickListener {
                    onItemClick(item, it)
                }
                // The chat name must match this literal exactly for the special path to apply.
                if (item.chatName == "채팅방 생성 알림✨") {
                    val msg = item.message.stripHtmlTags()
                    // At least two stripped pieces are needed; for example ["A", "B", "C"] gives
                    // the title "A B", while one or none leaves the title unset.
                    if(msg.isEmpty() || msg.size <= 1) {
                        // do nothing...
                    } else {
                        val text = "${msg[0]} ${msg[1]}"
                        setTitle(text)
                    }
                    executePendingBindings()
                    // Returning here skips setViewModel and setMessage for this path.
                    return
                }
                setViewModel(item)
                // Newlines become spaces so the title stays on one line, for example "hi\nthere"
                // gives "hi there".
                setTitle(item.message.replace('\n', ' '))
                setMessage(item.query)
                executePendingBindings()
            }
        }
    }

    /**
     * Sends the message id first, then the holder's adapter position.
     */
    private fun onItemClick(item: SearchMessageItem, view: View) {
        clickMessageItemEvent.invoke(item.messageId)
        readMessageItemEvent.invoke(position)
    }

    companion object
}
