package com.caldetix.jasoseol.features.channel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows the view when its fade-in starts, so the fade runs on a visible view.
 */
internal class FadeInListener(private val targetView: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        targetView.visibility = View.VISIBLE
    }
}
