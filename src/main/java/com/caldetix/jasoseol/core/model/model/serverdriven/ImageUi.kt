/*
 * UI model holding a single image URL string.
 */
package com.caldetix.jasoseol.core.model.model.serverdriven

data class ImageUi(
    val imageUrl: String
) : UiModel
