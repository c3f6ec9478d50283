/*
 * Stores recent search keywords per preference key as one JSON array string in the preference
 * store, and parses that string back into a list of strings.
 */
package com.caldetix.jasoseol.core.data.datasource.recentsearch

import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.utils.JsonArrayUtils
import javax.inject.Inject
import preference.PreferenceStore
import org.json.JSONArray

class RecentSearchLocalDataSource @Inject constructor(
    private val preferenceStore: PreferenceStore
) {
    fun clearKeywords(key: PreferenceKeys) {
        preferenceStore.putValue(PreferenceKeys[key], JSONArray().toString())
    }

    fun getKeywords(key: PreferenceKeys): List<String> {
        // An unset key falls back to an empty array string, so it reads as an empty list.
        val raw = preferenceStore.getValue(PreferenceKeys[key], JSONArray().toString())
        return JsonArrayUtils.toStringList(JSONArray(raw))
    }

    fun saveKeywords(key: PreferenceKeys, recentSearchList: List<String>) {
        val jsonArrayString = JsonArrayUtils.toJsonString(recentSearchList)
        preferenceStore.putValue(PreferenceKeys[key], jsonArrayString)
    }

}
