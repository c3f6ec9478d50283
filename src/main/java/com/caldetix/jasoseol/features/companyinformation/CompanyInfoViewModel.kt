/*
 * Backs a company profile screen, reading the company group from saved state and loading two
 * things at once in init: the company's details, which fill the bindable display fields, and the
 * user's interested-company spec, which fills interestedCompanySet and userSpec. The interest
 * button adds or removes this company in that set. It then either writes the whole set back as a
 * JSON array or deletes the spec once the set is empty, and refreshes userSpec afterwards so later
 * deletes use the current id. Clicks are ignored until the spec load has completed. finishFlow
 * tells the view to close on a load error, and alarmFlow fires after each handled click.
 */
package com.caldetix.jasoseol.features.companyinformation

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.databinding.Bindable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.caldetix.jasoseol.ColorRes
import com.caldetix.jasoseol.StringRes
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.model.model.UserSpec
import com.caldetix.jasoseol.core.navigation.NavigationProvider
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.companyinformation.model.SalaryType
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter as ToastProvider
import com.caldetix.jasoseol.utilmodule.KoreanCurrencyParser
import logging.Logger
import preference.PreferenceStore
import api.EmploymentService
import api.UserService
import resource.ResourceProvider

import io.reactivex.rxjava3.core.Completable

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

import org.json.JSONArray

/**
 * Construction throws unless savedStateHandle holds a CompanyGroup under "companyGroup".
 */
