/*
 * Slides a footer off the bottom of a CoordinatorLayout and back as vertical nested scrolling
 * builds up. Deltas are summed; a total past the footer's height one way hides it, past it the
 * other way shows it, and a reversal after more than 500 px resets the sum. Subclasses hook in
 * through onShown, onHidden and isSuspended, and the animating flags keep a running slide from
 * restarting.
 */
package com.caldetix.jasoseol.core.ui.behavior

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

open class QuickReturnFooterBehavior(
    context: Context,
    attrs: AttributeSet
): CoordinatorLayout.Behavior<View>(context, attrs) {

    companion object {

        private val interpolator = FastOutSlowInInterpolator()
    }

    private var showAnimating: Boolean = false
    private var hideAnimating: Boolean = false
    /**
     * Reset only on a reversal; with a 120 px footer, deltas 50, 50 and 30 reach 130 and hide it.
     */
    private var accumulatedDy: Int = 0

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {

        // E.g. a total of -600 then dy 10 cancels any running slide and restarts the sum at 10.
        if (dy > 0 && accumulatedDy < -500 ||
            dy < 0 && accumulatedDy > 500) {

            child.animate().cancel()
            accumulatedDy = 0
        }

        // Suspension skips summing but not the reversal reset above.
        if (isSuspended()) {
            return
        }

        accumulatedDy += dy

        if (accumulatedDy > child.height) {

            animateOut(child)
            onHidden()
        }
        else if (accumulatedDy < -child.height) {

            animateIn(child)
            onShown()
        }
    }

    open fun onShown() {

    }

    open fun onHidden() {

    }

    open fun isSuspended(): Boolean {

        return false
    }

    private fun animateIn(child: View) {

        // A hidden footer is INVISIBLE, so this check lets it back in.
        if (showAnimating || child.visibility == View.VISIBLE) {
            return
        }

        child.animate().run {
            translationY(0f)
            interpolator = QuickReturnFooterBehavior.interpolator
            duration = 200L
            setListener(FooterAnimatorListener(child, this@QuickReturnFooterBehavior))
            start()
        }
    }

    protected fun animateOut(child: View) {

        if (hideAnimating || child.visibility != View.VISIBLE) {
            return
        }

        child.animate().run {
            // Height plus vertical margins clears the edge, e.g. 120 + 8 + 16 = 144 px; params
            // without margins add nothing.
            translationY(
                (
                        child.height +
                                ((child.layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin ?: 0) +
                                ((child.layoutParams as? ViewGroup.MarginLayoutParams?)?.bottomMargin ?: 0)
                        ).toFloat()
            )
            interpolator = QuickReturnFooterBehavior.interpolator
            duration = 200L
            setListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {

                    // INVISIBLE keeps the layout slot and is the state animateIn expects.
                    child.visibility = View.INVISIBLE
                    hideAnimating = false
                    animator.removeListener(this)
                }

                override fun onAnimationCancel(animator: Animator) {

                    hideAnimating = false
                    child.visibility = View.INVISIBLE
                    // A cancelled hide immediately slides the footer back in.
                    animateIn(child)
                    animator.removeListener(this)
                }

                override fun onAnimationStart(animator: Animator) {

                    hideAnimating = true
                }
            })
            start()
        }
    }

    /**
     * Show-slide listener; it writes the behavior's showAnimating flag and, on cancel, sends the
     * footer back out.
     */
    class FooterAnimatorListener(
        private val view: View,
        private val behavior: QuickReturnFooterBehavior,
    ): Animator.AnimatorListener {

        override fun onAnimationRepeat(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {

            behavior.showAnimating = false
            animator.removeListener(this)
        }

        override fun onAnimationCancel(animator: Animator) {

            behavior.showAnimating = false
            behavior.animateOut(view)
            animator.removeListener(this)
        }

        override fun onAnimationStart(animator: Animator) {

            // Visible from the start so the footer shows while sliding back.
            view.visibility = View.VISIBLE
            behavior.showAnimating = true
        }
    }
}
