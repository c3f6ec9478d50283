/*
 * Gives the reviews screen a list of competitor companies and passes analytics events through. The
 * list is driven by the companyGroupId saved-state entry, which defaults to -1. That value is
 * filtered out, so no request is made until a real id is set. flatMapLatest drops a request still
 * in flight when the id changes. stateIn starts with an empty list and keeps the upstream running
 * for 5000 ms after the last collector leaves, for example across a screen rotation.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.reviews

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.CompanyRepository
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.CompanyCompetitor
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CompanyInformationReviewsViewModel @Inject constructor(
    private val companyRepository: CompanyRepository,
    private val analyticsManager: AnalyticsManager,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    //region 경쟁사 리스트
    val competitorsFlow: StateFlow<List<CompanyCompetitor>> = savedStateHandle
        .getStateFlow("companyGroupId", -1)
        .filter { it != -1 }
        .flatMapLatest { companyRepository.getCompanyCompetitors(it) }
        .map { list ->
            // 3곳만 뽑고, 실패 시 빈 리스트로 처리
            list.take(3)
        }.catch { emit(emptyList()) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
    //endregion

    //region viewActor(뷰에서 발생하는 이벤트 받아서 액션 처리하기)

    fun logEvent(eventNames: EventNames, map: Map<EventParams, Any>) {
        // Passes the event name and parameter map on unchanged, and this view model adds no
        // parameters of its own.
        analyticsManager.logEvent(eventNames, map)
    }

    //endregion 뷰에서 발생하는 이벤트 받아서 액션 처리하기
}
