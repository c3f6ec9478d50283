/*
 * Renders an ordinary chat message card. bindMessage uses the next older message to decide header
 * visibility and sets the ownership, spacing and chat-name variables. With a MessageItemBinding,
 * applyCardStyle then picks the background: either the mine or not-mine color at once, or, for the
 * target message, a one-time highlight that holds highlightColor and fades to that color. The
 * resting color reaches the layout through the lambda from bindMessage, either immediately or from
 * HighlightAnimationListener. The running AnimatorSet is stored in the card's tag so that the next
 * bind of this recycled holder cancels it first.
 */
package com.caldetix.jasoseol.features.resultpreviouschannel.listadapter

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.google.android.material.card.MaterialCardView
import app.databinding.MessageItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import app.ui.listitem.BindableViewHolder
import app.main.viewmodels.MessageItem

class MessageViewHolder private constructor(
    parent: ViewGroup,
    layout: Int,
    private val targetMessageExecuted: AtomicBoolean,
) : BindableViewHolder<Message, MessageItem>(parent, layout) {
    /**
     * Converted once per holder rather than on every bind.
     */
    private val topSpacingWithHeader: Float = DisplayUtils.dpToPx(16).toFloat()
    private val topSpacingCompact: Float = DisplayUtils.dpToPx(4).toFloat()

    private var targetMessageId: Int? = null
    private var showHeader: Boolean = false

    private fun applyCardStyle(
        item: Message,
        isMine: Boolean,
        backgroundColor: (Int) -> Unit,
    ) {
        // Compares against the id stored by bindMessage, which must run first.
        val isHighlightTarget = targetMessageId == item.id
        // With any other layout, styling is skipped and BR.backgroundColor is left unset.
        if (binding is MessageItemBinding) {
            // Passes the companion colors: the highlight fades to mineColor or notMineColor.
            val cardView = (binding as MessageItemBinding).card
            animateCardBackground(
                cardView,
                isHighlightTarget,
                isMine,
                highlightColor,
                mineColor,
                notMineColor,
                backgroundColor,
            )
        }
    }

    private fun updateHeaderVisibility(
        olderMessage: Message?,
        currentMessage: Message,
    ) {
        val isSameChatUser = olderMessage?.chatUser?.name == currentMessage.chatUser?.name

        // Lazy, so the !! runs only after olderMessage is known to be non-null.
        val notInThisFunction = {
            isCreatedOnDifferentDay(olderMessage!!, currentMessage)
        }

        // Header is shown if there is no older message, a different sender name, or the same
        // sender on another calendar date.
        showHeader =
            if (olderMessage == null || !isSameChatUser) {
                true
            } else {
                if (isSameChatUser && notInThisFunction()) {
                    true
                } else {
                    false
                }
            }
    }

    private fun animateCardBackground(
        card: MaterialCardView,
        isTargetMessage: Boolean,
        isMine: Boolean,
        startColor: Int,
        mineEndColor: Int,
        notMineEndColor: Int,
        backgroundColor: (Int) -> Unit,
    ) {
        // Stops a highlight from an earlier bind of this card so that its end listener cannot
        // overwrite the color chosen now.
        cancelRunningAnimation(card)

        // Non-target cards get their resting color immediately.
        if (!isTargetMessage) {
            val colorToSet = pickColor(isMine, mineEndColor, notMineEndColor)
            backgroundColor.invoke(colorToSet)
            return
        }

        // The flag is shared across holders, so only the first target bind animates. Later binds
        // set the resting color directly.
        if (targetMessageExecuted != null && !targetMessageExecuted.get()) {
            targetMessageExecuted.set(true)

            val nextColorAnimator =
                ObjectAnimator.ofPropertyValuesHolder(card, createStartColorHolder(startColor)).apply {
                    duration = 2000
                }
            val backgroundColorAnimator =
                ObjectAnimator.ofPropertyValuesHolder(card, createEndColorHolder(startColor, isMine, mineEndColor, notMineEndColor)).apply {
                    duration = 3000
                    interpolator = LinearInterpolator()
                }

            AnimatorSet().apply {
                // The set passes itself so the listener can remove itself. It pushes the final
                // color through the same binding lambda.
                addListener(HighlightAnimationListener(this, isMine, mineEndColor, notMineEndColor, backgroundColor))
                // Example for my message: #C6CEFD held 2 s, then a linear fade to #7084FA over 3
                // s.
                play(backgroundColorAnimator).after(nextColorAnimator)
                start()

                // Stored so that cancelRunningAnimation on the next bind can find and cancel it.
                card.tag = this
            }
        } else {
            val colorToSet = pickColor(isMine, mineEndColor, notMineEndColor)
            backgroundColor.invoke(colorToSet)
        }
    }

    /**
     * Acts only when the tag holds an AnimatorSet. Any exception from cancel is ignored, and the
     * tag is cleared either way.
     */
    private fun cancelRunningAnimation(card: MaterialCardView) {
        if (card.tag is AnimatorSet) {
            try {
                (card.tag as? AnimatorSet)?.cancel()
            } catch (e: Exception) {
            } finally {
                card.tag = null
            }
        }
    }

    private fun pickColor(
        isMine: Boolean,
        mineEndColor: Int,
        notMineEndColor: Int,
    ): Int = if (isMine) mineEndColor else notMineEndColor

    /**
     * Equal start and end values keep the color constant, producing the 2000 ms hold before the
     * fade.
     */
    private fun createStartColorHolder(startColor: Int): PropertyValuesHolder =
        PropertyValuesHolder.ofInt("cardBackgroundColor", startColor, startColor).apply {
            setEvaluator(ArgbEvaluator())
        }

    private fun createEndColorHolder(
        startColor: Int,
        isMine: Boolean,
        mineEndColor: Int,
        notMineEndColor: Int,
    ): PropertyValuesHolder {
        val endColor = if (isMine) mineEndColor else notMineEndColor
        return PropertyValuesHolder.ofInt("cardBackgroundColor", startColor, endColor).apply {
            setEvaluator(ArgbEvaluator())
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
        val isMine = userId == viewModel?.userId
        // Worked case: my message starting a header gets 16 dp, and everything else gets 4 dp.
        val topSpacing = if (isMine && showHeader) topSpacingWithHeader else topSpacingCompact

        binding.setVariable(BR.mine, isMine)
        binding.setVariable(BR.shouldShowChatName, (!isMine && showHeader))
        binding.setVariable(BR.messageGoneMarginTop, topSpacing)
        binding.setVariable(BR.message, item)
        binding.setVariable(BR.viewModel, viewModel)
        viewModel?.bind(item)

        // The color reaches the layout through BR.backgroundColor. The highlight listener uses this
        // same lambda.
        applyCardStyle(item, isMine) { color -> binding.setVariable(BR.backgroundColor, color) }
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Target highlight start color.
         */
        private val highlightColor = Color.parseColor("#C6CEFD")
        /**
         * Resting color for my own messages.
         */
        private val mineColor = Color.parseColor("#7084FA")
        /**
         * Resting color for other users' messages.
         */
        private val notMineColor = Color.parseColor("#F4F5FF")

        fun create(
            parent: ViewGroup,
            layout: Int = R.layout.message_item,
            targetMessageExecuted: AtomicBoolean,
        ): MessageViewHolder = MessageViewHolder(parent, layout, targetMessageExecuted)

        /**
         * If letNotNull2 yields null, the result is false.
         */
        private fun isCreatedOnDifferentDay(
            olderMessage: Message,
            currentMessage: Message,
        ) = letNotNull2(olderMessage.createdAt, currentMessage.createdAt, ::isDaysApart) ?: false

        private fun isDaysApart(
            olderDate: Date,
            currentDate: Date,
        ): Boolean {
            // Truncates both dates to local midnight so only calendar dates are compared. Any gap
            // of at least one full day returns true.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date1 = dateFormat.parse(dateFormat.format(olderDate))
            val date2 = dateFormat.parse(dateFormat.format(currentDate))
            if (date1 != null && date2 != null) {
                val diffInMillis = Math.abs(date2.time - date1.time)
                val diffInDays = TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS)
                return diffInDays >= 1
            }
            return false
        }
    }
}
