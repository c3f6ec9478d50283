/*
 * Carries out a SearchFilter. The four keyword kinds (Directness, Recent, Relation and
 * Recommendation) each log a SEARCH event and a complete_searchRecruit Mixpanel event, then call
 * completeSearch. Simple skips analytics and feeds the simple-result flow instead. Category turns
 * a fixed key into a search term before completing the search.
 */
package com.caldetix.jasoseol.features.searchrecruit

import app.search.SearchFilter
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams

suspend fun SearchRecruitViewModel.handleSearchFilter(searchFilter: SearchFilter){
    // Only Directness passes true to completeSearch; every other completing branch passes false.
    when(searchFilter) {
        is SearchFilter.Directness -> {//작성 중 엔터 누르고 검색
            logEvent(
                EventNames.SEARCH, mapOf(
                    EventParams.TERM to searchFilter.keyword,
                    EventParams.ELEMENT to "직접 검색어"
                )
            )
            sendMixpanelEvent(
                "complete_searchRecruit", mapOf(
                    "keyword" to searchFilter.keyword,
                    "type" to searchFilter.type
                )
            )
            completeSearch(true, searchFilter.keyword)
        }

        is SearchFilter.Recent -> {//최근 검색어 누르고 검색
            logEvent(
                EventNames.SEARCH, mapOf(
                    EventParams.TERM to searchFilter.keyword,
                    EventParams.ELEMENT to "최근 검색어"
                )
            )
            sendMixpanelEvent(
                "complete_searchRecruit", mapOf(
                    "keyword" to searchFilter.keyword,
                    "type" to searchFilter.type
                )
            )
            completeSearch(false, searchFilter.keyword)
        }

        is SearchFilter.Relation -> {//제안 검색어 누르고 검색
            logEvent(
                EventNames.SEARCH, mapOf(
                    EventParams.TERM to searchFilter.keyword,
                    EventParams.ELEMENT to "제안 검색어"
                )
            )
            sendMixpanelEvent(
                "complete_searchRecruit", mapOf(
                    "keyword" to searchFilter.keyword,
                    "type" to searchFilter.type
                )
            )
            completeSearch(false, searchFilter.keyword)
        }

        is SearchFilter.Recommendation -> {//추천 검색어 누르고 검색
            // Unlike the other search branches, this log sends the list position as INDEX and
            // leaves out the keyword TERM, while the Mixpanel event still carries the keyword.
            logEvent(
                EventNames.SEARCH, mapOf(
                    EventParams.ELEMENT to "추천 검색어(맞춤공고)",
                    EventParams.INDEX to searchFilter.position
                )
            )
            sendMixpanelEvent(
                "complete_searchRecruit", mapOf(
                    "keyword" to searchFilter.keyword,
                    "type" to searchFilter.type
                )
            )
            completeSearch(false, searchFilter.keyword)
        }

        is SearchFilter.Simple -> {
            // This is set before the emit, so anything reacting to the emitted keyword already
            // sees isDirected as false.
            isDirected = false
            getSimpleResultFlow().emit(searchFilter.keyword)
        }

        is SearchFilter.Category -> {//카테고리
            // Only inexperienced, intern and experienced are accepted; any other key throws
            // IllegalStateException out of this suspend call. The first value of the pair is the
            // search term for completeSearch and the second is the TAP element label. For example,
            // intern logs a TAP with its label, then completes a search on its paired term.
            val filter: Pair<String, String> = when (searchFilter.keyword) {
                "inexperienced" -> "신입" to "카테고리_신입"
                "intern" -> "인턴" to "카테고리_인턴"
                "experienced" -> "경력" to "카테고리_경력"
                else -> throw IllegalStateException("Illegal ARGUMENT")
            }
            logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to filter.second))
            completeSearch(false, filter.first)
        }
    }
}
