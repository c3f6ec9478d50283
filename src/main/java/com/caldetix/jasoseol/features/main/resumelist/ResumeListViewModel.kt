/*
 * Runs the resume list screen. It loads the user's saved category filter from ResumeService, turns
 * it into a checkable category list, then fetches resumes in the chosen sort order and publishes
 * them through LiveData and bindable fields. Filter loads, filter edits, resume creation and
 * refreshes each chain a repository call into getResumeList(order) and end in actionAfterDataLoad,
 * which recomputes the empty state and the total count. selectedFilter and order are mutable state
 * that every fetch reads, so they must be updated before a request is built. Preference checks
 * decide whether the alarm banner and the AI card show.
 */
package com.caldetix.jasoseol.features.main.resumelist

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.R
import api.ResumeService
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.android.parseDate
import com.caldetix.jasoseol.core.constant.ResumeCategory
import logging.Logger
import com.caldetix.jasoseol.core.logger.ResponseException404
import com.caldetix.jasoseol.core.logger.ResponseException409
import com.caldetix.jasoseol.core.logger.ResponseException422
import com.caldetix.jasoseol.core.logger.ResponseKnownException
import com.caldetix.jasoseol.core.model.model.VeltaRo
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.model.model.ResumeFilter
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import preference.PreferenceStore
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.main.resumelist.model.ResumeFilterCategory
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import resource.ResourceProvider
import ui.livedata.SingleLiveEvent
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

