/*
 * Backs the company summary screen with data-bound fields that it fills from several streams, and
 * turns taps into analytics events and one-shot navigation signals. The init block waits for a
 * company group, sets the name, the year and the default FAQ texts, and then merges the insight,
 * company information, applicant information and employment time sources. Each merged value goes
 * to a parse method, which overwrites only the fields it owns. Click handlers toggle the FAQ
 * visibility flags, log taps through AnalyticsManager, and emit on shared flows that the screen
 * collects.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import androidx.databinding.Bindable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.CompanyFinalReview
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.CompanyInformation
import com.caldetix.jasoseol.core.model.model.CompanyInsight
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.KoreanCurrencyParser
import com.caldetix.jasoseol.features.companyinformation.R
import api.CompanyRepository
import resource.ResourceProvider
import app.applicant.ApplicantInformation
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Opting in is needed because the init block uses flatMapLatest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CompanyInformationSummaryViewModel @AssistedInject constructor(
    private val companyRepository: CompanyRepository,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted private val employmentCompaniesFlow: StateFlow<List<MivaVio>>,
    @Assisted companyGroupFlow: StateFlow<CompanyGroup>,
    @Assisted companyInformationFlow: StateFlow<CompanyInformation>,
    @Assisted applicantInformationStateFlow: StateFlow<ApplicantInformation>
) : BaseViewModel() {

    /**
     * Labels sent as the ELEMENT analytics parameter, plus the message used when the required
     * group id is missing.
     */
    companion object {
        private const val ELEMENT_FAQ_CARD = "FAQ 카드"
        private const val ELEMENT_MORE_APPLICANT_ANALYTICS = "지원자 분석 더보기 버튼"
        private const val ELEMENT_MORE_REVIEWS = "합격후기 더보기 버튼"
        private const val ERROR_COMPANY_GROUP_ID =
            "CompanyInformationSummaryViewModel에서 SavedStateBundle에 CompanyGroupId가 존재하지 않습니다."
    }

    /**
     * Reads the id once at construction. If the key is absent or null, checkNotNull throws
     * IllegalStateException with ERROR_COMPANY_GROUP_ID, so the view model cannot be built without
     * it.
     */
    private val companyGroupId: Int = checkNotNull(savedStateHandle.get<Int>("companyGroupId")) { ERROR_COMPANY_GROUP_ID }
    /**
     * Text fields start at "-" so the layout shows a placeholder until a parser replaces them.
     */
    @get:Bindable var companyName by bind("-")

    @get:Bindable var simpleIntroduction: String? by bind("")

    @get:Bindable var industry by bind("-")

    @get:Bindable var businessClassification by bind("-")

    @get:Bindable var ceoName by bind("-")

    @get:Bindable var totalEmployees by bind("-")

    @get:Bindable var establishedDate by bind("-")

    @get:Bindable var totalSales by bind("-")

    @get:Bindable var address by bind("-")

    /**
     * The salary texts start empty and are assigned only when the matching amount in
     * CompanyInformation is nonzero.
     */
    @get:Bindable var startingSalary by bind("")

    @get:Bindable var averageSalary by bind("")

    /**
     * Starts true and is set to false only when a nonzero employee count arrives. No code path
     * sets it back to true.
     */
    @get:Bindable var employeeEmpty by bind(true)

    /**
     * Stays 0 until initCompanyGroup stores the current calendar year. Both FAQ recruit texts and
     * the FAQ tap event read it.
     */
    @get:Bindable var year: Int by bind(0)

    @get:Bindable var faqSalaryContent: String by bind("")

    /**
     * Open and closed state of the two FAQ cards, flipped by the arrow click handlers.
     */
    @get:Bindable var faqSalaryContentVisibility: Boolean by bind(false)

    @get:Bindable var faqRecruitContent: String by bind("")

    @get:Bindable var faqRecruitContentVisibility: Boolean by bind(false)

    @get:Bindable var chips: List<String> by bind(listOf())

    // Applicant
    @get:Bindable var totalApplicantCount: Int by bind(0)

    @get:Bindable var university1: String by bind("")

    @get:Bindable var university2: String by bind("")

    @get:Bindable var university3: String by bind("")

    @get:Bindable var universityRatio1: String by bind("")

    @get:Bindable var universityRatio2: String by bind("")

    @get:Bindable var universityRatio3: String by bind("")

    @get:Bindable var major1: String by bind("")

    @get:Bindable var major2: String by bind("")

    @get:Bindable var major3: String by bind("")

    @get:Bindable var major1Ratio: String by bind("")

    @get:Bindable var major2Ratio: String by bind("")

    @get:Bindable var major3Ratio: String by bind("")

    @get:Bindable var averageGradeScore: String by bind("")

    @get:Bindable var averageToeicScore: String by bind("")

    @get:Bindable var employmentTitle: String by bind("")

    /**
     * Set to false only when the applicant information equals ApplicantInformation.EMPTY.
     */
    @get:Bindable var applicantAnalyticsVisibility: Boolean by bind(true)

    /**
     * Holds the reviews from the latest applicant information. It starts as an empty list and is
     * replaced as a whole on each update.
     */
    private val _finalReviewsFlow = MutableStateFlow(emptyList<CompanyFinalReview>())
    val finalReviewsFlow = _finalReviewsFlow.asStateFlow()

    /**
     * Neither shared flow has replay or a buffer. An emit made while no collector is subscribed is
     * dropped, so the screen must be collecting for the signal to arrive.
     */
    private val _needUserInformationFlow = MutableSharedFlow<Unit>()
    val needUserInformationFlow = _needUserInformationFlow.asSharedFlow()

    private val _moveReviewsTabFlow = MutableSharedFlow<Unit>()
    val moveReviewsTabFlow = _moveReviewsTabFlow.asSharedFlow()


    init {
        /*
            0 - companyGroup
            1 - 1. companyInsight
                2. companyInformation
                3. applicantInformation
                4. getStartTimeAndEndTIme
         */
        viewModelScope.launch {
            // The merged sources start only after companyGroupFlow has emitted. Its onEach runs
            // initCompanyGroup first, so companyName and year are set before any parser reads
            // them. A later companyGroup emission resets both FAQ texts and restarts every
            // merged source, so each merged value reaches its parser.
            baseCollect(
                flow = companyGroupFlow.onEach { initCompanyGroup(it) }
                    .flatMapLatest {
                        // The four sources emit unrelated types, so the collected value is matched
                        // by runtime type in onSuccess.
                        merge(
                            getCompanyInsight(),
                            companyInformationFlow,
                            applicantInformationStateFlow,
                            getEcStartAndEndTime()
                        )
                    },
                onSuccess = { summary ->
                    // Each merged source is dispatched to its own parser
                    when (summary) {
                        is CompanyInsight -> parseCompanyInsight(summary)
                        is CompanyInformation -> parseCompanyInformation(summary)
                        is ApplicantInformation -> parseApplicantAnalytics(summary)
                        is Pair<*, *> -> parseFaq(summary.first as? Date, summary.second as? Date)
                    }
                },
                onError = { }
            )
        }
    }

    /**
     * Returns the leading four digits only when the string begins with four digits. For example,
     * "1998-03-01" gives "1998", while "98.03" or an empty string gives null.
     */
    private fun String.formatYearWithRegex(): String? {

        val regexOfficial = Regex("^(\\d{4}).*$") // YYYY까지 return
        val resultOfficial = regexOfficial.find(this)

        return resultOfficial?.groupValues?.get(1)
    }

    /**
     * Keeps the first insight of each list and skips empty lists. catch swallows repository errors
     * so that this source just ends and the other merged sources keep emitting.
     */
    private fun getCompanyInsight() =
        companyRepository.getCompanyInsights(companyGroupId)
            .mapNotNull { companyInsights -> companyInsights.firstOrNull() }
            .catch { }

    /**
     * Uses only the first entry of each list and skips empty lists. The start and end times are
     * emitted as a Pair, which the init block handles in its Pair branch.
     */
    private fun getEcStartAndEndTime() =
        employmentCompaniesFlow
            .mapNotNull { employmentCompanies ->
                val mivaVio = employmentCompanies.firstOrNull() ?: return@mapNotNull null
                Pair(mivaVio.startTime, mivaVio.endTime)
            }
            .catch { }

    /**
     * Must run before the parsers, because parseCompanyInformation and parseFaq put companyName
     * and year into their texts. It writes the default FAQ texts (the content0 strings), which the
     * parsers may later replace with the fuller content1 versions.
     */
    internal fun initCompanyGroup(companyGroup: CompanyGroup) {
        companyName = companyGroup.companyName
        year = Calendar.getInstance().get(Calendar.YEAR)

        faqSalaryContent =
            resourceProvider.getFormattedString(
                R.string.company_info_faq_salary_content0,
                companyGroup.companyName.trim()
            )
        faqRecruitContent = resourceProvider.getFormattedString(
            R.string.company_info_faq_recruit_contents0,
            companyGroup.companyName.trim(),
            year
        )
    }

    /**
     * Any list with fewer than three entries throws IndexOutOfBounds inside runCatching, which is
     * turned into "". For example, two universities leave university3 and universityRatio3 empty.
     */
    internal fun parseApplicantAnalytics(applicantInfo: ApplicantInformation) {

        applicantAnalyticsVisibility = applicantInfo != ApplicantInformation.EMPTY

        employmentTitle = applicantInfo.title
        totalApplicantCount = applicantInfo.totalApplicant

        // TODO: Refactor
        // University
        university1 = runCatching { applicantInfo.universities[0].name }.getOrElse { "" }
        university2 = runCatching { applicantInfo.universities[1].name }.getOrElse { "" }
        university3 = runCatching { applicantInfo.universities[2].name }.getOrElse { "" }
        universityRatio1 = runCatching { applicantInfo.universities[0].ratio.toString() }.getOrElse { "" }
        universityRatio2 = runCatching { applicantInfo.universities[1].ratio.toString() }.getOrElse { "" }
        universityRatio3 = runCatching { applicantInfo.universities[2].ratio.toString() }.getOrElse { "" }
        // Major
        major1 = runCatching { applicantInfo.majors[0].name }.getOrElse { "" }
        major2 = runCatching { applicantInfo.majors[1].name }.getOrElse { "" }
        major3 = runCatching { applicantInfo.majors[2].name }.getOrElse { "" }
        major1Ratio = runCatching { applicantInfo.majors[0].ratio.toString() }.getOrElse { "" }
        major2Ratio = runCatching { applicantInfo.majors[1].ratio.toString() }.getOrElse { "" }
        major3Ratio = runCatching { applicantInfo.majors[2].ratio.toString() }.getOrElse { "" }
        // Score
        averageGradeScore = applicantInfo.averageGradeScore.toString()
        averageToeicScore = applicantInfo.averageToeicScore.toString()


        _finalReviewsFlow.update { applicantInfo.reviews }
    }

    /**
     * The EMPTY sentinel returns early, so the fields keep their earlier values. Fields that are
     * empty or zero in a real value fall back to "-", to a correction-request string, or are left
     * unchanged.
     */
    internal fun parseCompanyInformation(companyInfo: CompanyInformation) {

        if (companyInfo == CompanyInformation.EMPTY) return

        // ceoName
        ceoName = companyInfo.ceoName.ifEmpty { "-" }

        // industry
        industry = companyInfo.industry.ifEmpty { "-" }

        // address
        address = companyInfo.address.ifEmpty { "-" }

        // ?? 만원
        if (companyInfo.startingSalary != 0L) {
            startingSalary = KoreanCurrencyParser.format(
                companyInfo.startingSalary,
                KoreanCurrencyParser.CurrencyLimit.TEN_THOUSAND
            )
        }
        if (companyInfo.averageSalary != 0L) {
            averageSalary = KoreanCurrencyParser.format(
                companyInfo.averageSalary,
                KoreanCurrencyParser.CurrencyLimit.TEN_THOUSAND
            )
        }

        // section1
        businessClassification =
            companyInfo.businessClassification.ifEmpty { resourceProvider.getString(R.string.company_info_correction_information) }

        // An establishedDate without a leading four-digit year shows "-".
        establishedDate = companyInfo.establishedDate.formatYearWithRegex() ?: "-"

        if (companyInfo.totalSales != 0L) {
            // Unlike the salaries, this call passes no CurrencyLimit, so the parser's default
            // limit applies.
            totalSales = KoreanCurrencyParser.format(companyInfo.totalSales)
        }

        if (companyInfo.totalEmployees != 0L) {
            // The employee count is passed as a Long format argument to the resource string.
            employeeEmpty = false
            totalEmployees = resourceProvider.getFormattedString(
                R.string.company_info_summary_total_employees,
                companyInfo.totalEmployees
            )
        }

        // section2
        if (companyInfo.averageSalary > 0) {
            // This step must come after averageSalary is assigned above, because the last argument
            // is that formatted property and not the raw amount. The monthly figure uses Long
            // division, so 48,000,000 / 12 gives 4,000,000, and any remainder is dropped.
            faqSalaryContent = resourceProvider.getFormattedString(
                R.string.company_info_faq_salary_content1,
                companyName,
                KoreanCurrencyParser.format(
                    companyInfo.averageSalary / 12,
                    KoreanCurrencyParser.CurrencyLimit.TEN_THOUSAND
                ),
                companyName,
                averageSalary
            )
        }
    }

    /**
     * Replaces the introduction and keyword chips unless the EMPTY sentinel arrives.
     */
    internal fun parseCompanyInsight(companyInsight: CompanyInsight) {

        if (companyInsight == CompanyInsight.EMPTY) return

        simpleIntroduction = companyInsight.description

        chips = companyInsight.keywords
    }

    /**
     * Both dates come from safe casts in the init block, so a missing or non-Date value arrives as
     * null. In that case the default recruit text from initCompanyGroup stays.
     */
    internal fun parseFaq(startTime: Date?, endTime: Date?) {

        // Built with the device locale on each call. The pattern prints the month and day only,
        // and the year comes from the year field.
        val monthAndDateTimeFormatter = SimpleDateFormat("MM월 dd일", Locale.getDefault())

        if (startTime != null && endTime != null) {
            faqRecruitContent = resourceProvider.getFormattedString(
                R.string.company_info_faq_recruit_contents1,
                companyName,
                year,
                monthAndDateTimeFormatter.format(startTime),
                monthAndDateTimeFormatter.format(endTime)
            )
        }
    }

    /**
     * Forwards the event name and parameters to AnalyticsManager unchanged.
     */
    fun logEvent(eventName: EventNames, params: Map<EventParams, Any?>) {
        analyticsManager.logEvent(
            eventName = eventName,
            params = params
        )
    }

    fun onClickFaqRecruitArrow() {

        // The event is logged only while the card is closed, that is, on the tap that opens it.
        // The toggle then runs on every tap.
        if (!faqRecruitContentVisibility) {
            logEvent(
                eventName = EventNames.TAP,
                params = mapOf(
                    EventParams.ELEMENT to ELEMENT_FAQ_CARD,
                    EventParams.COMPANY_GROUP_ID to companyGroupId,
                    EventParams.COMPANY_NAME to companyName,
                    EventParams.CONTENT to resourceProvider.getFormattedString(
                        R.string.company_info_faq_whenopensignal_emptydescription,
                        year
                    ),
                    EventParams.INDEX to 2
                )
            )
        }

        faqRecruitContentVisibility = !faqRecruitContentVisibility
    }

    fun onClickFaqSalaryArrow() {

        // The same open-only logging rule applies, but CONTENT is a fixed string with no year
        // argument.
        if (!faqSalaryContentVisibility) {
            logEvent(
                eventName = EventNames.TAP,
                params = mapOf(
                    EventParams.ELEMENT to ELEMENT_FAQ_CARD,
                    EventParams.COMPANY_GROUP_ID to companyGroupId,
                    EventParams.COMPANY_NAME to companyName,
                    EventParams.CONTENT to resourceProvider.getString(R.string.company_info_faq_income_emptydescription),
                    EventParams.INDEX to 1
                )
            )
        }

        faqSalaryContentVisibility = !faqSalaryContentVisibility
    }

    /**
     * Logs only the element label, without the group id or company name, and then signals the
     * screen through needUserInformationFlow.
     */
    fun onClickMoreAnalytics() {
        logEvent(
            eventName = EventNames.TAP,
            params = mapOf(
                EventParams.ELEMENT to ELEMENT_MORE_APPLICANT_ANALYTICS
            )
        )

        // emit is a suspend call, so it runs in viewModelScope. Without a subscribed collector,
        // the value is dropped.
        viewModelScope.launch {
            _needUserInformationFlow.emit(Unit)
        }
    }

    /**
     * Logs the tap and then asks the screen to switch to the reviews tab through
     * moveReviewsTabFlow.
     */
    fun onClickMoreReview() {

        logEvent(
            eventName = EventNames.TAP,
            params = mapOf(
                EventParams.ELEMENT to ELEMENT_MORE_REVIEWS
            )
        )

        viewModelScope.launch {
            _moveReviewsTabFlow.emit(Unit)
        }
    }

    /**
     * Dagger pairs assisted parameters with the constructor by type, so the order here can differ
     * from the constructor's. Each StateFlow has a different element type, which keeps the pairing
     * unambiguous.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(
            savedStateHandle: SavedStateHandle,
            companyGroupFlow: StateFlow<CompanyGroup>,
            employmentCompaniesFlow: StateFlow<List<MivaVio>>,
            companyInformationFlow: StateFlow<CompanyInformation>,
            applicantInformationStateFlow: StateFlow<ApplicantInformation>
        ): CompanyInformationSummaryViewModel
    }

}
