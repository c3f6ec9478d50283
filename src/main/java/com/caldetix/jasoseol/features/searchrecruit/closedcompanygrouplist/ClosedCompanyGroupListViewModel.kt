/*
 * Backs a search screen for closed job postings: for each keyword from searchedKeywordFlow it
 * loads company groups matching that name and, through the paging loader, pages of matching
 * employment companies. Each keyword change first runs refresh, which resets the page number,
 * paging, empty flags and both lists, while flatMapLatest drops the group request for the previous
 * keyword. Both sources report into shared state. Per-source tri-state flags are combined into
 * empty, and per-source loading flags are combined into the bindable loading property. Several
 * collectors also write loading directly, so the latest write wins.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.EmploymentService
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.model.model.ClosedCompanyGroup
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.CompanyGroupCount
import com.caldetix.jasoseol.core.model.model.MivaVioWithKeyword
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import recyclerview.PagedLoader
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

/**
 * Built only through AssistedFactory, because the keyword flow is supplied per screen while the
 * repository and paging loader come from injection.
 */
class ClosedCompanyGroupListViewModel  @AssistedInject constructor(
    internal val employmentRepo: EmploymentService,
    internal val pagingDelegator: PagedLoader,
    @Assisted internal val searchedKeywordFlow: StateFlow<String>
) : BaseViewModel()  {

    /**
     * createFactory wraps this Dagger factory so ViewModelProvider can build the model around a
     * given keyword flow.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(searchedKeywordFlow: StateFlow<String>): ClosedCompanyGroupListViewModel
    }

    companion object {
        /**
         * Tri-state value for each source: EMPTY and NOT_EMPTY are results for the current
         * keyword, and DEFAULT means no result has been reported since the last refresh.
         */
        private const val EMPTY = 1
        private const val NOT_EMPTY = -1
        private const val DEFAULT = 0
        private const val PER_PAGE = 30

        fun createFactory(
            keywordStateFlowAssistedFactory: AssistedFactory,
            keywordFlow: StateFlow<String>
        ): ViewModelProvider.Factory {
            // modelClass is ignored and the cast is unchecked, so this factory must only be asked
            // for this ViewModel type; each create call builds a new instance bound to
            // keywordFlow.
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    keywordStateFlowAssistedFactory.create(keywordFlow) as T
            }
        }
    }

    /*
    회사분석 전체분석공고가 0개이거나 공고명으로 검색된 공고가 0개면, 데이터로드 완료된 시점에서 전체글이 0개임을 보여주는 view(검색어에 해당하는 검색글 없음) 노출
     */
    internal val _empty = MutableStateFlow<Boolean>(false)
    /**
     * Written by collectEmpty from the two per-source flags below.
     */
    val empty: StateFlow<Boolean> = _empty.asStateFlow()
    internal val _companyGroupsEmpty = MutableStateFlow(DEFAULT)
    val companyGroupsEmpty: StateFlow<Int> = _companyGroupsEmpty.asStateFlow()
    internal val _employmentCompaniesEmpty = MutableStateFlow(DEFAULT)
    val employmentCompaniesEmpty: StateFlow<Int> = _employmentCompaniesEmpty.asStateFlow()

    /**
     * Both flags start at DEFAULT, so empty stays false until a source reports. After refresh
     * resets both to DEFAULT, empty keeps its previous value instead of returning to false.
     */
    private fun collectEmpty() {
        viewModelScope.launch {
            // Either side NOT_EMPTY makes empty false. Otherwise either side EMPTY makes empty
            // true. Both DEFAULT leaves the last value in place.
            combine(companyGroupsEmpty, employmentCompaniesEmpty) { t1, t2 ->
                if (t1 == NOT_EMPTY || t2 == NOT_EMPTY) NOT_EMPTY
                else if (t1 == EMPTY || t2 == EMPTY) EMPTY
                else DEFAULT
            }.baseCollect {
                // Example: groups EMPTY (1) and companies DEFAULT (0) combine to EMPTY, so empty
                // becomes true.
                when (it) {
                    EMPTY -> _empty.emit(true)
                    NOT_EMPTY -> _empty.emit(false)
                }
            }
        }
    }

    /*
    Total 총 회사분석문구 보여줄 전체 마감회사그룹 중에 가장 많은 회사 3개까지 그룹핑 후 리스트 노출
     */
    internal val _totalCompanyGroupsVisibility = MutableStateFlow(false)
    val totalCompanyGroupsVisibility: StateFlow<Boolean> = _totalCompanyGroupsVisibility.asStateFlow()

    /*
    총 공고 수의 그룹핑이 완료되었는지 확인하는 flag, 이것을 기준으로 그룹핑완료되면 empty판단시작
     */
    internal val companyGroupsIsLoading = MutableStateFlow(true)
    /**
     * Set to true in the resource step of each page request, then to !hasMore after each page
     * arrives.
     */
    internal val employmentCompaniesIsLoading = MutableStateFlow(true)

    private fun collectIsLoading() {
        viewModelScope.launch {
            // The combined value is true only while both flags are true; for example, groups true
            // and companies false gives false.
            combine(companyGroupsIsLoading, employmentCompaniesIsLoading) { t1, t2 ->
                t1 && t2
            }.baseCollect {
                loading = it
            }
        }
    }

    /**
     * Data-binding property backed by the base class's bind delegate, starting at true.
     * collectIsLoading, both loaders and the keyword collector all assign it, so it holds
     * whichever write ran last.
     */
    @get:Bindable
    var loading: Boolean by bind(true)


    /**
     * Decides whether an incoming page replaces the company list (1) or is appended to it; refresh
     * sets it back to 1.
     */
    internal var page: Int = 1

    /*
    검색한 회사분석에 해당하는 마감된 공고를 grouping해서 보여주는 리스트
     */
    internal val _closedCompanyGroupsFlow = MutableStateFlow(emptyList<ClosedCompanyGroup>())
    val closedCompanyGroupsFlow: StateFlow<List<ClosedCompanyGroup>> = _closedCompanyGroupsFlow.asStateFlow()

    /*
    회사분석 전체분석공고리스트에 해당하는 마감된 공고리스트, 공고명으로 검색해서 공고리스트에 해당하는
    리스트만 보여주는 것이기 때문에 해당리스트에서 검색된 회사명을 제외시키면 전체분석마감공고 얼마나 있는지 확인용
     */
    internal val _employmentCompaniesFlow = MutableStateFlow(emptyList<MivaVioWithKeyword>())
    val employmentCompaniesFlow: StateFlow<List<MivaVioWithKeyword>> =
        _employmentCompaniesFlow.asStateFlow()

    /**
     * Each call launches its own collector in viewModelScope. Because searchedKeywordFlow is a
     * StateFlow, its current keyword triggers a refresh and a group load right away.
     */
    init {
        getClosedCompanyGroups()
        getPageForEmploymentCompanies()
        getSearchEmploymentCompanies()
        collectEmpty()
        collectIsLoading()
    }

    private fun getClosedCompanyGroups() {
        viewModelScope.launch {
            // flatMapLatest cancels the group request for an older keyword when a new one arrives,
            // so stale groups are not emitted.
            searchedKeywordFlow.flatMapLatest { keyword ->
                flow { emitClosedCompanyGroups(this, getCompanyGroupsByName(keyword), this@ClosedCompanyGroupListViewModel) }
            }
                .onEach {
                    /*
                    전체 분석한 회사 중에서 공고가 3개 이하일 경우 : ui visibility gone
                     */
                    GroupsStateUpdater(this@ClosedCompanyGroupListViewModel)(it)
                    // Both handlers see every emitted value before loading is cleared in the
                    // collector below.
                    TopThreeGroupsCollector(this@ClosedCompanyGroupListViewModel)(it)
                }
                .baseCollect {
                    loading = false
                }
        }
    }

    internal fun getCompanyGroupsByName(keyword: String): Flow<List<CompanyGroup>> {
        // A failed request becomes an empty list through catch, so an error looks the same as no
        // matches and the collector keeps running.
        return employmentRepo.getCompanyGroupsByName(keyword, 1000)
            .toObservable()
            .asFlow()
            .catch { emit(emptyList()) }
    }

    /**
     * Sends two formatted timestamps along with ids; errors also yield an empty list.
     */
    internal fun getEmploymentsGroupsCount(ids: String): Flow<List<CompanyGroupCount>> {
        return employmentRepo.getEmploymentsGroupsCount(
            ids,
            formatDate("yyyy-MM-dd HH:mm:ss"),
            formatDate("yyyy-MM-dd HH:mm:ss", 2)
        ).toObservable()
            .asFlow()
            .catch { emit(emptyList()) }
    }

    private fun getPageForEmploymentCompanies() {
        viewModelScope.launch {
            // Each page request is wrapped in Observable.using. The resource step marks companies
            // as loading before the source is subscribed, and StopLoading runs as the disposer
            // when that page's Observable ends or is disposed.
            SearchedKeywordFlow(pagingDelegator.loadPaged { requestedPage ->
                Observable.using(
                    {
                        employmentCompaniesIsLoading.update { true }
                    },
                    LoadEmploymentPage(this@ClosedCompanyGroupListViewModel, requestedPage),
                    StopLoading(this@ClosedCompanyGroupListViewModel)
                )
            }.asFlow(), this@ClosedCompanyGroupListViewModel)
                .map { employmentCompanies ->
                    if (employmentCompanies.isNotEmpty()) {
                        // Page 1 replaces the list and any other page appends to it; for example,
                        // 30 stored items plus a 30-item page gives 60.
                        if (page == 1) {
                            _employmentCompaniesFlow.emit(employmentCompanies)
                        } else {
                            _employmentCompaniesFlow.emit(_employmentCompaniesFlow.value + employmentCompanies)
                        }
                        // This evaluates to false here, since a non-empty page was just stored.
                        loading = _employmentCompaniesFlow.value.isEmpty()
                        employmentCompanies
                    } else {
                        // An empty page leaves the stored list unchanged and passes an empty list
                        // on to PageResultHandler.
                        emptyList()
                    }
                }
                .onEach {
                    PageResultHandler(this@ClosedCompanyGroupListViewModel)(it)
                    // Becomes true once the loader reports no more pages. While pages remain it is
                    // false, which keeps the combined loading false.
                    employmentCompaniesIsLoading.emit(!pagingDelegator.hasMore())
                }
                .baseCollect {
                    loading = false
                }
        }
    }


    /*
    KeyWord가 바뀌어서 페이징을 초기 상태로 만드는 것.
     */
    private fun getSearchEmploymentCompanies() {
        viewModelScope.launch {
            searchedKeywordFlow
                .onEach {
                    // Runs for every keyword, including the current one at start, so paging and
                    // flags are reset before new results arrive.
                    loading = true
                    refresh()
                }
                .baseCollect()
        }
    }

    internal fun refresh() {
        page = 1
        // Released together with page = 1, so a new keyword starts paging over.
        pagingDelegator.release()

        _companyGroupsEmpty.update { DEFAULT }
        _employmentCompaniesEmpty.update { DEFAULT }
        _totalCompanyGroupsVisibility.update { false }

        // The lists are cleared inside a launched coroutine, so their reset is scheduled by
        // viewModelScope rather than done inline with the flag resets above.
        viewModelScope.launch {
            _closedCompanyGroupsFlow.emit(emptyList())
            _employmentCompaniesFlow.emit(emptyList())
        }
    }

    /* Begin ----------------- EmploymentCompanies Paging ---------------------------*/
    /**
     * [pagingDelegator] that provide paging feature for this class.
     */
    fun canRequestNextPage(): Boolean = pagingDelegator.hasMore()

    /**
     * Request more item
     */
    fun requestNext() {
        // Calls the paging loader's refresh; any resulting pages arrive through the loadPaged flow
        // set up in getPageForEmploymentCompanies.
        pagingDelegator.refresh()
    }

    val prefetchDistance: Int
        get() = 10
    /* End ----------------- EmploymentCompanies Paging ---------------------------*/
}
