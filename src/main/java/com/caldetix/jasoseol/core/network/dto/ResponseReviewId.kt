/*
 * Wraps the single integer id returned for a review.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseReviewId(
    val id: Int
)
