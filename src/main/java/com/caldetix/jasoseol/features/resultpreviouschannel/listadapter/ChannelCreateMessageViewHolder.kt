/*
 * Renders a channel-creation message card. bindMessage uses the next older message to decide
 * whether to show a header, and splits the message content into a title, team and logo id for the
 * layout. It then sets ownership and spacing variables. If the message id equals the target id,
 * highlightIfTarget runs a one-time background animation, gated by the AtomicBoolean shared with
 * the adapter, and ChannelCreateTintListener applies the final tint when it ends. bindMessage
 * writes targetMessageId and showHeader before the spacing code and highlightIfTarget read them,
 * so the order of steps inside bindMessage matters.
 */
package com.caldetix.jasoseol.features.resultpreviouschannel.listadapter

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.ColorStateList
import android.graphics.Color.parseColor
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.stripHtmlTags
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.google.android.material.card.MaterialCardView
import app.databinding.CardBarrierBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import app.ui.listitem.BindableViewHolder
import app.main.viewmodels.MessageItem

class ChannelCreateMessageViewHolder(
    parent: ViewGroup,
    layout: Int,
    private val targetMessageExecuted: AtomicBoolean?,
) : BindableViewHolder<Message, MessageItem>(parent, layout) {
    /**
     * Rewritten on every bind, so a recycled holder always compares against the latest target.
     */
    private var targetMessageId: Int? = null
    /**
     * Recomputed by updateHeaderVisibility on each bind, then read for the top spacing and the
     * chat-name variable.
     */
    private var showHeader: Boolean = false

    private fun highlightIfTarget(
        item: Message,
        isMine: Boolean,
    ) {
        // Non-target messages return here without any tint change.
        if (targetMessageId == item.id) {
            // With any binding other than CardBarrierBinding the highlight is skipped without
            // error.
            val cardBinding = binding as? CardBarrierBinding ?: return
            // Both end colors passed here are the same string, so isMine does not change the
            // resulting color for this card.
            animateHighlight(
                card = cardBinding.mCard,
                isMine = isMine,
                startColor = "#FED2BA",
                mineEndColor = "#FFF6F0",
                notMineEndColor = "#FFF6F0",
            )
        }
    }

    private fun updateHeaderVisibility(
        olderMessage: Message?,
        currentMessage: Message,
    ) {
        // Compares display names, not ids; if both names are null they count as the same user.
        val isSameChatUser = olderMessage?.chatUser?.name == currentMessage.chatUser?.name

        // A lambda, so the !! runs only in the branch below where olderMessage is already known to
        // be non-null.
        val notInThisFunction = {
            isCreatedOnDifferentDay(olderMessage!!, currentMessage)
        }

        // Example: same sender, older message at 23:50 one day and this one at 00:10 the next. The
        // messages fall on different calendar dates, so the header is shown. Same sender on the
        // same date hides it.
        showHeader =
            if (olderMessage == null) {
                true
            } else if (!isSameChatUser) {
                true
            } else if (isSameChatUser && notInThisFunction()) {
                true
            } else {
                false
            }
    }

    private fun animateHighlight(
        card: MaterialCardView,
        isMine: Boolean,
        startColor: String,
        mineEndColor: String,
        notMineEndColor: String,
    ) {
        // Clears any tint left from an earlier bind before the animation runs. The tint is set
        // again only by the listener at the end or by the else branch.
        card.backgroundTintList = null

        // Only the first target bind across all holders sharing this flag animates. Later binds of
        // the target, such as after scrolling back, get the end tint at once.
        if (targetMessageExecuted != null && !targetMessageExecuted.get()) {
            targetMessageExecuted.set(true)

            // The start and end values are equal, so this animator holds the start color for its
            // 2000 ms.
            val nextColor = PropertyValuesHolder.ofInt("cardBackgroundColor", parseColor(startColor), parseColor(startColor)).apply { setEvaluator(ArgbEvaluator()) }
            // Fades from the start color to the end color. With the colors passed here, that is
            // "#FED2BA" to "#FFF6F0" over 3000 ms.
            val backgroundColor =
                PropertyValuesHolder
                    .ofInt(
                        "cardBackgroundColor",
                        parseColor(startColor),
                        if (isMine) parseColor(mineEndColor) else parseColor(notMineEndColor),
                    ).apply {
                        setEvaluator(ArgbEvaluator())
                    }

            val nextColorAnimator =
                ObjectAnimator.ofPropertyValuesHolder(card, nextColor).apply {
                    duration = 2000
                }
            val backgroundColorAnimator =
                ObjectAnimator.ofPropertyValuesHolder(card, backgroundColor).apply {
                    duration = 3000
                    interpolator = LinearInterpolator()
                }

            AnimatorSet().apply {
                // Sets the end color as a tint once the whole set ends, so the card keeps it after
                // the animated background stops.
                addListener(ChannelCreateTintListener(card, isMine, mineEndColor, notMineEndColor))
                // Sequences the two animators: 2 s hold, then 3 s fade, about 5 s in total.
                play(backgroundColorAnimator).after(nextColorAnimator)
                start()
            }
        } else {
            card.backgroundTintList =
                if (isMine) {
                    ColorStateList.valueOf(parseColor(mineEndColor))
                } else {
                    ColorStateList.valueOf(parseColor(notMineEndColor))
                }
        }
    }

    fun bindMessage(
        item: Message,
        olderMessage: Message?,
        targetMessageId: Int,
        block: () -> MessageItem,
    ) {
        super.bind(item, block)
        this.targetMessageId = targetMessageId

        updateHeaderVisibility(olderMessage, item)

        val userId = item.chatUser?.userId

        // The result is read by index: entry 0 is the title, 1 the team and 2 a logo id.
        val contentList = item.content.stripHtmlTags()

        // With fewer than three entries these variables are left as they were. A non-numeric third
        // entry makes toInt throw.
        if (contentList.isNotEmpty() && contentList.size > 2) {
            val title = contentList[0]
            val team = contentList[1]
            val logoId = contentList[2].toInt()

            binding.setVariable(BR.title, title)
            binding.setVariable(BR.description, team)
            binding.setVariable(BR.chatId, logoId)
        }

        // If both userId and viewModel are null, null == null makes the message count as mine.
        val isMyMessage = userId == viewModel?.userId
        // 16 dp above the first of a run of my own messages, 4 dp otherwise.
        val topSpacing =
            if (isMyMessage && showHeader) {
                DisplayUtils.dpToPx(16).toFloat()
            } else {
                DisplayUtils.dpToPx(4).toFloat()
            }

        binding.setVariable(BR.mine, isMyMessage)
        // The sender name shows only on other users' messages that start a header.
        binding.setVariable(BR.shouldShowChatName, if (!isMyMessage && showHeader) true else false)
        binding.setVariable(BR.messageGoneMarginTop, topSpacing)
        binding.setVariable(BR.message, item)
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.bind(item)

        // Runs after the variables are set so the card binding reflects this item before the
        // highlight decides its tint.
        highlightIfTarget(item, isMyMessage)
        // Applies all pending variables immediately, so the row is correct before it is drawn.
        binding.executePendingBindings()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            @LayoutRes layout: Int = R.layout.card_barrier,
            targetMessageExecuted: AtomicBoolean,
        ): ChannelCreateMessageViewHolder =
            ChannelCreateMessageViewHolder(
                parent,
                layout,
                targetMessageExecuted,
            )

        /**
         * If letNotNull2 yields null, the result is false, so no date-based header is shown.
         */
        private fun isCreatedOnDifferentDay(
            olderMessage: Message,
            currentMessage: Message,
        ) = letNotNull2(olderMessage.createdAt, currentMessage.createdAt, ::isDaysApart) ?: false

        private fun isDaysApart(
            olderDate: Date,
            currentDate: Date,
        ): Boolean {
            // Formatting then parsing with a date-only pattern truncates both times to local
            // midnight in the default time zone. A new formatter is built on each call.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date1 = dateFormat.parse(dateFormat.format(olderDate))
            val date2 = dateFormat.parse(dateFormat.format(currentDate))
            if (date1 != null && date2 != null) {
                // abs makes the argument order irrelevant. Midnights one day apart give 86,400,000
                // ms, which converts to 1 day, so the result is true.
                val diffInMillis = Math.abs(date2.time - date1.time)
                val diffInDays = TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS)
                return diffInDays >= 1
            }
            return false
        }
    }
}
