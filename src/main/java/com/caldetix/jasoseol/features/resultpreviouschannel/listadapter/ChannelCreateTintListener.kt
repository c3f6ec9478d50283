/*
 * Animator listener that, when the highlight set ends, leaves the card tinted with the mine or
 * not-mine end color parsed from its hex string. Start, cancel and repeat do nothing.
 */
package com.caldetix.jasoseol.features.resultpreviouschannel.listadapter

import android.animation.Animator
import android.content.res.ColorStateList
import android.graphics.Color
import com.google.android.material.card.MaterialCardView

class ChannelCreateTintListener(
    private val card: MaterialCardView,
    private val isMine: Boolean,
    private val mineEndColor: String,
    private val notMineEndColor: String,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    /**
     * Applied as a tint because the animation sets only the card background color.
     */
    override fun onAnimationEnd(animation: Animator) {
        card.backgroundTintList =
            if (isMine) {
                ColorStateList.valueOf(Color.parseColor(mineEndColor))
            } else {
                ColorStateList.valueOf(Color.parseColor(notMineEndColor))
            }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
