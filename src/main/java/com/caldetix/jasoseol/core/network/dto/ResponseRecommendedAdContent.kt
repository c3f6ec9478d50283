/*
 * Holds a message together with a required integer mivaVioId.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseRecommendedAdContent(
	val mivaVioId: Int,
	val message: String
)
