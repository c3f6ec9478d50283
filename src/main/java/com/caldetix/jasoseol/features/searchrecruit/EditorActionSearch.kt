/*
 * Emits the trimmed editor text as a Direct keyword; blank text still emits.
 */
package com.caldetix.jasoseol.features.searchrecruit

import android.widget.TextView
import search.keyword2.KeywordItem

suspend fun SearchRecruitViewModel.searchFromEditorAction(view: TextView){
    val keyword = view.text.trim().toString()
    searchActionFlow.emit(KeywordItem.Direct(keyword))
}
