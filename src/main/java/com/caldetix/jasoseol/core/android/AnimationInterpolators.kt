package com.caldetix.jasoseol.core.android

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/** Interpolators shared by the app's view animations. */
object AnimationInterpolators {
    /** Material's standard curve: quick start, gentle stop. */
    fun defaultInterpolator(): Interpolator = FastOutSlowInInterpolator()
}
