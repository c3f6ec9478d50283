/*
 * Wraps the list of recent employments, each one a MivaVio.
 */
package com.caldetix.jasoseol.core.model.model

data class RecentEmployments(
    val employments: List<MivaVio>
)
