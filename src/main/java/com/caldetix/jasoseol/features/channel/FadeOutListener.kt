package com.caldetix.jasoseol.features.channel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Hides the view once its fade-out ends, so the faded view no longer takes touches.
 */
internal class FadeOutListener(private val targetView: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        targetView.visibility = View.GONE
    }
}
