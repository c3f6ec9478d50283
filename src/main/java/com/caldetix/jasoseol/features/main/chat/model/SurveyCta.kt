/*
 * Holds a title, a subtitle and an image URL as three strings.
 */
package com.caldetix.jasoseol.features.main.chat.model

data class SurveyCta(
    val title : String,
    val subtitle : String,
    val imageUrl : String
)
