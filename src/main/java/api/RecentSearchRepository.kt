package api

import K9.v_2
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import kotlinx.coroutines.flow.Flow

interface RecentSearchRepository {
    val observeSearchState : Flow<v_2>
    fun searchByKeyword(keyword: String) : Flow<v_2>
    /**
     * Returns a mutable list. Edit it, then save it back under the same PreferenceKeys key.
     */
    fun loadRecentSearches(key: PreferenceKeys): MutableList<String>
    fun clearRecentSearches(key: PreferenceKeys)
    val observeRecentSearches : Flow<MutableList<String>>
    fun saveRecentSearches(key: PreferenceKeys, recentSearchList: MutableList<String>)
}
