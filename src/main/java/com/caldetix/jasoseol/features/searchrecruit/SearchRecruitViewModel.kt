/*
 * Runs a job-search screen through data binding, with two modes chosen by the saved
 * "needSimpleResult" flag. In simple mode it only swaps the hint and turns loading off; otherwise
 * init loads recommended employments, recent keywords and a line banner. Typed text flows into
 * textChange, where a debounced job turns it into related-keyword events, and completeSearch saves
 * the keyword, switches to the RESULT layer and publishes it. Actions go from act through
 * searchActionFlow to CollectActionFlowMapper and emitSearchFilter, while searchStateFlow is
 * collected into handleSearchFilter. The isDirected flag and the job field are shared between the
 * text callbacks and completeSearch.
 */
package com.caldetix.jasoseol.features.searchrecruit

import search.keyword2.KeywordItem
import android.net.Uri
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.android.hideKeyboard
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.searchrecruit.state.SearchLayer
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import logging.Logger
import api.BannerRepository
import api.EmploymentService
import api.RecentSearchRepository
import resource.ResourceProvider
import app.search.SearchEvent
import app.search.SearchFilter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchRecruitViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastPresenter,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager,
    internal val recentSearchRepository: RecentSearchRepository,
    private val employmentRepo: EmploymentService,
    private val advertisementRepository: BannerRepository,
) : BaseViewModel() {
    var navigationProvider: NavigationController? = null
    /**
     * The lazy delegate reads navigationProvider once, on first use, and the !! throws if it is
     * still null then. So navigationProvider must be assigned before onClickCategory("training")
     * runs, and later reassignments are ignored.
     */
    private val navigationController by lazy { navigationProvider!! }

    private val keywordFlow = MutableStateFlow("")
    private val _searchedKeywordFlow = MutableStateFlow("")
    private val searchedKeywordFlow = _searchedKeywordFlow.asStateFlow()
    /**
     * Holds the single related-keyword collection: searchForRelatedKeyword cancels and replaces
     * it, and completeSearch cancels it so a pending lookup cannot post suggestions after results
     * are shown.
     */
    private var job: Job? = null

    /** 간단 검색 모드 여부. */
    val needSimpleResult: Boolean by lazy {
        // A missing key counts as false, so the full search mode is the default.
        savedStateHandle.get<Boolean>("needSimpleResult") ?: false
    }

    internal val _lineBannerFlow = MutableStateFlow<List<BannerImage>>(listOf())
    private val lineBannerFlow = _lineBannerFlow.asStateFlow()
    internal val _recentSearchKeywordsFlow = MutableStateFlow<List<String>>(listOf())
    private val recentSearchKeywordsFlow = _recentSearchKeywordsFlow.asStateFlow()
    internal val _relatedKeywordsFlow = MutableStateFlow<SearchEvent>(SearchEvent.Reset)
    private val relatedKeywordsFlow = _relatedKeywordsFlow.asStateFlow()
    /**
     * Starts at CompanyGroup.EMPTY and is never written in this class; it is handed out mutable
     * through getSimpleResultFlow.
     */
    private val simpleResultFlow = MutableStateFlow(CompanyGroup.EMPTY)
    internal val _popularEmploymentsFlow = MutableStateFlow<List<RecommendedEmploymentReceiver>>(listOf())
    private val popularEmploymentsFlow = _popularEmploymentsFlow.asStateFlow()

    /** 검색 액션 Flow. */
    internal val searchActionFlow = MutableSharedFlow<KeywordItem>()

    /** 검색 상태 Flow. */
    internal val searchStateFlow = MutableSharedFlow<SearchFilter>()

    @get:Bindable
    var scrollPos by bind(0)

    @get:Bindable
    var page by bind(0)

    @get:Bindable
    var layer by bind(SearchLayer.DEFAULT)

    /**
     * Starts true and is cleared in simple mode, when the recommended list arrives, or when any
     * search state is handled.
     */
    @get:Bindable
    var loading by bind(true)

    @get:Bindable
    var recentSearch by bind(false)

    @get:Bindable
    var recommendedEmploymentsVisibility by bind(false)

    @get:Bindable
    var recommendedEmploymentsDate by bind("")

    @get:Bindable
    var hint by bind(resourceProvider.getString(R.string.recruit_list_search_placeholder))

    /** 직접 검색 터치 여부. */
    internal var isDirected = true

    /** 탭 아이템 목록. */
    private val tabItems =
        listOf(
            resourceProvider.getString(R.string.search_sort_company_ignore),
            resourceProvider.getString(R.string.search_sort_company),
        )

    /** 검색 창 X버튼 클릭 리스너. */
    private val endIconClickListener =
        View.OnClickListener {
            // Clears the bound keyword and returns to the default layer; related suggestions are
            // reset separately by onTextChanged when the text becomes empty.
            keywordFlow.value = ""
            layer = SearchLayer.DEFAULT
        }

    private val textChange = MutableStateFlow("")

    /** 검색어 입력중 리스너. */
    val onTextChanged by lazy {
        { sequence: CharSequence?, _: Int, _: Int, _: Int ->
            sequence?.let {
                // Runs whatever isDirected is, so emptying the field always clears the
                // suggestions.
                if (it.isEmpty()) {
                    _relatedKeywordsFlow.value = SearchEvent.Reset
                }
                // isDirected is false only after completeSearch(isDirected = false), so that one
                // change skips the lookup; onAfterTextChanged then sets it back to true for later
                // typing.
                if (isDirected) {
                    textChange.value = it.toString()
                    searchForRelatedKeyword()
                }
            }
        }
    }

    /** 검색어 입력 후 리스너. */
    val onAfterTextChanged by lazy {
        { editable: Editable? ->
            if (editable != null && editable.isEmpty()) {
                // A null editable falls into the else branch below, like non-empty text.
                layer = SearchLayer.DEFAULT
            } else {
                // When the text was set by a search rather than typed, the layer stays at RESULT
                // instead of jumping to RELATED.
                if (isDirected) {
                    layer = SearchLayer.RELATED
                }
                isDirected = true
            }
            // Keeps the lambda's type at (Editable?) -> Unit for the binding.
            Unit
        }
    }

    /** 키보드 검색 버튼 클릭 리스너. */
    private val editorActionListener = TextView.OnEditorActionListener { view, actionId, _ ->
        var isDone = false
        // Only the search action is consumed; other actions return false so the editor handles
        // them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (needSimpleResult) {
                hideKeyboard(view.findActivity())
            } else {
                // The trimmed text must have at least two characters, e.g. " a " trims to "a"
                // (length 1) and only shows the toast.
                if (view.text.trim().length >= 2) {
                    viewModelScope.launch {
                        completeSearch(isDirected = false, keyword = view.text.trim().toString())
                    }
                } else {
                    toastProvider.showMessage(R.string.common_search_length_limit)
                }
            }
            isDone = true
        }
        isDone
    }

    /**
     * The loaders run before the two collectors start, and searchStateFlow is collected in every
     * mode.
     */
    init {
        if (needSimpleResult) {
            hint = resourceProvider.getString(R.string.recruit_banner_search_placeholder)
            loading = false
        } else {
            getRecommendedSearch()
            getRecentSearchedKeywords()
            getLineBanner()
        }

        collectActionFlow()
        collectSearchStateFlow()
    }

    /**
     * 검색한 키워드를 최근 검색어에 저장하고 결과 화면으로 전환한다.
     *
     * @param isDirected 직접 입력 여부.
     * @param keyword 검색 키워드.
     */
    internal fun completeSearch(
        isDirected: Boolean,
        keyword: String,
    ) {
        // Steps run in order: save the keyword, reset paging, show RESULT, stop any
        // related-keyword lookup, then publish the keyword.
        addRecentSearchedKeyword(keyword)
        this.isDirected = isDirected

        page = 0
        layer = SearchLayer.RESULT

        job?.cancel()
        job = null

        keywordFlow.value = keyword

        viewModelScope.launch {
            // Because this is a StateFlow, searching the same keyword twice in a row is conflated
            // and collectors of searchedKeywordFlow are not notified again.
            _searchedKeywordFlow.emit(keyword)
        }
    }

    /** 배너 보여주기. */
    private fun getLineBanner() {
        viewModelScope.launch {
            advertisementRepository.getMainBannerImages(areaNumber = 24)
                .toObservable()
                .asFlow()
                .collectWithHandler { banner ->
                    emitLineBanner(banner)
                }
        }
    }

    /** 최근 검색어를 가져옴. */
    private fun getRecentSearchedKeywords() {
        // Mirrors the mode check in init, so the recent list is never observed in simple mode.
        if (needSimpleResult) return
        viewModelScope.launch {
            recentSearchRepository.observeRecentSearches().baseCollect { keywords ->
                _recentSearchKeywordsFlow.value = keywords
                recentSearch = keywords.isNotEmpty()
            }
        }
    }

    /** 추천 검색어. */
    private fun getRecommendedSearch() {
        viewModelScope
            .launch {
                // take(10) limits the number of emitted lists, not the items in one list, and
                // filter drops empty lists. So an empty result leaves loading true and the section
                // hidden.
                employmentRepo.getRecommendedEmploymentList()
                    .onStart { loading = true }
                    .take(10)
                    .filter { it.isNotEmpty() }
                    .collectWithHandler { employments ->
                        _popularEmploymentsFlow.value = employments
                        recommendedEmploymentsVisibility = employments.isNotEmpty()
                        // Uses only the first employment's date for the section caption.
                        recommendedEmploymentsDate = replaceDateString(employments.firstOrNull()?.date)
                        loading = false
                    }
            }
    }

    private fun addRecentSearchedKeyword(keyword: String) {
        viewModelScope
            .launch {
                // Once the add flow emits, flatMapConcat switches to observing the stored list, so
                // the UI list and the recentSearch flag follow each update.
                recentSearchRepository.addRecentSearchedKeyword(keyword)
                    .flatMapConcat { recentSearchRepository.observeRecentSearches() }
                    .onEach { keywords ->
                        _recentSearchKeywordsFlow.value = keywords
                    }.baseCollect { keywords ->
                        recentSearch = keywords.isNotEmpty()
                    }
            }
    }

    /** 전체 삭제 버튼 클릭 시. */
    fun clearAllRecentSearchKeywords() {
        // The section is hidden right away; the list is emptied in onCompletion, which runs
        // whether the clear succeeds or fails.
        recentSearch = false

        viewModelScope.launch {
            recentSearchRepository.clearAllRecentSearchedKeywords()
                .onCompletion {
                    _recentSearchKeywordsFlow.value = emptyList()
                }.baseCollect()
        }
    }

    /** 검색 액션을 처리한다. */
    private fun collectActionFlow() {
        viewModelScope.launch {
            CollectActionFlowMapper(searchActionFlow)
                .baseCollect { searchFilter ->
                    emitSearchFilter(searchFilter)
                }
        }
    }

    /** 서치 상태를 핸들링한다. */
    private fun collectSearchStateFlow() {
        viewModelScope.launch {
            searchStateFlow.baseCollect {
                // Every search state turns the loading indicator off before it is handled.
                loading = false
                handleSearchFilter(it)
            }
        }
    }

    /**
     * 인접 키워드.
     *
     * @param keyword 검색어.
     * @return 인접 검색어 Flow.
     */
    internal fun getRelatedKeywords(keyword: String): Flow<List<String>> =
        employmentRepo.getSearchSuggestions(keyword).catch {
            // A failed suggestion lookup yields one empty list instead of an error.
            emit(emptyList())
        }

    /**
     * Asks for up to 500 groups in one page and turns any error into an empty list.
     */
    internal fun getCompanyGroupsByName(keyword: String): Flow<List<CompanyGroup>> =
        employmentRepo.getCompanyGroupsByName(
            name = keyword,
            perPage = 500,
        ).toObservable().asFlow().catch {
            emit(emptyList())
        }

    /** 입력 중인 검색어로 연관 검색어를 찾는다. */
    private fun searchForRelatedKeyword() {
        job?.cancel()
        job = viewModelScope.launch {
            // textChange is a StateFlow, so the new collector starts from the current text. Blank
            // text is dropped, and input must stay unchanged for 500 ms. flatMapLatest then
            // cancels an older lookup when a newer keyword arrives: typing "ab" then "abc" within
            // 500 ms queries only "abc".
            textChange.filter { it.isNotBlank() }
                .debounce(500L)
                .flatMapLatest { keyword ->
                    flow { RelatedKeywordFlatMapLatest(this@SearchRecruitViewModel)(this, keyword.trim()) }
                }
                .baseCollect { event ->
                    _relatedKeywordsFlow.value = event
                }
        }
    }

    fun act(action: KeywordItem) {
        viewModelScope.launch {
            // emit suspends, hence the coroutine; with a default MutableSharedFlow and no
            // subscriber, the action is dropped.
            searchActionFlow.emit(action)
        }
    }

    /** 취소 버튼 클릭시. */
    fun cancel(view: View) {
        analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to TAP_CANCEL))
        // Logs the tap, then finishes the host activity of the given view.
        view.findActivity().finish()
    }

    fun getEditorActionListener(): TextView.OnEditorActionListener = editorActionListener

    fun getEndIconClickListener(): View.OnClickListener = endIconClickListener

    fun getKeywordFlow(): MutableStateFlow<String> = keywordFlow

    fun getLineBannerFlow(): StateFlow<List<BannerImage>> = lineBannerFlow

    fun getPopularEmploymentsFlow(): StateFlow<List<RecommendedEmploymentReceiver>> = popularEmploymentsFlow

    fun getRecentSearchKeywordsFlow(): StateFlow<List<String>> = recentSearchKeywordsFlow

    fun getRelatedKeywordsFlow(): StateFlow<SearchEvent> = relatedKeywordsFlow

    fun getSearchedKeywordFlow(): StateFlow<String> = searchedKeywordFlow

    fun getSimpleResultFlow(): MutableStateFlow<CompanyGroup> = simpleResultFlow

    fun getTabItems(): List<String> = tabItems

    fun logEvent(
        eventNames: EventNames,
        params: Map<EventParams, Any>,
    ) {
        // Analytics failures are only logged, so a logging error never breaks the calling click
        // handler.
        try {
            analyticsManager.logEvent(eventNames, params)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    fun onClickCategory(category: String) {
        when (category) {
            "training" -> {
                // The base web URL gets PATH set as its raw encoded path.
                val actionUrl =
                    Uri.parse(WebUrlProvider.getWebUrl())
                        .buildUpon()
                        .encodedPath(PATH)
                        .build()
                        .toString()

                navigationController.navigateToUrl(actionUrl)
                    .doFinally {
                        // doFinally logs the tap whether navigation completes, fails or is
                        // disposed.
                        logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "${CATEGORY}_$TRAINING"))
                    }
                    .subscribeWithHandler {
                        // noop
                    }
            }

            else -> {
                // Every other category string becomes a Category search action through the same
                // path as act.
                act(KeywordItem.Category(category))
            }
        }
    }

    internal fun sendMixpanelEvent(
        eventName: String,
        props: Map<String, Any>,
    ) {
        // Passes the event straight to the analytics manager, without the exception guard used by
        // logEvent.
        analyticsManager.mixpanelEvent(eventName, props)
    }

    /** 날짜 문자열 변환 및 분리. */
    internal fun replaceDateString(instant: String?): String {
        // The first dash-separated part is dropped and the rest joined with dots, so "Y-M-D"
        // becomes "M.D" before formatting. A null input gives "", but input with no dash formats
        // an empty date into the caption.
        return instant?.split('-')?.drop(1)?.joinToString(".")?.let { date ->
            resourceProvider.getFormattedString(R.string.recruit_search_popular_employments_description, date)
        } ?: ""
    }

    companion object {
        private const val CATEGORY = "카테고리"
        private const val TRAINING = "교육"
        private const val INTERN = "인턴"
        private const val INEXPERIENCED = "신입"
        private const val EXPERIENCED = "경력"
        private const val SEARCH_RECENT = "최근 검색어"
        private const val SEARCH_RECOMMEND = "추천 검색어(맞춤공고)"
        private const val SEARCH_SUGGEST = "제안 검색어"
        private const val SEARCH_DIRECT = "직접 검색어"
        private const val PATH = "/training?jss_webview=default"
        private const val TAP_CANCEL = "취소버튼"
    }
}
