/*
 * Holds an integer id and content as a ChipFilterValue; data-class equality compares both fields.
 */
package com.caldetix.jasoseol.features.main.resumelist.model

import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue

data class ResumeFilterCategory(
    val id: Int,
    val content: Int,
) : ChipFilterValue()
