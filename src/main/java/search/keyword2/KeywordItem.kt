/*
 * A sealed set of keyword entries. Five variants carry a String keyword, and Recommend adds an Int
 * position. Simple carries a CompanyGroup instead of text.
 */
package search.keyword2

import com.caldetix.jasoseol.core.model.model.CompanyGroup

sealed class KeywordItem {
    data class Category(
        val keyword: String
    ) : KeywordItem()

    data class Direct(
        val keyword: String
    ) : KeywordItem()

    data class Recent(
        val keyword: String
    ) : KeywordItem()

    data class Relate(
        val keyword: String
    ) : KeywordItem()

    data class Recommend(
        val keyword: String,
        val position: Int
    ) : KeywordItem()

    data class Simple(
        val keyword: CompanyGroup
    ) : KeywordItem()
}
