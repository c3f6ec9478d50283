package com.caldetix.jasoseol.core.android

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** The interpolators the app's view animations share. */
object AnimationInterpolators {

    /** Material's standard easing: quick start, gentle stop. */
    @JvmStatic
    fun defaultInterpolator(): Interpolator = FastOutSlowInInterpolator()
}
