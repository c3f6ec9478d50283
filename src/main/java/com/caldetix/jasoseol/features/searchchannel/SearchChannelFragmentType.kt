/*
 * Lists the two screens the search-channel activity swaps between.
 */
package com.caldetix.jasoseol.features.searchchannel

enum class SearchChannelFragmentType {
    SEARCH,
    MORE_CHANNELS,
}
