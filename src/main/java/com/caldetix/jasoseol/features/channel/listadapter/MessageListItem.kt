/*
 * Binds a chat Message into a recycled list row and colours the row's card. bind handles rows
 * without a chat user by setting only their content. For user rows it works out ownership, margin
 * and the highlight flag, fills three extra fields for one specific sender name, and then chooses
 * the card colour. bindCardColor picks the card view and colour set from the binding's concrete
 * type. animateCardBackground either sets a final colour at once or plays a one-time
 * hold-then-fade on the message whose id was given to setHighlightedMessageId. The running
 * AnimatorSet is kept in the card's tag so the next bind can cancel it, and both setters must be
 * called before bind to take effect.
 */
package com.caldetix.jasoseol.features.channel.listadapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.android.stripHtmlTags
import com.caldetix.jasoseol.core.db.entity.Message
import com.google.android.material.card.MaterialCardView
import app.databinding.MessageItemBinding4
import app.databinding.MessageViewBinding
import javax.inject.Provider
import app.ui.listitem.BindableViewHolder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * deeplinkExecuted is one AtomicBoolean handed in by the caller and may be shared by many holders,
 * so the highlight plays once across all of them rather than once per holder.
 */
class MessageListItem private constructor(
    parent: ViewGroup,
    @LayoutRes layout: Int,
    private val currentUserId: Int,
    private val deeplinkExecuted: AtomicBoolean?,
    private val itemViewModelProvider: (Provider<MessageViewModel>)?
) : BindableViewHolder<Message, MessageViewModel>(parent, layout) {
    /**
     * Example: an own message with highlighting enabled gets the 16 dp margin, and every other
     * case in bind gets 4 dp; the value reaches the binding as a Float.
     */
    private val mineMargin = dpToPx(16)
    private val otherMargin = dpToPx(4)

    /**
     * Returns a fresh view model from the provider on each call, or null when the holder was built
     * without a provider.
     */
    override fun createViewModel(item: Message): MessageViewModel? {
        return itemViewModelProvider?.get()
    }

    /**
     * Compared with Message.id in bindCardColor, so only the message with this id can play the
     * highlight animation; bind reads it immediately.
     */
    private var highlightedMessageId: Int = 0

    /**
     * Read in bind for both the margin choice and the highlight flag, so a change shows only on
     * the next bind.
     */
    private var highlightEnabled = false
    override fun bind(item: Message, block: () -> MessageViewModel?) {
        // An item that is not valid returns before super.bind, so the holder keeps
        // whatever it showed before.
        if (!item.isValid) return
        super.bind(item, block)
        // setVariable의 숫자는 BR 변수 ID
        if (item.chatUser == null) {
            binding.setVariable(16, item.content)
            binding.executePendingBindings()
        } else {
            val isMine = item.chatUser?.userId == currentUserId
            val margin = if (isMine && highlightEnabled) mineMargin else otherMargin
            viewModel?.bindData(item)
            binding.setVariable(311, isMine)
            // True only for other users' messages while highlighting is on; own messages are
            // marked through the wider margin instead.
            binding.setVariable(454, highlightEnabled && !isMine)
            binding.setVariable(306, margin.toFloat())
            binding.setVariable(529, viewModel)

            // Only rows from this exact sender name are parsed: the content is stripped of tags
            // and split, and at least three parts are needed before any extra variable is set.
            if(item.chatUser?.name == "채팅방 생성 알림✨"){
                val msgList: List<String> = item.content.stripHtmlTags();
                if (msgList.size > 2) { // 역할, 주제, 카드 ID가 모두 있다면
                    val roleName = msgList[0]
                    val topic = msgList[1]
                    val cardId = msgList[2]
                    binding.setVariable(490, roleName)
                    binding.setVariable(143, topic)
                    binding.setVariable(87, cardId.toInt())
                }
            }


            // The callback writes the chosen colour to a binding variable, and the
            // executePendingBindings below pushes it to the view together with the other
            // variables.
            bindCardColor(item, isMine) { color ->
                bindColorVariable(color)
            }


            binding.executePendingBindings()
        }


    }

    fun setHighlightedMessageId(id: Int) {
        this.highlightedMessageId = id
    }

    fun setHighlightEnabled(enabled: Boolean) {
        this.highlightEnabled = enabled
    }



    private fun bindColorVariable(color: Int) {
        binding.setVariable(34, color)
    }

    /**
     * MessageViewBinding animates topCard with the mine colours and notMineColor, and
     * MessageItemBinding4 animates card with the create-message colours; a binding of any other
     * type leaves the card colour untouched.
     */
    private fun bindCardColor(
        item: Message,
        isMine: Boolean,
        backgroundColor: (Int) -> Unit
    ) {
        val isDeeplinkMessage = highlightedMessageId == item.id

        // 여기서 바인딩 타입 검사와 캐스팅을 동시에
        when (val bind = binding as ViewDataBinding) {
            is MessageViewBinding -> animateCardBackground(bind.topCard, item, isDeeplinkMessage, isMine, mineStartColor, mineEndColor, notMineColor , backgroundColor)

            is MessageItemBinding4 -> animateCardBackground(bind.card, item, isDeeplinkMessage, isMine, createMessageStartColor, createMessageEndColor, createMessageNotMineColor,  backgroundColor)

        }


    }

    /**
     * Runs at the start of every animateCardBackground so a recycled holder stops fading a card
     * that now shows another message; the tag is cleared even if cancel throws.
     */
    private fun cancelCardAnimation(card: MaterialCardView) {
        if (card.tag is AnimatorSet) {
            try {
                (card.tag as? AnimatorSet)?.cancel()
            } catch (_: Exception) {
            } finally {
                card.tag = null
            }
        }
    }

    /**
     * When the set ends, applies the settled colour through the binding callback so the binding
     * variable matches what the animator left on the card, then detaches itself from the set.
     */
    private class CardAnimatorListener(
        private val animatorSet: Animator,
        private val isMine: Boolean,
        private val mineEndColor: Int,
        private val notMineEndColor: Int,
        private val backgroundColor: (Int) -> Unit
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            try {
                val finalColor = if (isMine) mineEndColor else notMineEndColor
                backgroundColor(finalColor)
            } catch (_: Exception) {

            }
            animatorSet.removeListener(this)
        }

        override fun onAnimationCancel(animation: Animator) {
            animatorSet.removeListener(this)
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * 카드 배경 색상 애니메이션을 처리합니다.
     */

    private fun animateCardBackground(
        card: MaterialCardView,
        message: Message,
        isDeeplinkMessage: Boolean,
        isMine: Boolean,
        startColor: Int,
        mineEndColor: Int,
        notMineEndColor: Int,
        backgroundColor: (Int) -> Unit
    ) {
        // 기존 애니메이션 취소
        cancelCardAnimation(card)

        // 삭제된 메시지일 경우
        if (message.removeStatus != 1) {
            backgroundColor(removedColor)
            return
        }

        // 딥링크 메시지가 아닌 경우
        if (!isDeeplinkMessage) {
            backgroundColor(if (isMine) mineEndColor else notMineEndColor)
            return
        }

        // 딥링크 메시지이고 아직 실행되지 않은 경우
        if (deeplinkExecuted?.get() == false) {
            // Flipping the flag before starting means only the first bind of the highlighted
            // message animates, and later binds, such as after scrolling it back into view, get
            // the end colour directly. When deeplinkExecuted is null, as for createForUser
            // holders, the check above is false and the else branch runs.
            deeplinkExecuted.set(true)

            // 시작 색상 유지 애니메이션
            val blinkAnimator = PropertyValuesHolder.ofInt(
                "cardBackgroundColor", startColor, startColor
            ).apply {
                setEvaluator(ArgbEvaluator())
            }

            // 페이드 아웃 애니메이션
            val fadeOutAnimator = PropertyValuesHolder.ofInt(
                "cardBackgroundColor",
                startColor,
                if (isMine) mineEndColor else notMineEndColor
            ).apply {
                // ArgbEvaluator blends each colour channel separately; without it the packed int
                // would be interpolated as one number and pass through unrelated colours.
                setEvaluator(ArgbEvaluator())
            }

            // 애니메이션 설정
            val blinkAnimation = ObjectAnimator.ofPropertyValuesHolder(card, blinkAnimator)
                .apply { duration = 2000 }

            val fadeOutAnimation = ObjectAnimator.ofPropertyValuesHolder(card, fadeOutAnimator)
                .apply {
                    duration = 3000
                    interpolator = LinearInterpolator()
                }

            val animatorSet = AnimatorSet()
            animatorSet.apply {
                addListener(
                    CardAnimatorListener(
                        this,
                        isMine,
                        mineEndColor,
                        notMineEndColor,
                        backgroundColor
                    )
                )
                // after() starts the fade only when the 2000 ms hold ends, so with the 3000 ms
                // fade the whole effect lasts 5000 ms.
                play(fadeOutAnimation).after(blinkAnimation)
                start()
            }

            // 다음 바인딩 때 취소할 수 있도록 tag에 보관
            card.tag = animatorSet
        } else {
            // 이미 실행된 딥링크 메시지의 경우
            backgroundColor(if (isMine) mineEndColor else notMineEndColor)
        }
    }


    companion object {
        private val mineStartColor = Color.parseColor("#C6CEFD")
        private val mineEndColor = Color.parseColor("#7084FA")
        private val notMineColor = Color.parseColor("#F4F5FF")
        private val removedColor = Color.parseColor("#FAFAFA")

        private val createMessageStartColor : Int = Color.parseColor("#FED2BA")
        private val createMessageEndColor : Int = Color.parseColor("#FFF6F0")
        private val createMessageNotMineColor : Int = Color.parseColor("#FFF6F0")

        /**
         * Passes no deeplink flag and no view model provider, so these rows never animate and bind
         * sees a null view model.
         */
        fun createForUser(
            parent: ViewGroup,
            currentUserId: Int,
            @LayoutRes layout: Int = 2131558666
        ): MessageListItem {
            return MessageListItem(parent, layout, currentUserId, null, null)
        }

        /**
         * layout has a default but comes before required parameters, so callers must name the
         * later arguments to use that default.
         */
        fun createDeeplinkItem(
            parent: ViewGroup,
            @LayoutRes layout: Int = 2131558621,
            currentUserId: Int,
            deeplinkExecuted: AtomicBoolean,
            itemViewModelProvider: Provider<MessageViewModel>?
        ): MessageListItem {
            return MessageListItem(
                parent,
                layout,
                currentUserId,
                deeplinkExecuted,
                itemViewModelProvider
            )
        }

        /**
         * Builds the same holder as createDeeplinkItem; only the default layout differs.
         */
        fun createHighlightItem(
            parent: ViewGroup,
            @LayoutRes layout: Int = 2131558665,
            currentUserId: Int,
            deeplinkExecuted: AtomicBoolean,
            itemViewModelProvider: Provider<MessageViewModel>?
        ): MessageListItem {
            return MessageListItem(
                parent,
                layout,
                currentUserId,
                deeplinkExecuted,
                itemViewModelProvider
            )
        }

    }
}
