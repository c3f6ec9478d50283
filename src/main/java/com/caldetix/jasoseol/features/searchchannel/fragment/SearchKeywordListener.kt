/*
 * Callback that passes an updated search keyword string to its implementer.
 */
package com.caldetix.jasoseol.features.searchchannel.fragment

interface SearchKeywordListener {
    fun updateKeyword(keyword: String)
}
