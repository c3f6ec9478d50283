/*
 * Attaches an optional keyword and a TitleType, which defaults to FIELD, to a MivaVio.
 */
package com.caldetix.jasoseol.core.domain.model

import com.caldetix.jasoseol.core.model.model.TitleType

data class MivaVioWithKeyword(
    val ec: MivaVio,
    val keyword: String? = null,
    val type: TitleType = TitleType.FIELD,
)
