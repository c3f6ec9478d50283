/*
 * Holds the two required texts in a premium's properties: hrComment and description.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponsePremiumProperty (
    val hrComment: String,
    val description: String
)
