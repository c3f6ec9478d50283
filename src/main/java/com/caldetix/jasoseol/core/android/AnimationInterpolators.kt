package com.caldetix.jasoseol.core.android

import android.view.animation.Interpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

<<<<<<< HEAD
/** Interpolators shared by the app's view animations. */
object AnimationInterpolators {
    /** Material's standard curve: quick start, gentle stop. */
=======
/** The interpolators the app's view animations share. */
object AnimationInterpolators {

    /** Material's standard easing: quick start, gentle stop. */
    @JvmStatic
>>>>>>> feat-chat
    fun defaultInterpolator(): Interpolator = FastOutSlowInInterpolator()
}
