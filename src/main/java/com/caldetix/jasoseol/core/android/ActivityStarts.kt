package com.caldetix.jasoseol.core.android

import android.app.Activity
import android.content.Intent

/**
 * Brings [target] to the front: an instance already in the task is reused and the activities
 * above it are finished. With [ignoreAnimation] the switch shows no transition.
 */
fun Activity.startActivityClearingTop(target: Class<out Activity>, ignoreAnimation: Boolean = false) {
    startActivity(Intent(this, target).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    if (ignoreAnimation) {
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }
}
