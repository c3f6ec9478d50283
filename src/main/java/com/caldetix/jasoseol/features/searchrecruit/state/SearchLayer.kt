package com.caldetix.jasoseol.features.searchrecruit.state

/**
 * 검색 화면에 표시할 레이어.
 */
enum class SearchLayer {
    /**
     * Declaration order fixes each value's ordinal, so reordering changes any ordinal-based use.
     */
    DEFAULT,

    RELATED,

    RESULT
}
