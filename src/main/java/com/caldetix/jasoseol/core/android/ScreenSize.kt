@file:JvmName("ScreenSize")

package com.caldetix.jasoseol.core.android

import android.app.Activity

/** Width in px of the display the activity is shown on. */
fun Activity.getUsableScreenWidth(): Int = resources.displayMetrics.widthPixels

/** Height in px of the display the activity is shown on. */
fun Activity.getUsableScreenHeight(): Int = resources.displayMetrics.heightPixels
