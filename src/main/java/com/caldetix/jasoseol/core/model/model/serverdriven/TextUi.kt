/*
 * Text model whose color defaults to hex #333333.
 */
package com.caldetix.jasoseol.core.model.model.serverdriven

data class TextUi(
    val text: String,
    val textColor: String = "#333333"
) : UiModel
