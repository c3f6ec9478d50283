/*
 * Lists three preview types in order: PREVIOUS, SEARCH and NEXT.
 */
package com.caldetix.jasoseol.features.searchmessage.state

enum class SearchPreviewType {
    PREVIOUS,
    SEARCH,
    NEXT
}
