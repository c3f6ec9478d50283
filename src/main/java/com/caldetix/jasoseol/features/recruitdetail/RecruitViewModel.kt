/*
 * Backs the recruit-detail screen. initViewModel loads one posting by the id held in saved state
 * and keeps it in mivaVio for later clicks. It then copies the posting into bindable fields:
 * title, company type, divisions, due date, counts and duty groups. One-shot requests to the view
 * go out as UiEvent values on uiEvent. Scroll requests, recommended insights and the inputs of the
 * child fragments travel through their own flows. Most click handlers read mivaVio and do nothing,
 * or show a toast, until the load has succeeded. Rx work is handed to baseSubscribe or
 * subscribeWithHandler, and analytics calls go to AnalyticsManager.
 */
package com.caldetix.jasoseol.features.recruitdetail

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.constant.InquiryType
import com.caldetix.jasoseol.core.logger.ReportException
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.RecruitField
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.android.replaceSpacesWithNbsp
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import api.EmploymentService
import api.DutyGroupRepository
import api.TemporaryEventService
import api.SettingsRepository
import api.UserService
import app.savedstate2.StateSaver
import app.event.UiEvent
import preference.PreferenceStore
import logging.Logger as ErrorReporter
import resource.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Ref

/**
 * StateSaver calls are forwarded to bundleDelegator by Kotlin class delegation, so the view model
 * itself satisfies that interface.
 */
