package api

import com.caldetix.jasoseol.core.pref.PreferenceKeys
import kotlinx.coroutines.flow.Flow

interface RecentSearchRepository {
    val observeSearchState : Flow<Unit>
    fun searchByKeyword(keyword: String) : Flow<Unit>
    /**
     * Returns a mutable list. Edit it, then save it back under the same PreferenceKeys key.
     */
    fun loadRecentSearches(key: PreferenceKeys): MutableList<String>
    fun clearRecentSearches(key: PreferenceKeys)
    val observeRecentSearches : Flow<MutableList<String>>
    fun saveRecentSearches(key: PreferenceKeys, recentSearchList: MutableList<String>)
}
