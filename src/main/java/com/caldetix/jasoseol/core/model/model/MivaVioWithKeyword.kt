/*
 * Pairs a MivaVio with an optional keyword and a TitleType that defaults to FIELD.
 */
package com.caldetix.jasoseol.core.model.model

data class MivaVioWithKeyword(
    val ec: MivaVio,
    val keyword: String? = null,
    val type: TitleType = TitleType.FIELD
)
