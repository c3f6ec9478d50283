package com.caldetix.jasoseol.features.inquiry

import android.view.View
import com.caldetix.jasoseol.core.android.activity
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

/**
 * Click handler of the inquiry's attachment rows: the placeholder row asks its screen to pick a
 * picture or video to attach.
 */
class PickButtonClickHandler : ObservableViewModel() {
    fun onItemClick(view: View) {
        (view.activity as? InquiryActivity)?.pickMedia()
    }
}
