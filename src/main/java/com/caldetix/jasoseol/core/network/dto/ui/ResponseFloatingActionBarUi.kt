/*
 * Groups an optional icon, text and button with a required background colour and a close-button
 * flag.
 */
package com.caldetix.jasoseol.core.network.dto.ui

data class ResponseFloatingActionBarUi(
    val icon: ResponseIconUi?,
    val text: ResponseTextUi?,
    val button: ResponseButtonUi?,
    val backgroundColor: String,
    val closeButtonEnabled: Boolean
)
