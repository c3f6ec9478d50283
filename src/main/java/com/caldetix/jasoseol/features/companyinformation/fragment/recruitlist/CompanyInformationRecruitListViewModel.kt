/*
 * Loads a company group's recruit postings page by page and, when the group has none, a short list
 * of competitor companies instead. The init block sets up a paged loader. Each page request calls
 * the use case and tags the result with its page number and the total count. That result updates
 * the bindable count text and empty flag, and non-empty pages are then appended to ecListFlow. The
 * loader's refresh call starts the first request, and requestNextPage repeats it for later pages,
 * while competitor data reaches competitorListFlow separately through viewModelScope.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist

import androidx.databinding.Bindable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.CompanyRepository
import app.tuple.extendToTuple3
import app.tuple.toTuple2
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.domain.usecase.GetECListByIdUseCase
import com.caldetix.jasoseol.core.model.model.CompanyCompetitor
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable
import recyclerview.PagedLoader
import resource.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CompanyInformationRecruitListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val companyRepository: CompanyRepository,
    private val getECListByIdUseCase: GetECListByIdUseCase,
    private val pagingDelegator: PagedLoader,
    private val analyticsManager: AnalyticsManager,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel() {
    /**
     * Bindable count text, empty until the first page result sets it through setTotalItemCount.
     */
    @get:Bindable
    var totalItemCount by bind("")

    /**
     * Only ever set to true in this class, when the reported total is zero.
     */
    @get:Bindable
    var empty by bind(false)

    /**
     * Read once at construction; a missing key throws, so the screen must supply companyGroupId in
     * its saved state.
     */
    private val companyGroupId: Int = savedStateHandle.get<Int>("companyGroupId")
        ?: throw IllegalStateException(ERROR_COMPANY_GROUP_ID)

    /**
     * Accumulates postings across pages: each non-empty page is appended to the previous list,
     * never replacing it.
     */
    private val _ecListFlow = MutableStateFlow<List<MivaVio>>(emptyList())
    val ecListFlow = _ecListFlow.asStateFlow()

    private val _competitorListFlow = MutableStateFlow<List<CompanyCompetitor>>(emptyList())
    val competitorListFlow = _competitorListFlow.asStateFlow()

    init {
        // 채용 정보 페이징 처리
        val pagedSource =
            pagingDelegator
                .loadPaged { page ->
                    getECListByIdUseCase(companyGroupId, page ?: 1, PAGE_SIZE)
                        .asObservable()
                        .map { (totalCount, posts) ->
                            // (요청 페이지, 전체 개수) 에 목록을 붙인다
                            ((page ?: 1) toTuple2 totalCount).extendToTuple3(posts)
                        }
                }
                .doOnNext { pageResult ->
                    val requestPage = pageResult.t1
                    val totalItemCount = pageResult.t2
                    // An empty page clears the loader and does not advance the next-page number;
                    // the count text and empty flag change only when the total is zero.
                    if (pageResult.t3.isEmpty()) {
                        pagingDelegator.clear()
                        if (totalItemCount == 0) {
                            setTotalItemCount(totalItemCount)
                            empty = true
                            getCompetitorList()
                        }
                    } else {
                        // Moves the loader to the following page, e.g. a result for page 1 (a null
                        // page is treated as 1) sets it to 2 for the next request.
                        pagingDelegator.setLastItemId(requestPage + 1)
                        setTotalItemCount(totalItemCount)
                        // A non-empty page with a zero total still marks the list empty and loads
                        // competitors.
                        if (totalItemCount == 0) {
                            empty = true
                            getCompetitorList()
                        }
                    }
                }
                .map { result -> result.t2 to result.t3 }
                .filter { result -> result.second.isNotEmpty() }

        // Only non-empty pages arrive here because of the filter above, so the list only grows.
        baseSubscribe(pagedSource, { countAndPosts ->
            _ecListFlow.update { previous -> previous + countAndPosts.second }
        })

        // 페이징 처리 트리거
        pagingDelegator.refresh()
    }

    /**
     * Fetches competitors for the same group and keeps at most COMPETITOR_MAX_COUNT (3) of them;
     * any error publishes an empty list instead of propagating.
     */
    private fun getCompetitorList() {
        viewModelScope.launch {
            companyRepository.getCompanyCompetitors(companyGroupId)
                .map { list -> list.take(COMPETITOR_MAX_COUNT) }
                .catch { e ->
                    emit(emptyList())
                }
                .collect { hiringCardItemModelList ->
                    _competitorListFlow.emit(hiringCardItemModelList)
                }
        }
    }

    fun logEvent(
        eventNames: EventNames,
        map: Map<EventParams, Any>,
    ) {
        analyticsManager.logEvent(eventNames, map)
    }

    /**
     * Does nothing when the loader reports no more pages; otherwise refresh issues the request for
     * the page number set by setLastItemId.
     */
    fun requestNextPage() {
        if (!pagingDelegator.hasMore()) return
        pagingDelegator.refresh()
    }

    fun sendEvent(
        type: Int,
        analyticsLogName: AnalyticsLogName,
    ) {
        // The second argument is always passed as null here.
        analyticsManager.analyticsLogs(type, null, AnalyticsLogName.getOrNull(analyticsLogName))
    }

    fun setTotalItemCount(count: Int) {
        // Fills the recruit_total_count string resource with the count, e.g. 12.
        totalItemCount = resourceProvider.getFormattedString(R.string.recruit_total_count, count)
    }

    companion object {
        /**
         * Sent with every page request; page numbering starts at 1.
         */
        private const val PAGE_SIZE = 100
        private const val ERROR_COMPANY_GROUP_ID = "CompanyInformationRecruitListViewModel에서 SavedStateBundle에 CompanyGroupId가 존재하지 않습니다."
        private const val COMPETITOR_MAX_COUNT = 3
        private const val ELEMENT_COMPETITOR_CARD = "추천 기업 카드"
    }
}
