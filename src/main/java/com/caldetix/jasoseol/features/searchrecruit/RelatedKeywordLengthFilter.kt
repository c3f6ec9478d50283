/*
 * Lets through only keywords longer than one character. Empty or one-character input never reaches
 * downstream operators.
 */
package com.caldetix.jasoseol.features.searchrecruit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

@JvmSynthetic
internal fun Flow<String>.filterLongKeywords(): Flow<String> {
    return filter { keyword: String -> keyword.length > 1 }
}
