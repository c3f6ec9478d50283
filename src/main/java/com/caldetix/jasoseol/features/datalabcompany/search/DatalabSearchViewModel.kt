/*
 * Drives a company search screen: typed text is debounced, matched against the repository's
 * company groups and paired with the stored recent-search list, and each pair is emitted into one
 * replaying shared flow. The same flow also carries errors, banners and the cancel event. Bindable
 * properties feed the layout the search-layer visibility, loading flag, selected text and scroll
 * position. Tapping a company runs an access check, may invoke the info-dialog callback, and then
 * navigates to that company's page. Recent searches are saved under one preference key, newest
 * first, at most eight.
 */
package com.caldetix.jasoseol.features.datalabcompany.search

import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import c9.m_2
import c9.t_2
import com.caldetix.jasoseol.StringRes
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.navigation.NavigationProvider
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.datalabcompany.search.BannerUiState.BannerState
import com.caldetix.jasoseol.newer.utils.hideKeyboard
import com.caldetix.jasoseol.newer.utils.provider.BaseUrlProvider
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter as ToastProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import api.BannerRepository
import api.DatalabsRepository
import api.RecentSearchRepository

class DatalabSearchViewModel(
    private val datalabRepository: DatalabsRepository,
    private val recentSearchRepository: RecentSearchRepository,
    advertisementRepository: BannerRepository,
    private val navigationProvider: NavigationProvider,
    private val toastProvider: ToastProvider,
    private val analyticsManager: AnalyticsManager,
    private val onShowDatalabUserNeedInfoDialog: () -> m_2<Boolean>,
) : BaseViewModel() {

    @get:Bindable
    var searchLayer by bind(false)

    @get:Bindable
    var selectedText by bind("")

    @get:Bindable
    var scrollPos by bind(0)

    @get:Bindable
    var recentSearch by bind(false)

    @get:Bindable
    var loading by bind(false)

    /**
     * Seeded with IdleState; replay 1 gives a new collector the latest item, and the unbounded
     * extra buffer lets tryEmit accept each value without suspending.
     */
    private val _uiStateFlow = MutableSharedFlow<SearchUiState>(replay = 1, extraBufferCapacity = Int.MAX_VALUE).apply { tryEmit(SearchUiState.IdleState) }
    val uiStateFlow = _uiStateFlow.asSharedFlow()
    private val textChangedFlow = MutableStateFlow("")
    private val recentSearchFlow = MutableStateFlow<List<String>>(listOf())
    private val companies = MutableStateFlow<List<CompanyGroup>>(listOf())

    init {
        viewModelScope.launch {
            // Combine waits until the company, text and recent flows have each emitted once. The
            // text StateFlow starts at "", which passes the filter for every company, so the full
            // list arrives first; failures become ErrorState.
            baseCollect(
                combineNameWithCompanies()
                    .combine(flow = emitRecentSearch()) { names, recentSearch ->
                        names to recentSearch
                    }
                    .onEach { loading = false },
                { _uiStateFlow.emit(SearchUiEvent.ResultEvent(it.first, it.second)) },
                { _uiStateFlow.emit(SearchUiState.ErrorState(it)) },
            )
        }

        // recentSearchFlow already holds an empty list, so the combine is not blocked while the
        // stored list loads.
        emitInitValue()

        // Banners bypass the search pipeline and are pushed directly as BannerState.
        baseSubscribe(advertisementRepository.getBanners(bannerType = 24)) { banners ->
            _uiStateFlow.tryEmit(BannerState(banners.banners.toList()))
        }
    }

    private fun combineNameWithCompanies() =
        emitDatalabCompanies()
            .combine(flow = emitTextChanged(), transform = { c, t -> c to t })
            .map { filterListWithName(parameter = it.second, list = it.first) }

    private fun emitDatalabCompanies() =
        datalabRepository
            .companyGroups()
            .onEach { companies.emit(it) }

    private fun emitInitValue() {
        viewModelScope.launch {
            recentSearchFlow.emit(recentSearchRepository.getList(PreferenceKeys.DATALAB_RECENT_SEARCH_WORD))
        }
    }

    private fun emitRecentSearch() =
        recentSearchFlow
            .onEach {
                // Drives the recent-search section's flag: it is true only while the list has
                // entries.
                recentSearch = it.isNotEmpty()
            }

    /**
     * Rapid input such as "a", "ab", "abc" within 500 ms passes on only "abc"; loading turns on
     * here and off once the combined result is produced.
     */
    private fun emitTextChanged() =
        textChangedFlow
            .debounce(500L)
            .onEach { loading = true }

    /**
     * Case-insensitive substring match, so "ab" matches "xAbc"; an empty result also hides the
     * search layer.
     */
    private fun filterListWithName(parameter: String, list: List<CompanyGroup>) =
        list
            .filter { it.companyName.contains(parameter, ignoreCase = true) }
            .let {
                if (it.isEmpty()) {
                    searchLayer = false
                }

                it
            }

    /**
     * Emitting "" restores the unfiltered list after the field is cleared.
     */
    fun onClickEndIcon() {
        viewModelScope.launch {
            selectedText = ""
            searchLayer = false
            textChangedFlow.emit("")
        }
    }

    fun onClickDeleteRecentSearchList() {
        viewModelScope.launch {
            recentSearchRepository.remove(PreferenceKeys.DATALAB_RECENT_SEARCH_WORD)
            recentSearchFlow.emit(listOf())
        }
    }

    /**
     * Moves the term to the front and drops its old copy. For example, [a, b, c] with b becomes
     * [b, a, c], and a new ninth term pushes out the oldest.
     */
    private fun updateRecentList(parameter: String) =
        recentSearchFlow.value
            .filter { it != parameter }
            .let { listOf(parameter).plus(it) }
            .take(8)

    /**
     * For company 42 this yields the base URL plus /datalab/42?jss_webview=default.
     */
    private fun getDatalabUrl(companyId: Int) =
        Uri.parse(BaseUrlProvider.baseUrl())
            .buildUpon()
            .appendPath("datalab")
            .appendPath(companyId.toString())
            .appendQueryParameter("jss_webview", "default")
            .build()
            .toString()

    /**
     * Cleared text only hides the layer without emitting "", so the last filtered result stays;
     * null input is ignored.
     */
    val onTextChanged: (CharSequence?, Int, Int, Int) -> Unit? by lazy {
        { s: CharSequence?, _: Int, _: Int, _: Int ->
            s?.let {
                if (it.isEmpty()) {
                    searchLayer = false
                } else {
                    searchLayer = true
                    viewModelScope.launch { textChangedFlow.emit(it.toString()) }
                }
            }
        }
    }

    /**
     * Input under two characters shows a toast and consumes the action. Otherwise only the search
     * action hides the keyboard and is consumed.
     */
    val editorActionListener =
        TextView.OnEditorActionListener { view, actionId, _ ->
            if (view.length() < 2) {
                toastProvider.showToast(StringRes.invalid_search_length)
                return@OnEditorActionListener true
            }

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                J1.b_2.g(view).hideKeyboard()
            }

            actionId == EditorInfo.IME_ACTION_SEARCH
        }

    fun onClickDatalab(companyId: Int) {
        val single =
            datalabRepository
                .hasApplicantAccess(companyId)
                .z { t_2.v(false) }
                .t { isApplicant ->
                    if (!isApplicant) {
                        // Non-applicants continue with whatever Boolean the dialog callback
                        // yields; applicants continue with true.
                        onShowDatalabUserNeedInfoDialog.invoke()
                    } else {
                        m_2.e0(true)
                    }
                }
                .G {
                    // The keyword is the raw text last pushed, not the debounced value.
                    analyticsManager.mixpanelEvent(
                        "complete_searchDatalab",
                        mapOf(
                            "keyword" to textChangedFlow.value,
                            "company_group_id" to companyId,
                        ),
                    )
                }
        // Navigation happens only when the chain yields true; the navigation event is logged
        // separately from the search event.
        subscribeWithHandler(single) { isOk ->
            if (isOk) {
                subscribeWithHandler(
                    navigationProvider.navigate(getDatalabUrl(companyId))
                        .l { analyticsManager.mixpanelEvent("click_datalabDetailed") },
                ) {}
            }
        }
    }

    fun onClickRecentItem(name: String) {
        selectedText = name
    }

    /**
     * Persists the reordered list before emitting it, and sets scrollPos to 0.
     */
    fun updateRecentSearch(name: String) {
        viewModelScope.launch {
            val list = updateRecentList(name)
            recentSearchRepository.save(PreferenceKeys.DATALAB_RECENT_SEARCH_WORD, list)
            recentSearchFlow.emit(list)
            scrollPos = 0
        }
    }

    /**
     * The cancel event travels on the same flow as the UI states, so collectors must handle both.
     */
    fun onClickCancel() {
        viewModelScope.launch {
            _uiStateFlow.emit(SearchUiEvent.CancelEvent)
        }
    }
}
