/*
 * Button with text, hex color defaults and an optional action.
 */
package com.caldetix.jasoseol.core.model.model.serverdriven

data class ButtonUi(
    val text: String,
    val textColor: String = "#FFFFFF",
    val buttonColor: String = "#FF6813",
    val action: Action? = null
) : UiModel
