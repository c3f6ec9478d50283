/*
 * Exposes the search API's recent-keyword calls as cold flows; each request runs only when its
 * flow is collected, and every flow passes through useApi from the delegated ApiProvider.
 */
package com.caldetix.jasoseol.core.data.datasource.recentsearch

import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.SearchApi
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecentSearchRemoteDataSource @Inject constructor(
    private val apiProvider: ApiProvider
) : ApiProvider by apiProvider {

    /**
     * Created once per instance through the delegated createService.
     */
    private val searchApi: SearchApi = createService(SearchApi::class.java)

    /**
     * 최근 검색 목록 조회
     */
    fun getRecentSearchKeywords(): Flow<List<String>> = flow {
        emit(searchApi.getRecentSearchKeywords())
    }.useApi()

    /**
     * 최근 검색 키워드 추가
     */
    fun addRecentSearchedKeyword(keyword: String): Flow<Unit> = flow {
        val info = mapOf("keyword" to keyword)
        searchApi.addRecentSearchedKeyword(info.toJsonBody())
        // Unit is emitted only after the request returns, signalling completion to the collector.
        emit(Unit)
    }.useApi()

    /**
     * 최근 검색 목록 전체 삭제
     */
    fun clearAllRecentSearchedKeywords(): Flow<Unit> =
        flow {
            searchApi.clearAllRecentSearchedKeywords()

            emit(Unit)
        }.useApi()

}
