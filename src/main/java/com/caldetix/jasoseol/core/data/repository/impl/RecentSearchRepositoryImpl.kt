package com.caldetix.jasoseol.core.data.repository.impl

import api.RecentSearchRepository
import com.caldetix.jasoseol.core.data.datasource.recentsearch.RecentSearchLocalDataSource
import com.caldetix.jasoseol.core.data.datasource.recentsearch.RecentSearchRemoteDataSource
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import kotlinx.coroutines.flow.Flow

/**
 * Remote methods return Flows that run on collection; local ones are synchronous and keyed by
 * PreferenceKeys. Nothing here copies keywords between the two stores.
 */
@Suppress("TooManyFunctions")
class RecentSearchRepositoryImpl(
	private val remoteDataSource: RecentSearchRemoteDataSource,
	private val localDataSource: RecentSearchLocalDataSource,
) : RecentSearchRepository {

	/** 서버의 최근 검색어를 모두 삭제 */
	override fun clearAllRecentSearchedKeywords(): Flow<Unit> = remoteDataSource.clearAllRecentSearchedKeywords()

	/** 서버의 최근 검색어에 키워드를 추가 */
	override fun addRecentSearchedKeyword(keyword: String): Flow<Unit> = remoteDataSource.addRecentSearchedKeyword(keyword)

	/** 로컬의 검색 키워드를 반환 */
	override fun loadRecentSearches(key: PreferenceKeys): List<String> = localDataSource.getKeywords(key)

	/** 로컬의 검색 키워드를 지움 */
	override fun clearRecentSearches(key: PreferenceKeys) = localDataSource.clearKeywords(key)

	/** 서버로부터 최근 검색어 내역 가져옴 */
	override fun observeRecentSearches(): Flow<List<String>> = remoteDataSource.getRecentSearchKeywords()

	/** 로컬에 검색 키워드를 저장 */
	override fun saveRecentSearches(key: PreferenceKeys, recentSearchList: List<String>) = localDataSource.saveKeywords(key, recentSearchList)
}