class ResumeListViewModel(
    private val analyticsManager: AnalyticsManager,
    private val resumeRepository: ResumeService,
    private val toastProvider: ToastPresenter,
    private val resourceProvider: ResourceProvider,
    private val navigationProvider: NavigationController,
    private val pref: PreferenceStore,
    private val alarmManager: AlarmManager,
) : BaseViewModel() {
    //현재 Ai 자소서 count
    private var veltaRoCount = 0

    /**
     * Each bindable property uses BaseViewModel's bind delegate with the initial value shown;
     * loading is set true on subscribe and false in doFinally around the repository chains.
     */
    @get:Bindable
    var loading by bind(false)

    @get:Bindable
    var empty by bind(false)

    @get:Bindable
    var resumesCount by bind(0)

    @get:Bindable
    var resumeListAlarmVisibility by bind(false)

    @get:Bindable
    var scroll by bind(0)

    //ai 자소서 폴더 필터 카드를 보여줄 지 정해주는 변수
    private val _isShowAICardFlow = MutableStateFlow(false)
    val isShowAICardFlow = _isShowAICardFlow.asStateFlow()

    //ai 자소서 폴더 보여줄 지 정해주는 변수
    private val _isShowAIFolderFlow = MutableStateFlow<List<VeltaRo>>(emptyList())
    /**
     * Despite the flag-like name this holds the AI resume list itself, and setIsEmpty treats any
     * entry as making the screen non-empty.
     */
    val isShowAIFolderFlow = _isShowAIFolderFlow.asStateFlow()

    private val _resumeListAdapterVisibilityFlow = MutableStateFlow(true)
    /** 자기소개서 목록 어댑터 표출 여부 */
    val resumeListAdapterVisibilityFlow = _resumeListAdapterVisibilityFlow.asStateFlow()

    /**
     * Starts at UPDATE, which is also the fallback for an unrecognised order string;
     * getResumesByModified refreshes only while it is UPDATE.
     */
    private var order = ResumeOrderType.UPDATE

    /**
     * Category values sent with every list request, read when the request is built; updateResume
     * skips its check while this is empty.
     */
    private val selectedFilter = arrayListOf<Int>()

    /**
     * Its current value is read back and rebuilt in updateResumeFilterCategory, so it must be set
     * before a checkbox can be toggled.
     */
    val resumeFilterCategoryData = SingleLiveEvent<List<ResumeFilterCategory>>()

    // getResumes 호출될 때 선택된 ResumeOrderType값으로 값이 변경
    private val _orderValue = MutableLiveData<ResumeOrderType>()
    val orderValue: LiveData<ResumeOrderType> get() = _orderValue

    /**
     * Starts as an empty list, so a setIsEmpty run before the first load sees zero resumes.
     */
    private val _resumeData = MutableLiveData<List<Resume>>(listOf())
    val resumeData: LiveData<List<Resume>> get() = _resumeData

    // 목록에서 제외할 자기소개서 id
    val removeResumeEvent = SingleLiveEvent<Int>()
    // 검색 결과로 삭제한 자기소개서 id
    val removeResumesFromSearchEvent = SingleLiveEvent<List<Int>>()

    /**
     * The launched collections run asynchronously, so veltaRoCount and the AI folder list may
     * still hold their defaults when the first list result is handled.
     */
    init {
        //resume list 알람 설정 여부 확인
        resumeListAlarmVisibility = isResumeListAlarmShown()
        //ai자소서 count 가져오는 함수
        getVeltaRoCount()
        //ai 자소서 폴더를 보여줄 지 설정하는 함수
        isShowAIFolder()
        //ai 자소서 필터 카드를 표시해야하는지 확인
        viewModelScope.launch {
            _isShowAICardFlow.emit(isShowAICard())
        }
    }

    private fun changeOrder(selectedOrder: String) {
        // A string matching none of the three ResumeOrderType values falls back to UPDATE instead
        // of failing.
        order = when (selectedOrder) {
            ResumeOrderType.UPDATE.value -> ResumeOrderType.UPDATE
            ResumeOrderType.END.value -> ResumeOrderType.END
            ResumeOrderType.CREATE.value -> ResumeOrderType.CREATE
            else -> ResumeOrderType.UPDATE
        }
    }

    /**
     * This runs in a coroutine because StateFlow.emit suspends; setIsEmpty reads _resumeData
     * rather than the argument, while the adapter visibility uses the argument.
     */
    private fun checkIfEmpty(currentResumes: List<Resume>) {
        viewModelScope.launch {
            setIsEmpty()
            _resumeListAdapterVisibilityFlow.emit(currentResumes.isNotEmpty())
        }
    }

    /**
     * Reached when getResumeFilters gets a 404: creates a filter on the server, adds
     * RESUME_CREATING to selectedFilter, then loads the list under it; 409 and 422 show their
     * message, other errors are only logged.
     */
    private fun createResumeFilter() {
        resumeRepository.createResumeFilter()
            .doOnSuccess { resumeFilter ->
                saveCurrentFilter(ResumeCategory.RESUME_CREATING.categoryValue, true)
                // The checkbox list comes from the filter the server returned, not from
                // selectedFilter.
                resumeFilterCategoryData.value = makeResumeFilterCategory(resumeFilter)
            }
            .flatMap { getResumeList(order) }
            .doFinally { loading = false }
            .let { source ->
                baseSubscribe(
                    source,
                    onSuccess = { resume ->
                        _orderValue.value = order
                        _resumeData.value = resume
                        actionAfterDataLoad(resume)
                    },
                    onError = {
                        when (it) {
                            is ResponseException409, is ResponseException422 -> toastProvider.showMessage(
                                message = (it as ResponseKnownException).message
                            )

                            else -> Logger.warning(it)
                        }
                    }
                )
            }
    }

    /**
     * Stores only the size; resumesCount is recomputed on the next list load or via
     * updateVeltaRoCount, not here.
     */
    private fun getVeltaRoCount() {
        viewModelScope.launch {
            // No page is asked for, so the size is the full AI resume count; AI resumes are only
            // listed when withoutVeltaRo is false.
            resumeRepository.getResumeList(categories = listOf(CATEGORY_AI_RESUME), withoutVeltaRo = false).toObservable().asFlow().collectWithHandler {
                veltaRoCount = it.size
            }
        }
    }

    /**
     * Full reload: replaces selectedFilter with the server's saved categories, publishes the
     * checkbox list, then fetches resumes with that filter and the current order; a 404 falls
     * through to createResumeFilter.
     */
    fun getResumeFilters() {
        resumeRepository.getResumeFilters()
            .doOnSubscribe { loading = true }
            .doOnSuccess { resumeFilter ->
                selectedFilter.clear()
                // selectedFilter was cleared just above, so this rebuilds it from the server
                // content; saveCurrentFilter appends without checking for duplicates, so without
                // the clear a reload would repeat categories.
                resumeFilter.content.forEach { category ->
                    saveCurrentFilter(category, true)
                }
                resumeFilterCategoryData.value = makeResumeFilterCategory(resumeFilter)
            }
            .flatMap { getResumeList(order) }
            .doFinally { loading = false }
            .let { source ->
                baseSubscribe(
                    source,
                    onSuccess = { resume ->
                        _orderValue.value = order
                        _resumeData.value = resume
                        actionAfterDataLoad(resume)
                    },
                    onError = {
                        when (it) {
                            is ResponseException404 -> createResumeFilter()
                            else -> Logger.warning(it)
                        }
                    }
                )
            }
    }

    /**
     * Each order maps to one request sorted descending by its field; because callers invoke this
     * inside flatMap, the request is built after doOnSuccess has refreshed selectedFilter.
     */
    private fun getResumeList(resumeOrder: ResumeOrderType): Single<List<Resume>> {
        return when (resumeOrder) {
            ResumeOrderType.UPDATE -> getResumesByUpdateTime()
            ResumeOrderType.CREATE -> getResumesByCreateTime()
            ResumeOrderType.END -> getResumesByEndTime()
        }
    }

    /**
     * Used for sort changes; it sets only orderValue and resumeData, leaving empty and
     * resumesCount as they were.
     */
    private fun getResumeListByOrder(resumeOrder: ResumeOrderType) {
        getResumeList(resumeOrder)
            .doOnSubscribe { loading = true }
            .doFinally { loading = false }
            .subscribeWithHandler { resume ->
                _orderValue.value = order
                _resumeData.value = resume
            }
    }

    /**
     * All three pass the live selectedFilter and one "desc" sort field; none touches loading,
     * which callers handle.
     */
    private fun getResumesByCreateTime(): Single<List<Resume>> {
        return resumeRepository.getResumeList(
            categories = selectedFilter,
            orderByCreatedAt = "desc"
        )
    }

    private fun getResumesByEndTime(): Single<List<Resume>> {
        return resumeRepository.getResumeList(
            categories = selectedFilter,
            orderByEndTime = "desc"
        )
    }

    private fun getResumesByUpdateTime(): Single<List<Resume>> {
        return resumeRepository.getResumeList(
            categories = selectedFilter,
            orderByUpdatedAt = "desc"
        )
    }

    /** 자소서 목록을 갱신하기 위한 함수 */
    fun getResumesByModified() {
        // 자기소개서 페이지에서 수정 한 경우
        // order가 내림차순 수정 순일때, 리프레시해줌.
        if (order != ResumeOrderType.UPDATE) {
            return
        }
        getResumeList(order)
            .doOnSubscribe { loading = true }
            .doFinally { loading = false }
            .subscribeWithHandler { resume ->
                _resumeData.value = resume
                actionAfterDataLoad(resume)
            }
    }

    /** 현재 날짜 기준 ai 자소서 목록을 가져오는 함수 */
    fun getTodayAIResumesFlow(): Flow<List<VeltaRo>> {
        // Today's date, formatted yyyy-MM-dd, is the only argument given to getAIResumes.
        val currentDate = formatDate(Calendar.getInstance().time, "yyyy-MM-dd")

        return resumeRepository.getAIResumes(currentDate)
    }

    /**
     * Returns true right away when system notifications are allowed; otherwise false until the
     * banner has been marked shown, then true only while the stored date is recent.
     */
    private fun isResumeListAlarmShown(): Boolean {
        //알람이 설정되어 있으면 배너가 보이지 않으도록
        if (alarmManager.isSystemNotificationAllowed()) return true

        if (!pref.getValue(
                key = PreferenceKeys[PreferenceKeys.SHOWED_ALARM_SETTING_RESUME_LIST], defaultValue = false
            )
        ) return false
        // If the stored date does not parse, parseDate returns null and the result is false.
        val noShowDate = pref.getValue(
            key = PreferenceKeys[PreferenceKeys.NO_IN_ONE_WEEK_ALARM_SETTING_RESUME_LIST], defaultValue = ""
        )
        val noShowCalendar = noShowDate.parseDate("yyyy-MM-dd")
        return if (noShowCalendar != null) {
            // Example: if DisplayUtils.days yields 3 for the elapsed milliseconds, 3 < 7 gives
            // true; at 7 it gives false, so the banner state lapses after a week.
            DisplayUtils.days(Calendar.getInstance().time.time - noShowCalendar.time) < 7
        } else false
    }

    /** ai 자소서 카드를 보여줘야 하는지 판별 하는 함수 */
    private fun isShowAICard(): Boolean {
        // True when the AI service was used once or the NO_IN_ONE_WEEK_AI_CARD date is recent;
        // this check uses <= 7 where the alarm check uses < 7, so day 7 still counts here.
        val noShowDate = pref.getValue(
            key = PreferenceKeys[PreferenceKeys.NO_IN_ONE_WEEK_AI_CARD], defaultValue = ""
        )

        //서비스 한번도 사용한 적 없는 지 판별
        val isOnceUsedService = pref.getValue(
            key = PreferenceKeys[PreferenceKeys.ONCE_USED_TO_AI_RESUME_SERVICE], defaultValue = false
        )

        // A date that does not parse makes this false through the elvis, leaving isOnceUsedService
        // as the only way to return true.
        val boolNoShowDate = noShowDate.let {
            noShowDate.parseDate("yyyy-MM-dd")?.run {
                DisplayUtils.days(Calendar.getInstance().time.time - this.time) <= 7
            } ?: false
        }
        return isOnceUsedService || boolNoShowDate
    }


    /** ai 자소서 폴더를 보여줘야 하는지 판별 하는 함수 */
    private fun isShowAIFolder() {
        // getAIResumes is called here without a date, and each emission replaces the folder list
        // that setIsEmpty checks.
        viewModelScope.launch {
            resumeRepository.getAIResumes().collectWithHandler {
                _isShowAIFolderFlow.emit(it)
            }
        }
    }

    /**
     * One entry per ResumeCategory value, all carrying the filter's id; an entry is checked when
     * its categoryValue appears in the filter content, and content values outside ResumeCategory
     * get no entry.
     */
    private fun makeResumeFilterCategory(resumeFilter: ResumeFilter): List<ResumeFilterCategory> {
        val categoryList = ResumeCategory.values().map {
            ResumeFilterCategory(
                resumeFilter.id,
                it.categoryValue
            ).apply {
                displayName = it.categoryName
                if (resumeFilter.content.contains(it.categoryValue)) {
                    isChecked = true
                }
            }
        }
        return categoryList
    }

    private fun saveCurrentFilter(
        content: Int,
        filterChecked: Boolean
    ) {
        // Kotlin's remove(element) deletes one matching value, not an index; example: [1, 2] with
        // (3, true) becomes [1, 2, 3], and with (1, false) becomes [2].
        if (filterChecked) selectedFilter.add(content)
        else selectedFilter.remove(content)
    }

    private fun sendAddResumeEvent() {
        logEvents(
            EventNames.TAP,
            mapOf(
                EventParams.SECTION to SECTION,
                EventParams.ELEMENT to ELEMENT_BTN_ADD
            )
        )
    }

    /** 자소서 정렬 필터 선택 로깅 함수 */
    private fun sendResumeOrderClickEvent() {
        logEvents(
            EventNames.TAP,
            mapOf(
                EventParams.SECTION to SECTION,
                EventParams.ELEMENT to ELEMENT_FILTER
            )
        )
    }

    private fun sendSortingLogEvent(selectedOrder: ResumeOrderType) {
        // Each sort order maps to its own analytics element label under the same section.
        val element = when (selectedOrder) {
            ResumeOrderType.UPDATE -> ELEMENT_SORTING_UPDATE
            ResumeOrderType.CREATE -> ELEMENT_SORTING_CREATE
            ResumeOrderType.END -> ELEMENT_SORTING_END
        }
        logEvents(
            EventNames.TAP,
            mapOf(
                EventParams.SECTION to SECTION,
                EventParams.ELEMENT to element
            )
        )
    }

    private fun setIsEmpty() {
        // All three must hold: no resumes (a null value counts as none), isShowAICard() true, and
        // no AI folder entries; zero resumes with one AI folder item leaves empty false.
        empty = (resumeData.value?.isEmpty() ?: true) && isShowAICard() && _isShowAIFolderFlow.value.isEmpty()
    }

    /**
     * Records the banner as seen and stores today's date, which isResumeListAlarmShown later
     * compares against.
     */
    private fun setResumeListAlarmShown() {
        pref.putValue(
            PreferenceKeys[PreferenceKeys.SHOWED_ALARM_SETTING_RESUME_LIST], true
        )
        resumeListAlarmVisibility = true
        val now = Calendar.getInstance()

        pref.putValue(
            PreferenceKeys[PreferenceKeys.NO_IN_ONE_WEEK_ALARM_SETTING_RESUME_LIST], formatDate(now.time, "yyyy-MM-dd")
        )
    }

    private fun updateResumesCount(currentResumes: List<Resume>) {
        // Uses whatever veltaRoCount holds at this moment. Example: 5 resumes and 2 AI resumes
        // give 7.
        resumesCount = currentResumes.size + veltaRoCount
    }

    /** 자기소개서 정보를 불러온 이후, 설정 */
    fun actionAfterDataLoad(resumes: List<Resume>) {
        // Callers must assign _resumeData first, since checkIfEmpty goes through setIsEmpty, which
        // reads the LiveData instead of this argument.
        checkIfEmpty(resumes)
        updateResumesCount(resumes)
    }

    /**
     * Calls getResumeByTitle with the title and then reloads the list, ignoring its returned
     * value; a failure in either step logs the error and shows server_connect_error.
     */
    fun createResume(title: String) {
        resumeRepository.getResumeByTitle(title)
            .doOnSubscribe { loading = true }
            .flatMap { getResumeList(order) }
            .doFinally { loading = false }
            .let { source ->
                baseSubscribe(
                    source,
                    onSuccess = { resume ->
                        _orderValue.value = order
                        _resumeData.value = resume
                        actionAfterDataLoad(resume)
                    },
                    onError = {
                        Logger.error(it)
                        toastProvider.showMessage(R.string.server_connect_error)
                    }
                )
            }
    }

    fun logEvents(
        eventName: EventNames,
        params: Map<EventParams, Any>
    ) {
        analyticsManager.logEvent(eventName = eventName, params = params)
    }

    /**
     * Nothing here writes preferences, so the results change only if NO_IN_ONE_WEEK_AI_CARD or
     * ONCE_USED_TO_AI_RESUME_SERVICE were updated beforehand.
     */
    fun onClickAICardClose() {
        viewModelScope.launch {
            setIsEmpty()
            _isShowAICardFlow.emit(isShowAICard())
        }
    }

    fun onClickAddResume() {
        sendAddResumeEvent()
    }

    fun onClickAlarmClose() {
        setResumeListAlarmShown()
    }

    fun onClickSearchResume() {
        // The tap is logged on subscribe, SearchResultFilter drops unsuccessful results, and the
        // removed ids in the returned intent are forwarded so the list can drop those resumes.
        navigationProvider.navigateTo(NavigationTargets.SearchResume, requireResult = true)
            .doOnSubscribe {
                logEvents(
                    EventNames.TAP,
                    mapOf(
                        EventParams.SECTION to SECTION,
                        EventParams.ELEMENT to ELEMENT_BTN_SEARCH
                    )
                )
            }
            .filter(SearchResultFilter::test)
            .let { source -> baseSubscribe(source) {
                // When the extra is missing this is null and nothing is published.
                val removedResumeIds = it.intent.getIntegerArrayListExtra("removedResumeIds")
                if (removedResumeIds != null) {
                    removeResumesFromSearchEvent.value = removedResumeIds
                }
            } }
    }

    /**
     * Rechecks the AI count, card and folder, then reloads the filter and list; the count and
     * folder loads run in coroutines and may finish after the list.
     */
    fun onRefresh() {
        //ai 자소서 count 다시 초기화
        getVeltaRoCount()
        //ai 자소서 필터 카드를 표시해야하는지 다시 한번 확인
        viewModelScope.launch {
            _isShowAICardFlow.emit(isShowAICard())
        }
        //ai 자소서 폴더 가져오는 함수 실행
        isShowAIFolder()
        getResumeFilters()
    }

    fun onSelectOrder(selectedOrder: String) {
        // Reselecting the current order returns here, so no analytics event is sent and nothing
        // reloads.
        if (selectedOrder == order.value) return
        changeOrder(selectedOrder)
        sendResumeOrderClickEvent()
        // order has already been changed above, so the log and the fetch use the newly selected
        // value.
        sendSortingLogEvent(order)
        getResumeListByOrder(order)
    }

    fun removeResume(resume: Resume) {
        // The id published comes from the server response, while the toast uses the title of the
        // resume passed in.
        resumeRepository.removeResumeById(resume.id)
            .subscribeWithHandler {
                removeResumeEvent.value = it.id
                toastProvider.showMessage(message = resourceProvider.getFormattedString(R.string.resume_removed, resume.title))
            }
    }

    fun scrollToTop() {
        scroll = 0
    }

    /** ai 자소서 count 업데이트 함수 */
    fun updateVeltaRoCount(count: Int) {
        // Applies only the change, so resumesCount stays a sum without a refetch. Example:
        // veltaRoCount 2, new count 5, resumesCount 10 becomes 13.
        val different = count - veltaRoCount
        // ai 자소서 count 업뎃
        veltaRoCount = count
        //전체 자기소개서 count 도 업데이트
        resumesCount += different
    }

    /**
     * Drops a resume whose new category falls outside the active filter; with filter [1, 2],
     * category 3 emits a remove event and category 2 does nothing.
     */
    fun updateResume(
        resumeId: Int,
        category: Int
    ) {
        // 필터가 설정이 안 된 경우 자소서 리스트를 반환해주는데
        // 해당 필터에서는 모든 자소서를 가지고 있으므로 삭제/복구로 인한 이벤트만 온다.
        if (selectedFilter.size == 0) {
            return
        }

        if (!selectedFilter.contains(category)) {
            removeResumeEvent.value = resumeId
        }
    }

    /**
     * Updates the checkbox list first, then selectedFilter, then sends the selection to the server
     * and reloads; copy() makes the changed entry a new object, and isChecked and displayName are
     * set on it explicitly.
     */
    fun updateResumeFilterCategory(
        id: Int,
        content: Int,
        filterChecked: Boolean
    ) {
        resumeFilterCategoryData.value?.let { categories ->
            resumeFilterCategoryData.value = categories.map { filterCategory ->
                if (filterCategory.content == content) {
                    filterCategory.copy().apply {
                        isChecked = filterChecked
                        displayName = filterCategory.displayName
                    }
                } else {
                    filterCategory
                }
            }
        }

        // Must run before updateResumeFilter so the request and the getResumeList that follows
        // both use the new selection.
        saveCurrentFilter(content, filterChecked)
        resumeRepository.updateResumeFilter(id, selectedFilter)
            .doOnSubscribe { loading = true }
            .flatMap { getResumeList(order) }
            .doFinally { loading = false }
            .let { source ->
                baseSubscribe(
                    source,
                    onSuccess = { resume ->
                        _orderValue.value = order
                        _resumeData.value = resume
                        actionAfterDataLoad(resume)
                    },
                    onError = {
                        if (it is ResponseKnownException) {
                            toastProvider.showMessage(message = it.detail?.message)
                        } else Logger.warning(it)
                    }
                )
            }
    }

    /**
     * Marks the banner as shown only once system notifications are allowed; otherwise it changes
     * nothing.
     */
    fun updateResumeListAlarmShown() {
        if (alarmManager.isSystemNotificationAllowed()) {
            setResumeListAlarmShown()
        }
    }

    /**
     * Analytics section and element labels, plus the category value used to count AI resumes in
     * getVeltaRoCount.
     */
    companion object {
        private const val SECTION = "자기소개서 목록"
        private const val ELEMENT_BTN_ADD = "작성 버튼"
        private const val ELEMENT_BTN_SEARCH = "검색 버튼"
        private const val ELEMENT_FILTER = "정렬 필터"
        private const val ELEMENT_SORTING_CREATE = "정렬 필터 > 생성순"
        private const val ELEMENT_SORTING_UPDATE = "정렬 필터 > 수정일순"
        private const val ELEMENT_SORTING_END = "정렬 필터 > 마감순"
        private const val CATEGORY_AI_RESUME = 100
    }
}
