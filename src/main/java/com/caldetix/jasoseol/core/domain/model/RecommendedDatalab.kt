/*
 * Wraps a list of Datalab items as a single recommendation value.
 */
package com.caldetix.jasoseol.core.domain.model

data class RecommendedDatalab(
    val datalabs: List<Datalab>
)
