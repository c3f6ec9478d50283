/*
 * Bundles an optional icon, text and button with a background color and a close-button flag into
 * one bar model. EMPTY has every part null, an empty color and no close button.
 */
package com.caldetix.jasoseol.core.model.model.serverdriven

data class FloatingActionBarUi(
    val icon: IconUi?,
    val text: TextUi?,
    val button: ButtonUi?,
    val backgroundColor: String,
    val closeButtonEnabled: Boolean
) : UiModel {

    companion object {
        val EMPTY = FloatingActionBarUi(
            text = null,
            icon = null,
            button = null,
            backgroundColor = "",
            closeButtonEnabled = false
        )
    }
}
