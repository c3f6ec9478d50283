package api

import com.caldetix.jasoseol.core.pref.PreferenceKeys
import kotlinx.coroutines.flow.Flow

interface RecentSearchRepository {
    fun clearAllRecentSearchedKeywords(): Flow<Unit>
    fun addRecentSearchedKeyword(keyword: String) : Flow<Unit>
    /**
     * Returns the stored list. Change a copy, then save it back under the same PreferenceKeys key.
     */
    fun loadRecentSearches(key: PreferenceKeys): List<String>
    fun clearRecentSearches(key: PreferenceKeys)
    fun observeRecentSearches(): Flow<List<String>>
    fun saveRecentSearches(key: PreferenceKeys, recentSearchList: List<String>)
}
