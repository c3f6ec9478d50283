/*
 * Backs the detail screen for one company group, whose id is read from the saved state. On
 * creation it loads the group and its company information in parallel and copies their fields into
 * bindable properties and state flows. Applicant analytics, employment periods, the interest spec
 * and the need-user-information flag are exposed as flows or suspend functions for a caller to
 * run. The interest toggle keeps a local set of company names mirrored from the user's spec with
 * content id 115. It writes the set back, or deletes the spec when the set is empty, and then
 * reloads the spec.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.databinding.Bindable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.CompanyRepository
import api.DatalabsRepository
import api.EmploymentService
import api.UserService
import app.applicant.ApplicantInformation
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.domain.usecase.GetApplicantAnalyticsUseCase
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.CompanyInformation
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.model.model.UserSpec
import com.caldetix.jasoseol.core.ui.R as CoreR
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import org.json.JSONArray
import resource.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.time.LocalDate
import java.util.Date
import ui.gradient.GradientTextSpan

@HiltViewModel
class CompanyInformationViewModel @Inject constructor(
    private val companyRepository: CompanyRepository,
    private val userRepository: UserService,
    private val resourceProvider: ResourceProvider,
    private val employmentRepository: EmploymentService,
    private val datalabRepository: DatalabsRepository,
    private val getApplicantAnalyticsUseCase: GetApplicantAnalyticsUseCase,
    private val toastProvider: ToastPresenter,
    private val analyticsManager: AnalyticsManager,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(), CompanyInformationFlows {

    /**
     * If the saved state has no "companyGroupId", checkNotNull throws IllegalStateException with
     * ERROR_COMPANY_GROUP_ID during construction, so this screen must be opened with that
     * argument.
     */
    private val companyGroupId: Int = checkNotNull(savedStateHandle.get<Int>("companyGroupId")) {
        ERROR_COMPANY_GROUP_ID
    }

    /**
     * Set to true by the onCompletion in setNeedUserInformation, so it becomes true whether that
     * lookup succeeds, fails or is cut short by firstOrNull.
     */
    var enableAnalyticsTab = false
    /**
     * Holds the inverse of the repository value; it stays false when no value arrives.
     */
    var needUserInformation = false

    /**
     * Filled from the tokens of the spec content. It is serialized whole when the spec is updated,
     * and whether companyName is in it decides if a click adds or removes.
     */
    private val interestedCompanySet = mutableSetOf<String>()

    @get:Bindable
    var interested: Boolean by bind(false)

    @get:Bindable
    var jasoseolPickBadgeVisibility: Boolean by bind(false)

    @get:Bindable
    var loading: Boolean by bind(true)

    @get:Bindable
    var companyLogoUrl: String? by bind(null)

    @get:Bindable
    var companyName: String by bind("-")

    @get:Bindable
    var industry: String by bind("-")

    @get:Bindable
    var hrComment: String? by bind(null)

    @get:Bindable
    var hrCommentVisibility: Boolean by bind(false)

    @get:Bindable
    var hrCommentTitleSpannable: MutableStateFlow<SpannableStringBuilder?> = MutableStateFlow(null)

    /**
     * Emitted at the end of every click that passes the userSpecLoaded guard, whichever branch
     * ran.
     */
    private val _alarmFlow = MutableSharedFlow<Unit>()
    val alarmFlow = _alarmFlow.asSharedFlow()

    internal val _finishFlow = MutableSharedFlow<Unit>()
    val finishFlow = _finishFlow.asSharedFlow()

    /**
     * Copy of the first loaded spec; its id is required by deleteInterestedCompanySpec.
     */
    internal var userSpec = Spec.EMPTY
    /**
     * Becomes true only when getUserSpec completes without an exception, and clicks are ignored
     * until then.
     */
    private var userSpecLoaded = false

    private val _applicantInformationStateFlow = MutableStateFlow(ApplicantInformation.EMPTY)
    override val applicantInformationStateFlow = _applicantInformationStateFlow.asStateFlow()

    private val _companyGroupFlow = MutableStateFlow(CompanyGroup.EMPTY)
    override val companyGroupFlow = _companyGroupFlow.asStateFlow()

    private val _employmentCompaniesFlow = MutableStateFlow<List<MivaVio>>(emptyList())
    override val employmentCompaniesFlow = _employmentCompaniesFlow.asStateFlow()

    private val _companyInformationFlow = MutableStateFlow(CompanyInformation.EMPTY)
    override val companyInformationFlow = _companyInformationFlow.asStateFlow()

    init {
        viewModelScope.launch {
            launch {
                // The catch sits after onEach, so it also traps exceptions thrown by
                // parseCompanyGroup or the state-flow emit.
                getCompanyGroup()
                    .onEach { parseCompanyGroup(it) }
                    .catch { it.printStackTrace() }
                    .collect()
            }

            launch {
                // getCompanyInformation already catches repository errors upstream of its onEach,
                // so no catch is added here.
                getCompanyInformation()
                    .onEach { parseCompanyInformation(it) }
                    .collect()
            }
        }
    }

    /**
     * createGradientSpan 호출 전까지 hrCommentTitleSpannable 값은 null로 유지됩니다.
     */
    internal fun createGradientSpan() {
        // Replaces the whole value with a new builder holding the localized title text.
        hrCommentTitleSpannable.update {
            SpannableStringBuilder(resourceProvider.getString(R.string.company_information_interested_hr_comment_title))
                .apply {
                    val textGradientColor = GradientTextSpan(
                        intArrayOf(
                            resourceProvider.getColor(CoreR.color.blue_gradient_start),
                            resourceProvider.getColor(CoreR.color.blue_gradient_center),
                            resourceProvider.getColor(CoreR.color.blue_gradient_end)
                        )
                    )
                    // The span covers the full text, from 0 to length. With INCLUSIVE_EXCLUSIVE,
                    // text inserted at the start takes the gradient and text appended at the end
                    // does not.
                    setSpan(textGradientColor, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
        }
    }

    /**
     * When no spec id is loaded, it returns a failing Completable instead of calling the
     * repository, so the caller's doOnError still runs.
     */
    private fun deleteInterestedCompanySpec(): Completable =
        userSpec.id?.let { userRepository.deleteSpec(listOf(it)) }
            ?: Completable.error(NullPointerException(ERROR_SPEC_ID))

    /**
     * Each value is pushed into the state flow before it reaches the collector; on error the trace
     * is printed and the flow ends.
     */
    internal fun getApplicantAnalytics(): Flow<ApplicantInformation> =
        getApplicantAnalyticsUseCase(companyGroupId)
            .onEach { _applicantInformationStateFlow.emit(it) }
            .catch { it.printStackTrace() }

    /**
     * No catch here; the init block adds one.
     */
    internal fun getCompanyGroup(): Flow<CompanyGroup> =
        companyRepository.getCompanyGroup(companyGroupId).onEach { _companyGroupFlow.emit(it) }

    /**
     * Only the first element of each list is kept, and an empty list is dropped, so
     * companyInformationFlow keeps its previous value. Errors are caught before onEach, so a
     * failure publishes nothing.
     */
    internal fun getCompanyInformation(): Flow<CompanyInformation> =
        companyRepository.getCompanyInformation(companyGroupId)
            .mapNotNull { it.firstOrNull() }
            .catch { it.printStackTrace() }
            .onEach { _companyInformationFlow.emit(it) }

    /**
     * Asks only for employments ending before today plus one year, passed as an ISO date string.
     * The full list is published, then the first entry's start and end form the result; an empty
     * list yields nothing.
     */
    internal fun getEcStartAndEndTime(): Flow<Pair<Date, Date>> =
        employmentRepository.getCompanyGroupEmployments(
            companyGroupId = companyGroupId,
            beforeEndTime = LocalDate.now().plusYears(1).toString()
        )
            .onEach { _employmentCompaniesFlow.emit(it) }
            .mapNotNull { companies -> companies.firstOrNull()?.let { it.startTime to it.endTime } }
            .catch { it.printStackTrace() }

    /**
     * Request body for updateSpec: the interest content id, category and number 0, and the
     * serialized name list as content.
     */
    private fun getInterestedCompanySpecMap(content: String) = mapOf(
        "content_id" to CONTENT_ID_INTEREST_COMPANY,
        "category" to 0,
        "number" to 0,
        "content" to content
    )

    /**
     * A spec list that is empty is filtered out, but completion still sets userSpecLoaded. This
     * lets a user with no spec yet add a first company.
     */
    internal fun getUserSpec(): Flow<UserSpec> =
        userRepository.getUserSpec(listOf(CONTENT_ID_INTEREST_COMPANY))
            .toObservable()
            .asFlow()
            .filter { it.specs.isNotEmpty() }
            .onCompletion { cause -> if (cause == null) userSpecLoaded = true }
            .catch { it.printStackTrace() }

    /**
     * Takes the view model explicitly. WAS_ACTIVE receives the interested value before the toggle,
     * because the callers log before subscribing.
     */
    private fun onClickInterestButtonLogEvent(view: CompanyInformationViewModel, interested: Boolean) {
        view.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to ELEMENT_INTEREST_COMPANY_BUTTON,
                EventParams.COMPANY_GROUP_ID to view.companyGroupId,
                EventParams.COMPANY_NAME to view.companyName,
                EventParams.WAS_ACTIVE to interested,
            )
        )
    }

    /**
     * hrCommentVisibility is not changed here.
     */
    internal fun parseCompanyGroup(companyGroup: CompanyGroup) {
        companyLogoUrl = companyGroup.imageUrl
        companyName = companyGroup.companyName
        jasoseolPickBadgeVisibility = companyGroup.premium.isPicked
        hrComment = companyGroup.premium.hrComment
    }

    internal fun parseCompanyInformation(companyInfo: CompanyInformation) {
        // The EMPTY placeholder is skipped so industry keeps "-", and an empty industry string
        // also shows as "-".
        if (companyInfo == CompanyInformation.EMPTY) return
        industry = companyInfo.industry.ifEmpty { "-" }
    }

    internal fun parseUserSpec(spec: UserSpec) {
        if (spec.specs.isEmpty()) return
        userSpec = spec.specs.first().copy()
        // Splits on backslash, comma, square brackets and double quote and drops blank pieces. For
        // example, content ["A","B"] yields tokens A and B.
        spec.specs.first().content.split("[\\\\,\\[\"\\]]".toRegex()).filter { it.isNotBlank() }.run {
            // Only ever sets true here; the false case comes from the click handlers.
            if (contains(companyName)) interested = true
            // The set is never cleared on reload, so tokens accumulate and duplicates collapse.
            interestedCompanySet.addAll(this)
        }
    }

    /**
     * Runs after a successful write, so userSpec and its id follow the server state.
     */
    private fun setUserSpec() = viewModelScope.launch {
        collectWithHandler(getUserSpec()) { parseUserSpec(it) }
    }

    /**
     * For example, a set holding A and B is sent as ["A","B"].
     */
    private fun updateInterestedCompanySpec(): Completable =
        userRepository.updateSpec(getInterestedCompanySpecMap(JSONArray(interestedCompanySet).toString()))

    fun onClickInterestButton() {
        viewModelScope.launch {
            if (!userSpecLoaded) return@launch
            if (companyName in interestedCompanySet) {
                // Removed before the request and put back by doOnError if the request fails.
                interestedCompanySet.remove(companyName)

                onClickInterestButtonLogEvent(this@CompanyInformationViewModel, interested)

                // When the last name is removed, the spec is deleted rather than saved as an empty
                // array, which needs userSpec.id.
                if (interestedCompanySet.isEmpty()) {
                    baseSubscribe(
                        completable = deleteInterestedCompanySpec()
                            .doOnError { interestedCompanySet.add(companyName) }
                            .doOnComplete { setUserSpec() },
                        onSuccess = {
                            interested = false
                            toastProvider.showMessageWithGravity(R.string.company_information_interested_remove)
                        }
                    )
                } else {
                    // Other names remain, so the spec is rewritten with them.
                    baseSubscribe(
                        completable = updateInterestedCompanySpec()
                            .doOnError { interestedCompanySet.add(companyName) }
                            .doOnComplete { setUserSpec() },
                        onSuccess = {
                            interested = false
                            toastProvider.showMessageWithGravity(R.string.company_information_interested_remove)
                        }
                    )
                }
            } else {
                // The name is added before the request is made.
                interestedCompanySet.add(companyName)

                onClickInterestButtonLogEvent(this@CompanyInformationViewModel, interested)

                baseSubscribe(
                    completable = updateInterestedCompanySpec()
                        .doOnComplete { setUserSpec() },
                    onSuccess = {
                        interested = true
                        toastProvider.showMessageWithGravity(R.string.company_information_interested_added)
                    }
                )
            }

            // Runs after the subscriptions are started, not after they finish.
            _alarmFlow.emit(Unit)
        }
    }

    fun logEvent(eventName: EventNames, params: Map<EventParams, Any>) {
        analyticsManager.logEvent(eventName, params)
    }

    /**
     * Converts the Rx source to a flow and takes its first value. An error prints and produces
     * null, which maps to false; otherwise the stored value is the negation.
     */
    suspend fun setNeedUserInformation() {
        needUserInformation =
            datalabRepository.getNeedUserInformation()
                .toObservable()
                .asFlow()
                .catch { it.printStackTrace() }
                .onCompletion { enableAnalyticsTab = true }
                .firstOrNull()
                ?.let { !it } ?: false
    }

    companion object {
        /**
         * Used both to read the spec in getUserSpec and to write it in
         * getInterestedCompanySpecMap.
         */
        private const val CONTENT_ID_INTEREST_COMPANY = 115

        private const val ELEMENT_INTEREST_COMPANY_BUTTON = "관심기업 버튼"

        private const val ERROR_SPEC_ID = "삭제할 Spec ID가 Null입니다."
        private const val ERROR_COMPANY_GROUP_ID = "CompanyInformationViewModel에서 SavedStateBundle에 CompanyGroupId가 존재하지 않습니다."
    }
}
