/*
 * Wraps the list of recent employment entries, each a MivaVio.
 */
package com.caldetix.jasoseol.core.domain.model

data class RecentEmployments(
    val employments: List<MivaVio>
)
