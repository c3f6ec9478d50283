/*
 * Holds a named insight with a description and a keyword list.
 */
package com.caldetix.jasoseol.core.model.model

data class CompanyInsight(
    val id: Int,
    val name: String,
    val description: String,
    val keywords: List<String>
) {
    companion object {
        /**
         * Placeholder with a zero id, empty strings and an empty keyword list.
         */
        val EMPTY = CompanyInsight(
            id = 0,
            name = "",
            description = "",
            keywords = emptyList()
        )
    }
}
