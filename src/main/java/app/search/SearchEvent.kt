/*
 * Events a search screen can raise: a reset, a keyword search with strings, or company groups.
 */
package app.search

import com.caldetix.jasoseol.core.model.model.CompanyGroup

sealed class SearchEvent{
    object Reset: SearchEvent()
    data class TotalSearch(val keyword: String, val list: List<String>): SearchEvent()
    data class InterestCompany(val list: List<CompanyGroup>): SearchEvent()
}
