/*
 * Animator listener for the message highlight. On end, it hands the mine or not-mine color to the
 * backgroundColor callback and then unregisters itself from sourceAnimator.
 */
package com.caldetix.jasoseol.features.resultpreviouschannel.listadapter

import android.animation.Animator

class HighlightAnimationListener(
    private val sourceAnimator: Animator,
    private val isMine: Boolean,
    private val mineEndColor: Int,
    private val notMineEndColor: Int,
    private val backgroundColor: (Int) -> Unit,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        val colorToSet = if (isMine) mineEndColor else notMineEndColor
        backgroundColor.invoke(colorToSet)
        // sourceAnimator is the set this listener was added to, so removing it stops the set from
        // holding on to it.
        sourceAnimator.removeListener(this)
    }

    /**
     * On cancel, no color is pushed.
     */
    override fun onAnimationCancel(animation: Animator) {
        sourceAnimator.removeListener(this)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