class RecruitViewModel(
    private val employmentRepository: EmploymentService,
    private val dutyRepository: DutyGroupRepository,
    private val userRepository: UserService,
    internal val temporaryEventsRepository: TemporaryEventService,
    private val configRepository: SettingsRepository,
    bundleDelegator: StateSaver,
    private val resourceProvider: ResourceProvider,
    private val navigationProvider: NavigationController,
    val analyticsManager: AnalyticsManager,
    private val pref: PreferenceStore,
    private val alarmManager: AlarmManager,
    private val firebaseAnalytics: FirebaseAnalytics,
) : BaseViewModel(), StateSaver by bundleDelegator {

    /**
     * Stays null until getMivaVioByIdSuccess stores the loaded posting, so handlers that read it
     * treat null as not loaded yet or failed to load.
     */
    private var mivaVio: MivaVio? = null

    /**
     * Id of the posting to show; getMivaVioById and readMivaVio both send it to the repository.
     */
    private val mivaVioId: Int by requireBundle("mivaVioId")
    /**
     * Defaults to false; only when it is true does showAlarmSettingDialog ask for the fit-recruit
     * alarm setting.
     */
    private val recommendType: Boolean by bundle("recommendType", false)

    @get:Bindable
    var businessType by bind("")

    @get:Bindable
    var divisions by bind("")

    @get:Bindable
    var name by bind("")

    @get:Bindable
    var title by bind("")

    @get:Bindable
    var endDate by bind("")

    @get:Bindable
    var remainTime by bind("")

    /**
     * Starts as the primary color; filterDueDate switches it to green for always-open postings and
     * to red once the end time has passed.
     */
    @get:Bindable
    var remainTimeTextColor by bind(resourceProvider.getColor(R.color.primary))

    @get:Bindable
    var viewCount by bind("")

    @get:Bindable
    var favoriteCount by bind("")

    @get:Bindable
    var resumeCount by bind("")

    /**
     * Flipped locally by onClickFavorite before the add or remove request finishes, so the UI
     * changes at once whatever the server answers.
     */
    @get:Bindable
    var favorite by bind(false)

    /**
     * Filled by filterDuty with the top-level ancestors of the posting's duty groups, without
     * duplicates.
     */
    @get:Bindable
    var displayedDutyGroupList by bind(emptyList<DutyGroup>())

    /**
     * Null when the posting has no channel, and onClickEnterChannel then does nothing.
     */
    @get:Bindable
    var channelId by bind<Int?, RecruitViewModel>(null)

    /**
     * Both signal flows only ever emit true and are combined in showRecommendCompanyInsights.
     */
    private val companyInsightsClickSignalFlow = MutableSharedFlow<Boolean>()
    private val enterBackgroundSignalFlow = MutableSharedFlow<Boolean>()

    /**
     * The extra buffer slot lets the non-suspending tryEmit in onClickFab succeed while a
     * collector is still busy; if the slot is full, tryEmit returns false and that tab id is
     * dropped.
     */
    private val _scrollTopEventFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val scrollTopEventFlow: SharedFlow<Int> = _scrollTopEventFlow.asSharedFlow()

    /**
     * Position of the selected tab, in the order of tabItems, so 1 is the channel tab.
     */
    @get:Bindable
    var tabId: Int by bind(0)

    @get:Bindable
    var content: String by bind("")

    @get:Bindable
    var shouldShowFab: Boolean by bind(false)

    @get:Bindable
    var expanded by bind(true)

    @get:Bindable
    var companyGroupIsNull by bind(false)

    /**
     * 0 shows no bottom buttons, 1 is set by checkForJobApplication and 2 by checkForTraining;
     * training runs second, so 2 wins when both apply.
     */
    @get:Bindable
    var bottomButtonsVisibility: Int by bind(0)

    @get:Bindable
    var jasoseolPickBadgeVisibility by bind(false)

    @get:Bindable
    var companyInsightsVisibility by bind(false)

    @get:Bindable
    var recommendedCompanyInsightsVisibility by bind(false)

    @get:Bindable
    var imageUrl by bind("")

    @get:Bindable
    var halfOfYear by bind("")

    /**
     * Lazily created label function that turns a duty group into its chip text, its name.
     */
    val dutyGroupChipFunctor: (DutyGroup) -> String by lazy {
        { dutyGroup: DutyGroup ->
            dutyGroup.name
        }
    }

    /**
     * The only tab listener; offsetChangedListener compares the stored position with
     * CHANNEL_TAB_POSITION.
     */
    val onTabSelected: (TabLayout.Tab) -> Unit = { tab ->
        tabId = tab.position
    }

    /**
     * No replay or buffer: an event emitted while nothing collects is lost, and emit suspends
     * until current collectors take it.
     */
    private val _uiEvent = MutableSharedFlow<UiEvent>()
    val uiEvent: SharedFlow<UiEvent> = _uiEvent

    /**
     * Starts empty and is replaced wholesale by each emission collected in
     * getRecommendedCompanyInsights.
     */
    private val _recommendedCompanyInsightsFlow = MutableStateFlow<List<CompanyGroup>>(listOf())
    val recommendedCompanyInsightsFlow: StateFlow<List<CompanyGroup>> = _recommendedCompanyInsightsFlow.asStateFlow()

    /**
     * Returns early when onboarding was already seen, when there is no user entity, or when the
     * account is under six months old. Otherwise the chain fetches the temporary events, navigates
     * to BrivoNo and waits for a result, then reloads the stored event. The disposable goes to
     * baseSubscribe with an empty handler, so the chain's final value is not used.
     */
    fun checkShouldGetUserCareerInfo() {
        // 1. 앱 설치하고 처음 이 배너를 본 후엔 계속 보이면 안됨.
        if (configRepository.hasSeenOnboarding()) return

        // 2. 현재 진행형의 TemporaryEvents가 없으면 보이면 안됨.

        // 3. 유저가 가입한 뒤 일정 기간이 지났다면 보임.
        val createdAt = userRepository.getUserEntity()?.createdAt ?: return
        if (!DateUtils.isOverSixMonths(createdAt, Date())) return

        // 4. 이 배너를 본 시점으로부터 다시 한번 더 나타나지 않게 해야함.
        val nowDateString = formatDate(Date(), "yyyy-MM-dd HH:mm:ss")
        // The id of the stored event is recorded by TemporaryEventCheck and read again by
        // TemporaryEventReloader; -1 means none is stored yet.
        val temporaryEventId = Ref.IntRef().apply { element = -1 }
        val disposable = temporaryEventsRepository
            .getTemporaryEvents("last_career_level_updated_at", null)  // 1. 이벤트들 호출하고
            .flatMap(FirstTemporaryEventMapper)
            .map(TemporaryEventCheck(temporaryEventId))
            .filter(TrueFilter)
            .flatMapSingle {
                // The also block runs when this lambda builds the Single, so the onboarding flag
                // is saved before the user answers the screen, not after.
                navigationProvider.navigateTo(NavigationTargets.BrivoNo, requireResult = true)
                    .also {
                        configRepository.setOnboardingShown(true)
                    }
            }
            .filter(AvailabilityFilter)
            // 저장되어 있던 temporary key에 request를 던져 값을 업데이트 해야함.
            .flatMapSingle(TemporaryEventReloader(temporaryEventId, this, nowDateString))
        baseSubscribe(disposable) {}
    }

    /**
     * Sends a one-entry map keyed by employment_company_id; the toast is emitted only from the
     * success callback.
     */
    private fun addUserEmployment(ecId: Int) {
        val disposable = userRepository
            .addEmploymentCompanies(mapOf(KEY_EMPLOYMENT_COMPANY_ID to ecId))
        subscribeWithHandler(disposable) {
            event(UiEvent.ShowShortToast(R.string.snackbar_added_favorite_message))
        }
    }

    /**
     * Any employment whose apply value equals OPEN sets the visibility to 1; null entries are
     * skipped by the safe call.
     */
    private fun checkForJobApplication() {
        mivaVio?.employments?.forEach {
            if (it?.apply == OPEN_JOB_APPLICATION) bottomButtonsVisibility = 1
        }
    }

    /**
     * The apply block runs only when a training lead form id exists. If a job-application button
     * was already chosen, the duplicate is reported with the posting id before the visibility is
     * overridden to 2.
     */
    private fun checkForTraining() {
        mivaVio?.trainingLeadFormId?.apply {
            if (bottomButtonsVisibility != 0) ErrorReporter.report(ReportException(REPORT_DESC+mivaVio?.id.toString()))
            bottomButtonsVisibility = 2
        }
    }

    /**
     * Only wraps the texts, preference key and log name into a CheckAlarmSettingEvent for the
     * view.
     */
    private fun checkGlobalAlarmSetting(
        title: String,
        desc: String,
        key: String,
        analyticsLogName: AnalyticsLogName
    ) {
        event(UiEvent.CheckAlarmSettingEvent(title, desc, key, analyticsLogName))
    }

    /**
     * A non-negative difference is time still left before the end; a negative one is time since it
     * passed.
     */
    private fun computeDate(timeDiff: Long): String =
        if (timeDiff >= 0) computeRemainDate(timeDiff) else computePassDate(timeDiff)


    /**
     * Tries days first, then hours, then minutes, and negates each so the strings receive positive
     * counts; for example, when days() gives -2, the day-before string receives 2.
     */
    private fun computePassDate(timeDiff: Long): String =
        when {
            DisplayUtils.days(timeDiff) < 0 -> resourceProvider.getFormattedString(
                R.string.due_date_day_before,
                0 - DisplayUtils.days(timeDiff)
            )
            (0 - DisplayUtils.hours(timeDiff)) >= 1 -> resourceProvider.getFormattedString(
                R.string.due_date_hour_before,
                0 - DisplayUtils.hours(timeDiff)
            )
            else -> resourceProvider.getFormattedString(
                R.string.due_date_min_before,
                0 - DisplayUtils.minutes(timeDiff)
            )
        }

    /**
     * Picks the largest whole unit: days when days() is at least 1, else hours when hours() is at
     * least 1, else minutes; for example, days() 0 and hours() 5 yields the hour string with 5.
     */
    private fun computeRemainDate(timeDiff: Long): String =
        when {
            DisplayUtils.days(timeDiff) >= 1 -> resourceProvider.getFormattedString(
                R.string.due_date_day_remain,
                DisplayUtils.days(timeDiff)
            )
            DisplayUtils.hours(timeDiff) >= 1 -> resourceProvider.getFormattedString(
                R.string.due_date_hour_remain,
                DisplayUtils.hours(timeDiff)
            )
            else -> resourceProvider.getFormattedString(
                R.string.due_date_min_remain,
                DisplayUtils.minutes(timeDiff)
            )
        }

    /**
     * Unlike the channel menu path, this navigation also passes recruit = true along with the
     * channel id.
     */
    private fun enterChannel(channelId: Int) {
        val disposable = navigationProvider
            .navigateTo(
                NavigationTargets.Channel,
                args = bundleOf("ChannelId" to channelId, "recruit" to true)
            )
        baseSubscribe(disposable) {}
    }

    /**
     * The caller never suspends; each event is emitted from its own coroutine in viewModelScope.
     */
    private fun event(event: UiEvent) {
        viewModelScope.launch {
            _uiEvent.emit(event)
        }
    }

    /**
     * A null group leaves businessType unchanged. The checks run in order, so size wins over type:
     * size big_business with type public_institution gives the big-business text, while size null
     * with type public_institution gives public institution.
     */
    private fun filterBusiness(companyGroup: CompanyGroup?) {
        if (companyGroup != null) {
            businessType = when {
                    companyGroup.businessType == null && companyGroup.businessSize == null -> resourceProvider.getString(R.string.recruit_info_other)
                    companyGroup.businessSize == "big_business" -> resourceProvider.getString(R.string.big_business)
                    companyGroup.businessSize == "middle_market" -> resourceProvider.getString(R.string.middle_market)
                    companyGroup.businessType == "public_institution" -> resourceProvider.getString(R.string.public_institution)
                    else -> resourceProvider.getString(R.string.company_business_type)
                }
        }
    }

    /**
     * Each count is formatted with count_format through getQuantityString.
     */
    private fun filterCounts(mivaVio: MivaVio) {
        viewCount = resourceProvider.getQuantityString(R.string.count_format, mivaVio.viewCount)
        favoriteCount = resourceProvider.getQuantityString(R.string.count_format, mivaVio.favoriteCount)
        resumeCount = resourceProvider.getQuantityString(R.string.count_format, mivaVio.resumesCount)
    }

    /**
     * Collects the division codes of all fields and drops duplicates; with none, divisions keeps
     * its previous value. Each sorted code is converted with toInt and used as a 1-based index
     * into the recruit_divisions array, so a code outside 1 to the array size throws.
     */
    private fun filterDivisions(employments: List<RecruitField>?) {
        val departments = employments?.flatMap { it.division.toList() }?.distinct() ?: listOf()
        if (departments.isEmpty()) return
        val stringArray = resourceProvider.getStringArray(R.array.recruit_divisions)
        divisions =
            departments.sorted().joinToString(resourceProvider.getString(R.string.stress_test_referral_id_seperate_with)) { stringArray[it.toInt() - 1] }
    }

    /**
     * Recruit type 1 means always open and gets fixed text and a green color. Otherwise nothing
     * changes unless an end time exists. The end date is shown with a leading tilde, and a past
     * end turns the color red; the color is never reset, so it stays primary otherwise.
     */
    private fun filterDueDate(mivaVio: MivaVio) {
        if (mivaVio.recruitType == RECRUITMENT_ALWAYS) {
            remainTime = resourceProvider.getString(R.string.application_due_always)
            remainTimeTextColor = resourceProvider.getColor(R.color.jasoseol_green_500)
        } else {
            mivaVio.endTime?.let { endDate ->
                val simpleDateFormat = SimpleDateFormat("~yyyy.MM.dd HH:mm", Locale.getDefault())
                this.endDate = simpleDateFormat.format(endDate)
                // Milliseconds until the end; for example, an end two hours ahead gives about
                // 7,200,000 and the hour-remaining text.
                val remainTime = endDate.time - Date().time
                if (remainTime < 0) {
                    remainTimeTextColor = resourceProvider.getColor(R.color.red)
                }
                this.remainTime = computeDate(remainTime)
            }
        }
    }

    /**
     * Gathers the distinct duty group ids of all fields and keeps the groups from the full list
     * whose id is among them, in the list's order. It then replaces each with its top-level
     * ancestor and removes duplicates.
     */
    private fun filterDuty(employments: List<RecruitField>?) {
        val dutyGroupIds = employments?.flatMap { it.dutyGroupIds.toList() }?.distinct()?.sorted() ?: listOf()
        val disposable = dutyRepository.getDutyGroups()
        subscribeWithHandler(disposable) { dutyGroupList ->
            val selectedDutyList = mutableListOf<DutyGroup>()
            dutyGroupList.forEach { dutyGroup ->
                if (dutyGroupIds.contains(dutyGroup.id)) selectedDutyList.add(dutyGroup)
            }
            displayedDutyGroupList = findLargeDutyGroups(dutyGroupList, selectedDutyList).distinct()
        }
    }

    // 선택된 직무마다 상위 직무 그룹(최대 두 단계 위)을 모은다.
    private tailrec fun findLargeDutyGroups(
        dutyGroups: List<DutyGroup>,
        selectedDutyGroups: List<DutyGroup>,
        acc: List<DutyGroup> = emptyList()
    ): List<DutyGroup> {
        // Written tail-recursively, so the compiler turns it into a loop; acc holds the results in
        // selection order.
        if (selectedDutyGroups.isEmpty()) return acc
        val dutyGroup = selectedDutyGroups.first()
        if (dutyGroup.groupId == null) {
            return findLargeDutyGroups(dutyGroups, selectedDutyGroups.drop(1), acc + dutyGroup)
        }
        // first throws when no group in the full list has the parent id, so every referenced
        // parent must be present.
        val parent = dutyGroups.filter { it.id == dutyGroup.groupId }.first()
        if (parent.groupId == null) {
            return findLargeDutyGroups(dutyGroups, selectedDutyGroups.drop(1), acc + parent)
        }
        // Can add several groups or none, since it keeps every group matching the grandparent id.
        // For example, C under B under A (whose groupId is null) adds A.
        val grandParents = dutyGroups.filter { it.id == parent.groupId }
        return findLargeDutyGroups(dutyGroups, selectedDutyGroups.drop(1), acc + grandParents)
    }

    /**
     * Spaces in the title become non-breaking spaces, so line wrapping does not split at them.
     */
    private fun filterTitle(mivaVio: MivaVio) {
        name = mivaVio.name.orEmpty()
        title = mivaVio.title.replaceSpacesWithNbsp().orEmpty()
    }

    /**
     * The insight requests and companyGroupIsNull run in doOnSuccess, ahead of the success
     * handler, while failures go to getMivaVioByIdError.
     */
    private fun getMivaVioById() {
        val disposable =
            employmentRepository
                .getEmployment(mivaVioId)
                .doOnSuccess {
                    // doOnSuccess runs before the success callback, so both insight requests start
                    // before mivaVio and the bound fields are set.
                    getExistingCompanyInsights(it.companyGroupId)
                    getRecommendedCompanyInsights(it.companyGroupId)
                    companyGroupIsNull = it.companyGroup == null
                }
        baseSubscribe(
            disposable,
            { mivaVio ->
                getMivaVioByIdSuccess(mivaVio)
            },
            { error ->
                getMivaVioByIdError(error)
            }
        )
    }

    /**
     * mivaVio must be stored first because the check methods read the field, not the parameter.
     * contentForRecruitFragment is then updated from the content just assigned, and a null channel
     * id is sent to the preview fragment as -1.
     */
    private fun getMivaVioByIdSuccess(ec: MivaVio) {
        mivaVio = ec
        content = ec.content
        channelId = ec.channel?.id
        favorite = ec.favorite
        jasoseolPickBadgeVisibility = ec.companyGroup.premium.isPicked
        imageUrl = ec.imageUrl
        checkForJobApplication()
        checkForTraining()
        event(UiEvent.ShowApplyTooltip(ec.apply ?: false))
        contentForRecruitFragment.update { content }
        channelIdForPreviewChannelFragment.update { channelId ?: -1 }
        filterBusiness(ec.companyGroup)
        filterDivisions(ec.employments)
        filterTitle(ec)
        filterDueDate(ec)
        filterDuty(ec.employments)
        filterCounts(ec)
    }

    /**
     * Reports the error, tells the user the posting is closed, then emits EmptyEvent.
     */
    private fun getMivaVioByIdError(throwable: Throwable) {
        ErrorReporter.report(throwable)
        event(UiEvent.ShowShortToast(R.string.info_recruit_closed_message))
        event(UiEvent.EmptyEvent)
    }

    /**
     * The filter lets only true through, so this can only turn the visibility on; a false answer
     * leaves it at its initial false.
     */
    private fun getExistingCompanyInsights(companyGroupId: Int) {
        viewModelScope.launch {
            baseCollect(
                employmentRepository
                    .hasCompanyInsights(companyGroupId)
                    .filter {
                        it
                    }
            ) {
                companyInsightsVisibility = it
            }
        }
    }

    /**
     * Every list the repository emits replaces the previous recommendations.
     */
    private fun getRecommendedCompanyInsights(companyGroupId: Int) {
        viewModelScope.launch {
            baseCollect(
                employmentRepository
                    .getRecommendedCompanyGroups(companyGroupId)
            ) {
                _recommendedCompanyInsightsFlow.value = it
            }
        }
    }

    /**
     * Logs a channel-enter entry carrying the channel id and the from-recruit log name.
     */
    private fun logChannelEnteringFromRecruitEvent(channelId: Int) {
        analyticsManager.analyticsLogs(
            AnalyticsLogTypeNumber.CHANNEL_ENTER,
            channelId,
            AnalyticsLogName.getOrNull(AnalyticsLogName.CHANNEL_ENTER_FROM_RECRUIT)
        )
    }

    private fun sendAppNotificationSettingLogEvent(analyticsLogName: AnalyticsLogName) {
        analyticsManager.analyticsLogs(AnalyticsLogTypeNumber.APP_NOTIFICATION_SETTING, null, AnalyticsLogName.getOrNull(analyticsLogName))
    }

    /**
     * Asks for the fit-recruit alarm only for postings opened with recommendType set.
     */
    private fun showAlarmSettingDialog() {
        if (recommendType) {
            checkGlobalAlarmSetting(
                resourceProvider.getString(R.string.alarm_enable_fit_recruit_title),
                resourceProvider.getString(R.string.alarm_enable_fit_recruit_desc),
                "fit_recruit",
                AnalyticsLogName.SYSTEM_NOTIFICATION_FIT_RECRUIT
            )
        }
    }

    /**
     * combine emits only after both flows have emitted at least once, so the area appears only
     * after an insights click and a call to enterBackground. Because both flows only emit true, a
     * later click after closing shows the area again.
     */
    private fun showRecommendCompanyInsights() {
        viewModelScope.launch {
            combine(
                companyInsightsClickSignalFlow,
                enterBackgroundSignalFlow
            ) { shouldShowCompanyInsights1, shouldShowCompanyInsights2 ->
                shouldShowCompanyInsights1 || shouldShowCompanyInsights2
            }.collect {
                recommendedCompanyInsightsVisibility = it
            }
        }
    }

    /**
     * Feeds the second input of the combine in showRecommendCompanyInsights.
     */
    fun enterBackground() {
        viewModelScope.launch {
            enterBackgroundSignalFlow.emit(true)
        }
    }

    /**
     * Indices follow the label order built in onClickShowMenu: 0 channel, 1 inquiry, 2 recruit
     * site, 3 share; any other index does nothing.
     */
    fun handleMenuItemClick(menuIndex: Int) =
        when (menuIndex) {
            MENU_INDEX_EMPLOYMENT_CHANNEL -> onClickEmploymentChannelMenu()
            MENU_INDEX_EMPLOYMENT_INQUIRY -> onClickEmploymentInquiry()
            MENU_INDEX_RECRUIT_SITE -> onClickRecruitSiteMenu()
            MENU_INDEX_SHARE -> onClickShareMenu()
            else -> Unit
        }

    /**
     * The tap is logged whether or not a channel exists.
     */
    private fun onClickEmploymentChannelMenu() {
        val channel = mivaVio?.channel
        if (channel != null) {
            baseSubscribe(
                navigationProvider.navigateTo(
                    NavigationTargets.Channel,
                    args = bundleOf("ChannelId" to channel.id)
                )
            ) {}
        } else {
            event(UiEvent.ShowShortToast(R.string.snackbar_no_channel_message))
        }
        analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to ELEMENT_CHANNEL))
    }

    /**
     * The local copy lets the null check smart-cast the mutable property.
     */
    private fun onClickEmploymentInquiry() {
        val mivaVio = mivaVio
        if (mivaVio != null) {
            baseSubscribe(
                navigationProvider.navigateTo(
                    NavigationTargets.Inquiry,
                    args = bundleOf(
                        "InquiryType" to InquiryType.RecruitInquiry.category,
                        "mivaVioId" to mivaVio.id
                    )
                )
            ) {}
        } else {
            event(UiEvent.ShowShortToast(R.string.info_recruit_closed_message))
            event(UiEvent.EmptyEvent)
        }
    }

    /**
     * Does nothing when the posting or its homepage URL is missing; a URL that is blank after
     * trimming shows the no-site toast instead.
     */
    private fun onClickRecruitSiteMenu() {
        mivaVio?.homepageUrl?.trim()?.let { url ->
            if (url.isNotEmpty()) {
                subscribeWithHandler(navigationProvider.navigateToUrl(url)) {}
            } else {
                event(UiEvent.ShowShortToast(R.string.snackbar_no_recruit_site_message))
            }
        }
    }

    /**
     * The share message uses the bound name field, and the link is built from the posting id.
     */
    private fun onClickShareMenu() {
        mivaVio?.let { ec ->
            event(
                UiEvent.ShareRecruit(
                    resourceProvider.getFormattedString(R.string.share_recruit_message, name),
                    resourceProvider.getFormattedString(R.string.base_share_url, ec.id),
                    resourceProvider.getString(R.string.main_menu_recruit_share)
                )
            )
        }
    }

    /**
     * Each call starts new requests and another combine collector, so it should be called once per
     * screen.
     */
    fun initViewModel() {
        getMivaVioById()
        showAlarmSettingDialog()
        readMivaVio()
        showRecommendCompanyInsights()
    }

    /**
     * Waits for the Firebase app instance id, which may be null, before sending the view log with
     * the PathTracker key and the posting id.
     */
    private fun readMivaVio() {
        viewModelScope.launch {
            val instanceId = firebaseAnalytics
                .appInstanceId
                .await()
                ?.toString()
            subscribeWithHandler(
                employmentRepository.logEmploymentView(
                    PathTracker.takeKey(),
                    instanceId,
                    mivaVioId
                )
            ) {
            }
        }
    }

    /**
     * Thin pass-throughs to AnalyticsManager for the view and for events built here.
     */
    fun logEvent(eventNames: EventNames, params: Map<EventParams, Any?>) =
        analyticsManager.logEvent(
            eventNames,
            params
        )

    fun mixPanelEvent(eventNames: String, props: Map<String, Any?>? = null) =
        analyticsManager.mixpanelEvent(eventNames, props)

    /**
     * The preference key is paired with true for the alarm check, and the notification-setting log
     * is sent only when the resulting observable emits.
     */
    fun executeGlobalAlarmSettingProcess(
        key: String,
        observableDialogResult: Observable<Boolean>,
        analyticsLogName: AnalyticsLogName
    ) {
        baseSubscribe(
            alarmManager.checkAlarmSettingDialog(
                key to true,
                observableDialogResult,
                navigationProvider
            )
        ) {
            sendAppNotificationSettingLogEvent(analyticsLogName)
        }
    }

    fun sendAbEvent(eventName: String) = analyticsManager.airbridgeEvent(eventName)

    /**
     * Reading has a side effect: it returns the stored flag and sets it to true when it was false,
     * so the first read gives false and later reads give true.
     */
    val applyTooltipShown: Boolean
        get() {
            val key = PreferenceKeys[PreferenceKeys.SHOULD_SHOW_TOOLTIP_APPLY]
            val active = pref[key, false]
            if (!active) pref[key] = true
            return active
        }

    /**
     * With no employments, an alert is shown instead of the questions; the tap is logged through a
     * LogEvent whenever the posting is loaded.
     */
    fun onClickShowResumeQuestions() {
        mivaVio?.let { mivaVio ->
            when {
                mivaVio.employments.isEmpty() -> {
                    event(UiEvent.ShowAlertDialog(R.string.recruit_info_apply, R.string.recruit_info_apply_open))
                }
                else -> {
                    event(UiEvent.ShowResumeQuestions(false, mivaVio))
                }
            }
            event(
                UiEvent.LogEvent(
                    EventNames.TAP,
                    mapOf(
                        EventParams.ELEMENT to ELEMENT_RESUME_QUESTIONS
                    )
                )
            )
        }
    }

    /**
     * Same branching as onClickShowResumeQuestions but passes true, and also emits a Mixpanel
     * event with the company group id.
     */
    fun onClickJobApplication() {
        mivaVio?.let { mivaVio ->
            when {
                mivaVio.employments.isEmpty() -> {
                    event(UiEvent.ShowAlertDialog(R.string.recruit_info_apply, R.string.recruit_info_apply_open))
                }
                else -> {
                    event(UiEvent.ShowResumeQuestions(true, mivaVio))
                }
            }
            event(
                UiEvent.LogEvent(
                    EventNames.TAP,
                    mapOf(
                        EventParams.ELEMENT to ELEMENT_JOB_APPLICATION_BUTTON,
                        EventParams.EMPLOYMENT_COMPANY_ID to mivaVio.id
                    )
                )
            )
            event(
                UiEvent.MixpanelEvent(
                    "view_applicantsWrite",
                    mapOf("company_group_id" to mivaVio.companyGroup.id)
                )
            )
        }
    }

    /**
     * Runs only when both the posting and its form id are non-null and opens <web
     * url>/training-leads/forms/<id>?jss_webview=default.
     */
    fun onClickApplyTrainingConsultation() {
        letNotNull2(
            mivaVio,
            mivaVio?.trainingLeadFormId
        ) { _, trainingLeadFormId ->
            Uri.parse(WebUrlProvider.getWebUrl())
                .buildUpon()
                .appendPath("training-leads")
                .appendPath("forms")
                .appendPath(trainingLeadFormId.toString())
                .appendQueryParameter("jss_webview", "default")
                .build()
                .toString().apply {
                    baseSubscribe(
                        navigationProvider.navigateToUrl(
                            this
                        )
                    ) {}
                }
        }
    }

    /**
     * Expands the app bar and asks the current tab's content to scroll to top.
     */
    fun onClickFab() {
        expanded = true
        _scrollTopEventFlow.tryEmit(tabId)
    }

    /**
     * The tap is logged and isNeedRefresh is set even when no posting is loaded. Otherwise the
     * flag is flipped locally, the server and calendar are updated, and only adding a favorite
     * asks about the schedule alarm.
     */
    fun onClickFavorite() {
        analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to ELEMENT_FAVORITE))
        mivaVio?.let { ec ->
            if (favorite) {
                favorite = false
                removeUserEmployment(ec.id)
                CalendarInfo.deleteScheduleByEcId(ec.id)
            } else {
                favorite = true
                addUserEmployment(ec.id)
                CalendarInfo.appendScheduleByMivaVio(ec)
                checkGlobalAlarmSetting(
                    resourceProvider.getString(R.string.alarm_enable_user_employment_favorite_title),
                    resourceProvider.getString(R.string.alarm_enable_user_employment_favorite_desc),
                    "schedule",
                    AnalyticsLogName.SYSTEM_NOTIFICATION_USER_EMPLOYMENT_FAVORITE
                )
            }
        }
        CalendarInfo.isNeedRefresh = true
    }

    /**
     * Mirrors addUserEmployment with the same key; the toast comes only on success.
     */
    private fun removeUserEmployment(ecId: Int) {
        val disposable = userRepository
            .removeEmploymentCompanies(mapOf(KEY_EMPLOYMENT_COMPANY_ID to ecId))
        subscribeWithHandler(disposable) {
            event(UiEvent.ShowShortToast(R.string.snackbar_removed_favorite_message))
        }
    }

    /**
     * Label order must match the MENU_INDEX constants read by handleMenuItemClick.
     */
    fun onClickShowMenu() {
        event(
            UiEvent.ShowMenu(
                listOf(
                    resourceProvider.getString(R.string.main_menu_channel_employment),
                    resourceProvider.getString(R.string.main_menu_recruit_inquiry),
                    resourceProvider.getString(R.string.main_menu_recruit_site),
                    resourceProvider.getString(R.string.main_menu_recruit_share)
                )
            )
        )
        analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to ELEMENT_MORE))
    }

    /**
     * Logs first, shows a toast, then navigates; nothing happens while channelId is null.
     */
    fun onClickEnterChannel() {
        channelId?.let {
            logChannelEnteringFromRecruitEvent(it)
            event(
                UiEvent.ShowCustomToast(
                    R.string.snackbar_show_channel_fragment,
                    R.dimen.bubble_toast_bottom_offset,
                    true
                )
            )
            enterChannel(it)
        }

    }

    /**
     * The company group id may still be null in the bundle when the posting has no group.
     */
    fun onClickCompanyInformation() {
        mivaVio ?: return
        logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to ELEMENT_COMPANY_INFORMATION,
                EventParams.COMPANY_GROUP_ID to mivaVio?.companyGroup?.id,
                EventParams.COMPANY_NAME to mivaVio?.companyGroup?.companyName
            )
        )
        baseSubscribe(
            navigationProvider
                .navigateTo(
                    NavigationTargets.CompanyInformation,
                    args = bundleOf(
                        "companyGroupId" to mivaVio?.companyGroup?.id
                    )
                )
        ) {}
    }

    /**
     * The click signal is emitted even when no posting is loaded; the URL is <web
     * url>/insights/<companyGroupId>?jss_webview=default.
     */
    fun onClickCompanyInsights() {
        viewModelScope.launch {
            companyInsightsClickSignalFlow.emit(true)
        }
        mivaVio?.let {
            Uri.parse(WebUrlProvider.getWebUrl())
                .buildUpon()
                .appendPath("insights")
                .appendPath(it.companyGroupId.toString())
                .appendQueryParameter("jss_webview", "default")
                .build()
                .toString()
                .also { url ->
                    logEvent(
                        EventNames.TAP,
                        mapOf(
                            EventParams.ELEMENT to ELEMENT_COMPANY_INSIGHTS,
                            EventParams.NAME to it.name,
                            EventParams.URL to url
                        )
                    )
                    subscribeWithHandler(
                        navigationProvider.navigateToUrl(
                            url
                        )
                    ) {}
                }
        }
    }

    /**
     * Logs only when a posting is loaded, but always hides the area.
     */
    fun onClickCloseRecommendedCompanyInsights() {
        if (mivaVio != null) {
            logEvent(
                EventNames.TAP,
                mapOf(EventParams.ELEMENT to ELEMENT_CLOSE_RECOMMENDED_COMPANY_INSIGHTS)
            )
        }
        recommendedCompanyInsightsVisibility = false
    }

    /**
     * The bar is fully collapsed when the absolute offset equals the total scroll range; for
     * example, range 300 and offset -300 shows the FAB. On the channel tab it also expands the
     * bottom sheet, and any other offset hides both.
     */
    val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        if (Math.abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
            // appbar가 닫힘
            shouldShowFab = true
            if (tabId == CHANNEL_TAB_POSITION) event(UiEvent.ChangeBehaviorState(BottomSheetBehavior.STATE_EXPANDED))
        } else {
            // appbar가 펼쳐짐
            shouldShowFab = false
            if (tabId == CHANNEL_TAB_POSITION) event(UiEvent.ChangeBehaviorState(BottomSheetBehavior.STATE_HIDDEN))
        }
    }

    /**
     * Order sets the tab positions, so index 1 (channel) must stay equal to CHANNEL_TAB_POSITION.
     */
    val tabItems: List<String> = listOf(
        resourceProvider.getString(R.string.recruit_info),
        resourceProvider.getString(R.string.channel)
    )

    /**
     * Inputs for the child fragments, set in getMivaVioByIdSuccess; -1 means the posting has no
     * channel.
     */
    val contentForRecruitFragment = MutableStateFlow("")
    val channelIdForPreviewChannelFragment = MutableStateFlow(-1)

    /**
     * Element names are the text sent as the ELEMENT parameter of tap logs.
     */
    companion object {
        private const val CHANNEL_TAB_POSITION = 1
        private const val MENU_INDEX_EMPLOYMENT_CHANNEL = 0
        private const val MENU_INDEX_EMPLOYMENT_INQUIRY = 1
        private const val MENU_INDEX_RECRUIT_SITE = 2
        private const val MENU_INDEX_SHARE = 3
        private const val KEY_EMPLOYMENT_COMPANY_ID = "employment_company_id"
        private const val OPEN_JOB_APPLICATION = "OPEN"
        private const val RECRUITMENT_ALWAYS= 1
        private const val ELEMENT_COMPANY_INFORMATION = "기업정보 버튼"
        private const val ELEMENT_CHANNEL = "기업 채팅방"
        private const val ELEMENT_DATALAB = "데이터랩 버튼"
        private const val ELEMENT_FAVORITE = "즐겨찾기"
        private const val ELEMENT_JOB_APPLICATION_BUTTON = "지원하기 버튼"
        private const val ELEMENT_RESUME_QUESTIONS = "자기소개서 문항 보기 버튼"
        private const val ELEMENT_MORE = "더보기"
        private const val REPORT_DESC = "바로지원, 바로리드 중복 ecId : "
        private const val ELEMENT_COMPANY_INSIGHTS = "핵심 기업분석 CTA"
        private const val ELEMENT_CLOSE_RECOMMENDED_COMPANY_INSIGHTS = "핵심 기업분석 추천 영역 닫기"
    }
}
