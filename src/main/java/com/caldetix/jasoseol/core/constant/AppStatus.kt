/*
 * Two-value enum marking whether the app is in background or foreground.
 */
package com.caldetix.jasoseol.core.constant

enum class AppStatus {
    BACKGROUND,
    FOREGROUND
}
