/*
 * Wraps a list of MivaVio entries as a single value.
 */
package com.caldetix.jasoseol.core.model.model

data class EndSoonEmployments(
    val employments: List<MivaVio>
)
