package com.caldetix.jasoseol.core.android

import android.app.Activity

/**
 * Hands out the activity the user sees now (null when there is none), for code that runs outside
 * the screens, such as the crash handler.
 */
fun interface ActivityProvider {
    fun getCurrentActivity(): Activity?
}
