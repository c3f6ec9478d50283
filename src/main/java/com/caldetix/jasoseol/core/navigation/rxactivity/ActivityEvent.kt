package com.caldetix.jasoseol.core.navigation.rxactivity

import android.app.Activity
import android.content.Intent

/**
 * The result an activity started for a result delivered to [activity]: its result code and its
 * data (an empty Intent when it sent none).
 */
data class ActivityEvent<T : Activity>(
    val activity: T,
    val resultCode: Int,
    val data: Intent,
)
