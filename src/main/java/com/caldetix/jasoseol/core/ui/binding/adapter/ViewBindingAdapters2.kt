/*
 * Data-binding adapters that drive a view's visibility, margins, ripple foreground and elevation.
 * The fade-out adapter stores its animator in the view's tag so the next binding can cancel it.
 * The lift adapter attaches a scroll listener to a RecyclerView and animates this view's elevation
 * as the list leaves its top. It tracks its listeners by id through ListenerUtil, so a rebinding
 * replaces them rather than stacking them. The margin adapters write updated MarginLayoutParams
 * back to the view, which requests a new layout.
 */
package com.caldetix.jasoseol.core.ui.binding.adapter

import drawable.ElevatedForegroundDrawable
import anim.AnimatorFactory
import android.animation.ObjectAnimator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.AnimationInterpolators

object ViewBindingAdapters2 {
    @JvmStatic
    @BindingAdapter(
        value = [
            "android:visibility",
            "fadeOutStartDelay",
            "fadeOutDuration",
            "doOnAnimationEnd"
        ], requireAll = true
    )
    /**
     * Showing the view resets it and starts a fade that begins after fadeOutStartDelay (4000 ms if
     * null) and lasts fadeOutDuration (800 ms if null). For example, a null delay with a duration
     * of 500 starts the fade at 4 s and ends it at 4.5 s. Hiding the view cancels any pending fade
     * and sets GONE at once.
     */
    fun View.setVisibilityWithFadeOut(
        visibility: Boolean,
        fadeOutStartDelay: Long?,
        fadeOutDuration: Long?,
        doOnAnimationEnd: (() -> Unit)?
    ) {
        fun invokeCallback(callback: (() -> Unit)?) {
            callback?.invoke()
        }
        if (visibility) {
            (tag as? ObjectAnimator)?.cancel()
            this.visibility = View.VISIBLE
            // Alpha is restored because a cancelled fade can leave the view partly transparent.
            alpha = 1f
        } else {
            (tag as? ObjectAnimator)?.cancel()
            this.visibility = View.GONE
        }

        if (visibility) {
            // The new animator overwrites the view's tag so the next call can find and cancel it.
            // This means the view's tag must not be used for anything else.
            AnimatorFactory.createFadeOutAnimator(this) {
                invokeCallback(doOnAnimationEnd)
            }.apply {
                startDelay = fadeOutStartDelay ?: 4000L
                duration =  fadeOutDuration ?: 800L
            }.also { tag = it }.start()
        }
    }

    /**
     * The same color serves as the ripple color and as the mask's fill. The mask limits the ripple
     * to the rounded shape, and because there is no content layer, nothing is drawn while the
     * ripple is idle.
     */
    private fun createRippleDrawable(rippleColor: Int, outerRadii: FloatArray): RippleDrawable {
        return RippleDrawable(
            ColorStateList.valueOf(rippleColor),
            null,
            createRoundRectDrawable(rippleColor, outerRadii)
        )
    }

    private fun createRoundRectDrawable(color: Int, outerRadii: FloatArray): ShapeDrawable {
        // RoundRectShape takes eight radii, two per corner. No inner rectangle is given, so the
        // shape is filled solid.
        return ShapeDrawable(RoundRectShape(outerRadii, null, null)).apply {
            paint.color = color
        }
    }

    /**
     * Animates this view's elevation between 0 and the app-bar elevation dimension as the given
     * RecyclerView leaves or returns to its top. The same value is copied to an
     * ElevatedForegroundDrawable foreground when the view has one.
     */
    @JvmStatic
    @BindingAdapter("liftOnScroll")
    fun View.setLiftOnScroll(
        viewWithVisibilityToFollow: RecyclerView
    ) {
        val elevation = resources.getDimension(R.dimen.whereby_widget_appbar_elevation)
        var liftAnimator: ValueAnimator? = null
        // lifted and liftAnimator are captured by both the scroll listener and reset. Each call to
        // this adapter gets its own pair.
        var lifted = false

        // Drops the elevation to 0 without animation and cancels a running lift, so that animation
        // cannot raise the view again afterwards.
        fun View.reset() {
            this.elevation = 0f
            (foreground as? ElevatedForegroundDrawable)?.setElevation(0f)
            lifted = false
            liftAnimator?.cancel()
        }

        fun invokeIfHidden(view: RecyclerView, callback: () -> Unit) {
            if (view.visibility != View.VISIBLE) callback.invoke()
        }

        val resetAction: () -> Unit = { reset() }

        val scrollListener = object : RecyclerView.OnScrollListener() {
            private fun View.applyElevation(valueAnimator: ValueAnimator) {
                val value = valueAnimator.animatedValue as Float
                this.elevation = value
                (foreground as? ElevatedForegroundDrawable)?.setElevation(value)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    // The list counts as lifted when it can still scroll up or reports a positive
                    // scrollY.
                    val shouldLift = recyclerView.canScrollVertically(-1) || recyclerView.scrollY > 0
                    // A new animation starts only when the state changes, so steady scrolling does
                    // not restart it on every frame.
                    if (lifted == shouldLift) return

                    lifted = shouldLift
                    // For example, if the dimension resolves to 8 px, lifting animates 0f to 8f
                    // and dropping animates 8f to 0f.
                    val (start, end) = if (shouldLift) 0f to elevation else elevation to 0f

                    // The previous animator is cancelled so two animations never write the
                    // elevation at once. The new one starts from the fixed endpoint, not from the
                    // current value.
                    liftAnimator?.cancel()
                    liftAnimator = ValueAnimator.ofFloat(start, end).apply {
                        this.duration = resources.getInteger(R.integer.whereby_widget_animation_speed).toLong()
                        interpolator = AnimationInterpolators.defaultInterpolator()
                        addUpdateListener { applyElevation(it) }
                        start()
                    }
                } catch (e: Exception) {
                }
            }
        }

