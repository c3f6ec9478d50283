/*
 * Records how a search keyword was entered. Four variants carry a default type label naming their
 * source, while Simple wraps a company group and Category holds only a keyword.
 */
package app.search

import com.caldetix.jasoseol.core.model.model.CompanyGroup

sealed class SearchFilter{
    data class Directness(
        val keyword: String,
        val type: String = "직접입력"
    ): SearchFilter()
    /**
     * Recommendation also carries the position index of the chosen entry.
     */
    data class Recommendation(
        val keyword: String,
        val position: Int,
        val type: String = "추천입력"
    ): SearchFilter()
    data class Recent(
        val keyword: String,
        val type: String = "최근에 검색한"
    ): SearchFilter()
    data class Relation(
        val keyword: String,
        val type: String = "선배들이 많이 지원한 기업"
    ): SearchFilter()
    data class Simple(
        val keyword: CompanyGroup
    ): SearchFilter()
    data class Category(
        val keyword: String
    ): SearchFilter()
}
