/*
 * UI model holding a single icon URL string.
 */
package com.caldetix.jasoseol.core.model.model.serverdriven

data class IconUi(
    val iconUrl: String
) : UiModel
