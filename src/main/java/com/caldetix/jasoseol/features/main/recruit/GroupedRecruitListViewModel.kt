/*
 * Turns a MivaVio into display strings and publishes clicks on shared flows for collectors to act
 * on. Favorite taps also log an analytics tap event.
 */
package com.caldetix.jasoseol.features.main.recruit

import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import resource.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GroupedRecruitListViewModel(
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    private val _onItemClick = MutableSharedFlow<MivaVio>()
    val onItemClick = _onItemClick.asSharedFlow()

    private val _onFavoriteClick = MutableSharedFlow<Pair<Boolean, MivaVio>>()
    val onFavoriteClick = _onFavoriteClick.asSharedFlow()

    /**
     * A recruitType of 1 shows the always-recruiting text instead of a deadline.
     */
    fun getEndTime(mivaVio: MivaVio): String = if (mivaVio.recruitType == 1) {
        resourceProvider.getString(R.string.always_recruiting)
    } else {
        val sdf = SimpleDateFormat("~yyyy년 MM월 dd일 HH시 mm분", Locale.getDefault())
        // A null endTime gives an empty string. A new formatter is built on each call, in the
        // default locale.
        mivaVio.endTime?.let { sdf.format(it) } ?: ""
    }

    /**
     * Null fields are skipped, so the fields "A", null and "B" give "A, B".
     */
    fun getFieldName(mivaVio: MivaVio): String = mivaVio.employments
        .mapNotNull { it.field }
        .joinToString(", ")

    fun onClickItem(mivaVio: MivaVio) {
        // These flows have no replay, so an event emitted while nothing collects is lost.
        viewModelScope.launch { _onItemClick.emit(mivaVio) }
    }

    fun onFavoriteClick(mivaVio: MivaVio) {
        // The first value is the requested new state: an entry that is not a favorite yields true.
        viewModelScope.launch { _onFavoriteClick.emit(Pair(!mivaVio.favorite, mivaVio)) }
        // Logging runs at once and does not wait for the emit to finish.
        analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to ELEMENT_FAVORITE))
    }

    companion object {
        private const val ELEMENT_FAVORITE = "즐겨찾기 버튼"
    }
}