class CompanyInfoViewModel(
    private val employmentRepository: EmploymentService,
    private val userRepository: UserService,
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastProvider,
    private val pref: PreferenceStore,
    private val analyticsManager: AnalyticsManager,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    companion object {
        private const val CONTENT_ID_INTEREST_COMPANY = 115
        private const val INTEREST_COMPANY_BUTTON = "관심기업 버튼"
        private const val ERROR_COMPANY_GROUP = "Bundle에 CompanyGroup이 존재하지 않습니다."
    }

    var navigationProvider: NavigationProvider? = null

    /**
     * Unwraps navigationProvider on first use, so it must be assigned before onClickUrl runs or
     * this throws. Because lazy keeps the first value, reassigning navigationProvider later has no
     * effect here.
     */
    private val _navigationProvider: NavigationProvider by lazy { navigationProvider!! }

    private val companyGroup: CompanyGroup =
        savedStateHandle.get<CompanyGroup?>("companyGroup")
            ?: throw IllegalStateException(ERROR_COMPANY_GROUP)
    /**
     * Holds the parsed company names from the spec. onClickInterestButton mutates it and
     * updateInterestedCompanySpec serializes all of it.
     */
    private val interestedCompanySet: MutableSet<String> = mutableSetOf()

    /**
     * Starts true and is cleared by onCompletion of the company information flow, which runs on
     * success and on error alike.
     */
    @get:Bindable
    var loading by bind(true)

    /**
     * Text fields start as "-" and keep it when the server gives no value.
     */
    @get:Bindable
    var companyLogoUrl by bind("-")

    @get:Bindable
    var companyName by bind("-")

    @get:Bindable
    var ceoName by bind("-")

    @get:Bindable
    var establishedDate by bind("-")

    @get:Bindable
    var address by bind("-")

    @get:Bindable
    var homepageUrl by bind("-")

    @get:Bindable
    var industry by bind("-")

    @get:Bindable
    var businessClassification by bind("-")

    @get:Bindable
    var totalEmployees by bind("-")

    @get:Bindable
    var totalSales by bind("-")

    @get:Bindable
    var salary by bind(SpannableStringBuilder("-"))

    @get:Bindable
    var interested by bind(false)

    /**
     * salaryEmpty and employeeEmpty stay true unless a nonzero salary or head count arrives.
     */
    @get:Bindable
    var salaryEmpty by bind(true)

    @get:Bindable
    var employeeEmpty by bind(true)

    /**
     * Set only when the company information list comes back empty.
     */
    @get:Bindable
    var empty by bind(false)

    /**
     * Stays STARTING when both salaries are zero, since only the nonzero branches assign it.
     */
    var salaryType: SalaryType = SalaryType.STARTING
        private set

    /**
     * With no replay, an emission made while nothing collects is lost.
     */
    private val _alarmFlow = MutableSharedFlow<Unit>()
    val alarmFlow = _alarmFlow.asSharedFlow()

    private val _finishFlow = MutableSharedFlow<Unit>()
    val finishFlow = _finishFlow.asSharedFlow()

    private var userSpec: Spec = Spec.EMPTY
    /**
     * Becomes true only when the spec flow ends without an exception, and onClickInterestButton
     * waits for it.
     */
    private var userSpecLoaded = false

    /**
     * The two child coroutines run concurrently, so neither the company details nor the spec can
     * be assumed loaded first.
     */
    init {
        viewModelScope.launch {
            launch {
                // On error the cause is logged and finishFlow is emitted so the screen can close
                // instead of showing placeholders.
                baseCollect(
                    data = employmentRepository.getCompanyInformation(companyGroup.id).onCompletion {
                        loading = false
                    },
                    action = { information ->
                        companyLogoUrl = companyGroup.imageUrl ?: ""
                        companyName = companyGroup.companyName

                        if (information.isEmpty()) {
                            empty = true
                        } else {
                            // Only the first record is shown when several are returned.
                            information.first().let {
                                ceoName = it.ceoName.ifEmpty { "-" }
                                industry = it.industry.ifEmpty { "-" }
                                address = it.address.ifEmpty { "-" }
                                homepageUrl = it.url.ifEmpty { "-" }
                                businessClassification =
                                    it.businessClassification.ifEmpty {
                                        resourceProvider.getString(StringRes.company_classification_etc)
                                    }
                                // For example "2003-05-01" gives "2003", while a value not
                                // starting with four digits gives "-".
                                establishedDate = formatYearWithRegex(it.establishedDate) ?: "-"

                                // A zero total is treated as unknown and shown as "-".
                                totalSales =
                                    it.totalSales.takeIf {
                                            it != 0L
                                        }?.let {
                                            KoreanCurrencyParser.format(it)
                                        } ?: "-"
                                totalEmployees =
                                    it.totalEmployees.takeIf {
                                            it != 0L
                                        }?.let {
                                            // This runs inside let, so employeeEmpty flips only
                                            // for a nonzero count.
                                            employeeEmpty = false
                                            resourceProvider.getFormattedString(
                                                StringRes.label_comma_number_people,
                                                it
                                            )
                                        } ?: "-"

                                // Starting salary wins over average. For example, starting 0 and
                                // average 50,000,000 shows the average and sets salaryType to
                                // AVERAGE.
                                salary =
                                    if (it.startingSalary != 0L) {
                                        salaryType = SalaryType.STARTING
                                        salaryEmpty = false
                                        getSalarySpan(
                                            salary = it.startingSalary,
                                            subtitle = StringRes.starting_salary_sub_title
                                        )
                                    } else if (it.averageSalary != 0L) {
                                        salaryType = SalaryType.AVERAGE
                                        salaryEmpty = false
                                        getSalarySpan(
                                            salary = it.averageSalary,
                                            subtitle = StringRes.average_salary_sub_title
                                        )
                                    } else {
                                        SpannableStringBuilder("-")
                                    }
                            }
                        }
                    },
                    errorAction = { error ->
                        Logger.error(error)
                        _finishFlow.emit(Unit)
                    }
                )
            }

            launch {
                // Completion sets userSpecLoaded even when the filter dropped every response, so a
                // user with no spec can still add a company.
                collectWithHandler(
                    getUserSpec().onCompletion { cause -> if (cause == null) userSpecLoaded = true }
                ) {
                    // Keeps the first spec, whose id deleteInterestedCompanySpec needs.
                    userSpec = it.specs.first().copy()

                    // Splits on backslash, comma, square brackets and double quotes, so ["A","B"]
                    // yields "", "", "A", "", "", "B", "", "", and dropping blanks leaves A and B.
                    // A name that itself contains one of those characters would be cut apart.
                    Regex("[\\\\,\\[\"\\]]")
                        .split(it.specs.first().content)
                        .filter { company -> company.isNotBlank() }
                        .apply {
                            // Exact, case-sensitive match against the whole name.
                            if (contains(companyGroup.companyName)) {
                                interested = true
                            }
                            interestedCompanySet.addAll(this)
                        }
                }
            }
        }
    }

    /**
     * Colors [start, middle) gray800 and [middle - 1, end) gray600, so the character at middle - 1
     * lies in both ranges.
     */
    private fun createSpan(
        content: String,
        start: Int,
        middle: Int,
        end: Int
    ): SpannableStringBuilder =
        SpannableStringBuilder.valueOf(content).apply {
            setSpan(
                ForegroundColorSpan(resourceProvider.getColor(ColorRes.gray800)),
                start,
                middle,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(resourceProvider.getColor(ColorRes.gray600)),
                middle - 1,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    /**
     * A null spec id becomes an error Completable rather than a thrown exception, so subscribers
     * see it through the normal error path.
     */
    private fun deleteInterestedCompanySpec(): Completable {
        return userSpec.id?.let {
            userRepository.deleteSpec(listOf(it.toInt()))
        } ?: Completable.error(NullPointerException("삭제할 Spec ID가 Null입니다."))
    }

    // 연도 부분만 추출하는 정규 표현식
    // "(\\d{4})"의 괄호로 감싼 부분이 연도를 추출
    private fun formatYearWithRegex(dateString: String): String? {
        // The pattern is anchored, so the four digits must open the string: "1998.03" gives
        // "1998", and "98-03-01" gives null.
        val regex = Regex("^(\\d{4}).*$")
        return regex.find(dateString)?.groupValues?.get(1)
    }

    /**
     * Builds the update payload. content carries the serialized set, while the content id constant
     * and the zero category and number stay fixed.
     */
    private fun getInterestedCompanySpecMap(content: String): Map<String, Any> {
        return mapOf(
            "content_id" to CONTENT_ID_INTEREST_COMPANY,
            "category" to 0,
            "number" to 0,
            "content" to content
        )
    }

    private fun getSalarySpan(
        salary: Long,
        subtitle: Int
    ): SpannableStringBuilder {
        // The text is the amount formatted to ten-thousand units followed by the subtitle string.
        with(
            "${KoreanCurrencyParser.format(salary, KoreanCurrencyParser.CurrencyLimit.TEN_THOUSAND)}${resourceProvider.getString(
                subtitle
            )}"
        ) {
            // The gray600 split sits a fixed six characters from the end, not at the subtitle's
            // real length. For a 20-character text, gray800 covers 0 to 14 and gray600 covers 13
            // to 20. The text needs at least seven characters, or middle - 1 goes negative.
            return createSpan(
                content = this,
                start = 0,
                middle = this.length - 6,
                end = this.length
            )
        }
    }

    /**
     * Responses with null or empty specs are filtered out, so callers' specs.first() always has an
     * element.
     */
    private fun getUserSpec(): Flow<UserSpec> =
        userRepository
            .getUserSpec(listOf(CONTENT_ID_INTEREST_COMPANY))
            .toObservable()
            .asFlow()
            .filter { !it.specs.isNullOrEmpty() }

    /**
     * Logs a tap on the interest button. doOnSubscribe calls it once per write request.
     */
    private fun logEvent() {
        analyticsManager.logEvent(
            eventName = EventNames.TAP,
            params =
                mapOf(
                    EventParams.ELEMENT to INTEREST_COMPANY_BUTTON
                )
        )
    }

    /**
     * Runs in its own coroutine and is not awaited, so userSpec may still be stale briefly after a
     * write completes.
     */
    private fun setUserSpec(): Job =
        viewModelScope.launch {
            collectWithHandler(getUserSpec()) {
                userSpec = it.specs.first().copy()
            }
        }

    private fun updateInterestedCompanySpec(): Completable {
        // Serializes the set as a JSON array, for example A and B become ["A","B"], the same shape
        // the init parser splits.
        return JSONArray(interestedCompanySet).toString().let {
            userRepository.updateSpec(getInterestedCompanySpecMap(it))
        }
    }

    /**
     * Returns false until setInterestedCompanyTooltipShown has stored true.
     */
    fun isShowTooltipForInterestedCompany(): Boolean =
        pref.get(
            key = PreferenceKeys[PreferenceKeys.SHOWED_TOOLTIP_INTERESTED_COMPANY],
            defaultValue = false
        )

    fun onClickInterestButton() {
        viewModelScope.launch {
            val companyName = companyGroup.companyName
            // The click is dropped before anything changes while the spec is still loading.
            if (!userSpecLoaded) return@launch
            if (interestedCompanySet.contains(companyName)) {
                // The set is changed before the request is sent.
                interestedCompanySet.remove(companyName)

                // Removing the last company deletes the spec instead of saving an empty array.
                if (interestedCompanySet.isEmpty()) {
                    deleteInterestedCompanySpec()
                        .doOnSubscribe {
                            logEvent()
                        }.doOnComplete {
                            // Refreshes userSpec so a following delete uses the server's current
                            // id.
                            setUserSpec()
                        }.baseSubscribe {
                            interested = false
                            toastProvider.showToast(
                                StringRes.remove_interested_company_toast_message
                            )
                        }
                } else {
                    updateInterestedCompanySpec()
                        .doOnSubscribe { logEvent() }
                        .doOnComplete { setUserSpec() }
                        .baseSubscribe {
                            interested = false
                            toastProvider.showToast(
                                StringRes.remove_interested_company_toast_message
                            )
                        }
                }
            } else {
                // Adding always goes through update, even when no spec existed before.
                interestedCompanySet.add(companyName)

                updateInterestedCompanySpec()
                    .doOnSubscribe { logEvent() }
                    .doOnComplete { setUserSpec() }
                    .baseSubscribe {
                        interested = true
                        toastProvider.showToast(
                            StringRes.add_interested_company_toast_message
                        )
                    }
            }

            // Emitted once for every click that passes the guard, whichever branch ran.
            _alarmFlow.emit(Unit)
        }
    }

    fun onClickUrl() {
        // Opens homepageUrl as stored, which may be the "-" placeholder when the company has no
        // homepage.
        _navigationProvider.openUrl(
            url = homepageUrl
        ).baseSubscribe {
        }
    }

    fun setInterestedCompanyTooltipShown() {
        pref.put(
            key = PreferenceKeys[PreferenceKeys.SHOWED_TOOLTIP_INTERESTED_COMPANY],
            value = true
        )
    }

    /**
     * Public variant for events the view supplies itself, separate from the private parameterless
     * logEvent used for the interest button.
     */
    fun logEvent(
        eventName: EventNames,
        params: Map<EventParams, Any>
    ) {
        analyticsManager.logEvent(eventName = eventName, params = params)
    }
}
