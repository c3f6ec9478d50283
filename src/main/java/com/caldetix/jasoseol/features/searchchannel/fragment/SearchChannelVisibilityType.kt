/*
 * The three display states SearchChannelFragmentViewModel holds, starting at DEFAULT.
 */
package com.caldetix.jasoseol.features.searchchannel.fragment

enum class SearchChannelVisibilityType {
    DEFAULT,
    RESULT,
    EMPTY
}
