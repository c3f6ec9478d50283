/*
 * States of a message search: loading, nothing found, matches with their preview type, or a
 * failure carrying its error.
 */
package app.result

import com.caldetix.jasoseol.features.searchmessage.state.SearchPreviewType
import search.model.SearchMessageItem

sealed class Result2 {
    object Loading : Result2()
    object Empty: Result2()
    data class Success(val list: List<SearchMessageItem>, val searchPreviewType: SearchPreviewType) : Result2()
    data class Failure(val throwable: Throwable) : Result2()
}
