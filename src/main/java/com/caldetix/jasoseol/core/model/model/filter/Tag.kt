/*
 * A chip filter value that carries a single string.
 */
package com.caldetix.jasoseol.core.model.model.filter

data class Tag(val value: String) : ChipFilterValue()
