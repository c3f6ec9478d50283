/*
 * Lets callers set the SearchChannelVisibilityType without knowing which class implements it.
 */
package com.caldetix.jasoseol.features.searchchannel.fragment

interface SearchChannelVisibilityController {
    fun changeSearchTypeVisibility(type: SearchChannelVisibilityType)
}
