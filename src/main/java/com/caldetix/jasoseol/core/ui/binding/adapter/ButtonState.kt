/*
 * Bundles a button's enabled flag, label source and text style resource.
 */
package com.caldetix.jasoseol.core.ui.binding.adapter

import androidx.annotation.StyleRes

interface ButtonState {
    @get:StyleRes
    val textStyle: Int
    val isEnabled: Boolean
    val text: String?
    val textResId: Int?
}
