/*
 * Holds the current SearchChannelVisibilityType as a data-binding property. It starts at DEFAULT
 * and is set through the SearchChannelVisibilityController method.
 */
package com.caldetix.jasoseol.features.searchchannel.fragment

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.ui.base.BaseViewModel

class SearchChannelFragmentViewModel
    : BaseViewModel()
    , SearchChannelVisibilityController {

    @get:Bindable
    var searchTypeVisibility: SearchChannelVisibilityType by bind(SearchChannelVisibilityType.DEFAULT)

    override fun changeSearchTypeVisibility(type: SearchChannelVisibilityType) {
        searchTypeVisibility = type
    }
}