        // 이전에 등록된 스크롤 리스너가 있으면 리스트에서 제거한다
        ListenerUtil.trackListener<RecyclerView.OnScrollListener>(this, scrollListener, R.id.scrollListener)?.let {
            // trackListener stores the new listener on this view under R.id.scrollListener and
            // returns the one stored before. That old listener is removed from the list, so only
            // one stays active.
            viewWithVisibilityToFollow.removeOnScrollListener(it)
        }

        viewWithVisibilityToFollow.bindScrollListener(scrollListener)

        // 리스트가 보이지 않게 되면 elevation을 초기화한다
        val source: () -> Unit = { invokeIfHidden(viewWithVisibilityToFollow, resetAction) }

        // The hide check is stored on the list itself. The global layout listener is added only on
        // the first binding, when no earlier source exists. On every layout pass it runs whichever
        // source is stored at that moment, so later bindings swap the check without adding more
        // observers.
        ListenerUtil.trackListener<() -> Unit>(viewWithVisibilityToFollow, source, R.id.hideElevation) ?: run {
            viewWithVisibilityToFollow.viewTreeObserver.addOnGlobalLayoutListener {
                ListenerUtil.getListener<() -> Unit>(viewWithVisibilityToFollow, R.id.hideElevation)?.invoke()
            }
        }
    }

    /**
     * The margin arrives as a pixel float and is truncated, so 12.7 becomes 12. The cast throws if
     * the view's layout params are not MarginLayoutParams.
     */
    @JvmStatic
    @BindingAdapter("android:layout_marginBottom")
    fun View.setLayoutMarginBottom(margin: Float) {
        this.layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.bottomMargin = margin.toInt()
        }
    }

    @JvmStatic
    @BindingAdapter("android:layout_marginEnd")
    fun View.setLayoutMarginEnd(margin: Float) {
        this.layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.marginEnd = margin.toInt()
        }
    }

    @JvmStatic
    @BindingAdapter("android:layout_marginStart")
    fun View.setLayoutMarginStart(margin: Float) {
        this.layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.marginStart = margin.toInt()
        }
    }

    @JvmStatic
    @BindingAdapter("android:layout_marginTop")
    fun View.setLayoutMarginTop(margin: Float) {
        this.layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = margin.toInt()
        }
    }

    /**
     * All eight corner radii take rippleRadius. Because requireAll is false, an omitted attribute
     * arrives as 0, which gives square corners or a zero color.
     */
    @JvmStatic
    @BindingAdapter(value = ["rippleColor", "rippleRadius"], requireAll = false)
    fun View.setRippleForeground(rippleColor: Int, rippleRadius: Float) {
        val radius = FloatArray(8) { rippleRadius }
        foreground = createRippleDrawable(rippleColor, radius)
    }

    /**
     * Showing plays the animation and sets VISIBLE only in onAnimationEnd, so visibility is
     * unchanged while it runs. Hiding sets INVISIBLE at once, which keeps the view's layout space.
     */
    @JvmStatic
    @BindingAdapter("android:visibility", "visibilityAnimation")
    fun View.setVisibilityWithAnimation(
        visible: Boolean,
        animation: Animation
    ) {
        if (visible) {
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(ended: Animation?) {
                    this@setVisibilityWithAnimation.visibility = View.VISIBLE
                    // The listener removes itself, so a shared Animation instance does not keep
                    // making this view visible on later runs.
                    ended?.setAnimationListener(null)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            this.startAnimation(animation)
        } else {
            this.visibility = View.INVISIBLE
        }
    }

    /**
     * This adapter only starts or cancels the animator set. It never changes the view's visibility
     * property itself.
     */
    @JvmStatic
    @BindingAdapter("android:visibility", "visibilityAnimatorSet")
    fun View.setVisibilityWithAnimatorSet(visible: Boolean, animator: AnimatorSet) {
        if (visible) {
            animator.start()
        } else {
            animator.cancel()
        }
    }

    /**
     * false maps to GONE, so the view also gives up its layout space.
     */
    @JvmStatic
    @BindingAdapter("android:visibility")
    fun View.bindVisibility(visibility: Boolean) {
        this.visibility = if (visibility) View.VISIBLE else View.GONE
    }
}
