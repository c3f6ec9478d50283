/*
 * Wraps a list of MivaVio items as a single value.
 */
package com.caldetix.jasoseol.core.domain.model

data class EndSoonEmployments(
    val employments: List<MivaVio>
)
