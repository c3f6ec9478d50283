/*
 * Drives a survey screen that moves through a start page, a result page and a thanks page, and
 * exposes bindable fields for the layout. On creation it loads the stored survey result, merges it
 * with remote-config texts and turns the result type into a SurveyUiState. A separate collector
 * turns each state into field updates and analytics exposure events. Button taps become
 * SurveyEvents on a shared flow, whose collector opens the web survey, waits on a dialog answer or
 * closes the activity. navigationProvider and dialogResultFlow are assigned from outside after
 * construction. While they are null, StartSurvey ends in the error toast and the other events do
 * nothing.
 */
package com.caldetix.jasoseol.features.survey

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.EducationSurveyResult
import com.caldetix.jasoseol.core.model.model.SurveyType
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.survey.model.SurveyResult
import com.caldetix.jasoseol.features.survey.model.SurveyResultRemoteConfigData
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import event.SurveyEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import preference.PreferenceStore
import remoteconfig.RemoteConfigProvider
import api.EducationSurveyService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import resource.ResourceProvider
import uistate.SurveyUiState

/**
 * uiStateFlow is the only input that rewrites the bindable fields, and page decides what the
 * single button does.
 */
@HiltViewModel
class EducationSurveyViewModel @Inject constructor(
    private val surveyRepository: EducationSurveyService,
    private val resourceProvider: ResourceProvider,
    private val pref: PreferenceStore,
    private val analyticsManager: AnalyticsManager,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val toastProvider: ToastPresenter,
) : BaseViewModel() {

    @get:Bindable
    var toolbarText by bind(resourceProvider.getString(R.string.consult_survey_toolbar))

    @get:Bindable
    var nickname by bind(pref.getValue(PreferenceKeys[PreferenceKeys.USER_CHAT_NAME], ""))

    @get:Bindable
    var buttonText by bind(resourceProvider.getString(R.string.startSurvey))

    @get:Bindable
    var buttonEnabled by bind(true)

    @get:Bindable
    var loading by bind(false)

    /**
     * -1 means no state has been handled yet, so onClickButton matches no branch and taps neither
     * emit nor log. 0 is the start page, 1 the result page and 2 the thanks page.
     */
    @get:Bindable
    var page by bind(-1)

    @get:Bindable
    var campaignSubText by bind("")

    @get:Bindable
    var campaignMainText by bind("")

    @get:Bindable
    var isEligible by bind(false)

    /**
     * With no replay, a tryEmit made while nothing is subscribed is lost. One extra buffer slot
     * lets a single tap queue while handleEvent is busy; further taps in that time are dropped.
     */
    private val eventFlow = MutableSharedFlow<SurveyEvent>(extraBufferCapacity = 1)

    /**
     * A StateFlow keeps only the latest value and skips a value equal to the current one, so
     * handleUiState may not see every assignment.
     */
    private val uiStateFlow = MutableStateFlow<SurveyUiState>(SurveyUiState.Initial)

    private val _ineligibleReasonListFlow = MutableStateFlow(emptyList<String>())
    val ineligibleReasonListFlow = _ineligibleReasonListFlow.asStateFlow()

    var navigationProvider: NavigationController? = null

    var dialogResultFlow: (() -> Flow<Pair<String, String>?>)? = null

    // Opens the survey web view and, once it finishes successfully, loads the survey result again.
    private fun getNavigationFlow(): Flow<EducationSurveyResult> = navigationProvider?.navigateTo(
        navigationTarget = NavigationTargets.WebView,
        args = bundleOf(
            "WebViewUrl" to getTallyUrl(),
            "mode" to "default",
        ),
        requireResult = true,
    )?.toObservable()?.asFlow()?.transformLatest { result ->
        val flow = if (result.success) {
            // Loading is set before the one-second delay and the fresh fetch. Because of
            // transformLatest, a newer web view result cancels a pending delay or fetch. An
            // unsuccessful result emits nothing, so the screen stays as it was.
            uiStateFlow.emit(SurveyUiState.Loading)
            delay(1_000)
            surveyRepository.getEducationSurveyResult()
        } else {
            emptyFlow()
        }

        emitAll(flow)

    } ?: flow { throw nullPointerException(NavigationController::class.simpleName.toString()) }

    private fun getRemoteConfigFlow(): Flow<SurveyResultRemoteConfigData> = flow {
        // A missing config falls back to EMPTY so that combine still receives a value. This flow
        // emits once, so every survey result is paired with that one config.
        val data = remoteConfigProvider.getObject("survey_result", SurveyResultRemoteConfigData::class.java)
            ?: SurveyResultRemoteConfigData.EMPTY
        emit(data)
    }

    /**
     * Appends the segments webview, survey and tally to the base web URL. appendPath encodes each
     * segment separately.
     */
    private fun getTallyUrl() =
        Uri.parse(WebUrlProvider.getWebUrl())
            .buildUpon()
            .appendPath("webview")
            .appendPath("survey")
            .appendPath("tally")
            .build()
            .toString()

    /**
     * The campaign texts and button text come from the config section that matches isEligible.
     */
    fun Flow<EducationSurveyResult>.combineWithRemoteConfig(): Flow<SurveyResult> = combine(getRemoteConfigFlow()) { result, data ->
        val texts = if (result.isEligible) data.eligible else data.ineligible
        // For example, a result with isEligible false takes its texts from data.ineligible. Type
        // and ineligibleReasons pass through unchanged.
        SurveyResult(
            type = result.type,
            isEligible = result.isEligible,
            ineligibleReasons = result.ineligibleReasons,
            campaignSubText = texts.subText,
            campaignMainText = texts.mainText,
            buttonText = texts.buttonText,
        )
    }

    private fun logEvent(eventName: EventNames, params: Map<EventParams, Any>) {
        analyticsManager.logEvent(eventName, params)
    }

    private fun nullPointerException(target: String): NullPointerException = NullPointerException("$target is null.")

    /**
     * The tap is logged first, using the current page and texts, and then mapped to an event. Any
     * page outside 0 to 2 does neither.
     */
    fun onClickButton() {
        surveyButtonLogEvent()
        when (page) {
            0 -> eventFlow.tryEmit(SurveyEvent.StartSurvey)
            1 -> eventFlow.tryEmit(SurveyEvent.ConfirmDialog)
            2 -> eventFlow.tryEmit(SurveyEvent.Close)
        }
    }

    /**
     * Page 2, the close button, logs nothing.
     */
    private fun surveyButtonLogEvent() {
        when (page) {
            0 -> logEvent(
                eventName = EventNames.TAP,
                params = mapOf(
                    EventParams.ELEMENT to ELEMENT_SURVEY_START_BUTTON,
                )
            )

            // A tap on the result page sends two events. The second one carries the texts and
            // eligibility currently on screen.
            1 -> {
                logEvent(
                    eventName = EventNames.TAP_EDU_CONSULT_CTA,
                    params = emptyMap(),
                )

                logEvent(
                    eventName = EventNames.TAP,
                    params = mapOf(
                        EventParams.ELEMENT to ELEMENT_SURVEY_RESULT_BUTTON,
                        EventParams.CONTENT to buttonText,
                        EventParams.TITLE to campaignMainText,
                        EventParams.SUBTITLE to campaignSubText,
                        EventParams.IS_SUBJECT to isEligible,
                    )
                )
            }
        }
    }

    /**
     * Used only for the initial load. A SUBMITTED result skips the result page and opens the
     * thanks page with the button disabled.
     */
    private fun handleSurveyResult(result: SurveyResult) {
        when (result.type) {
            SurveyType.PENDING -> uiStateFlow.value = SurveyUiState.Result(result)
            SurveyType.SUBMITTED -> uiStateFlow.value = SurveyUiState.Submitting(true)
            SurveyType.NOT_YET -> uiStateFlow.value = SurveyUiState.Start
        }
    }

    private suspend fun handleEvent(event: SurveyEvent) {
        when (event) {
            // This collection keeps eventFlow's collector suspended until the web view's result
            // stream ends or fails. Meanwhile, other taps use the one buffer slot or are dropped.
            SurveyEvent.StartSurvey -> {
                getNavigationFlow()
                    .combineWithRemoteConfig()
                    .catch {
                        // A failure in navigation, config or fetch shows the error toast and
                        // closes the activity.
                        toastProvider.showMessage(R.string.submissionError)
                        navigationProvider?.finishActivity()
                    }.collect { result ->
                        uiStateFlow.value = SurveyUiState.Result(result)
                    }
            }

            SurveyEvent.Close -> navigationProvider?.finishActivity()
            SurveyEvent.ConfirmDialog -> {
                // Only the first dialog answer counts. A null answer leaves the result page in
                // place. A non-null answer opens the thanks page with the button enabled, so the
                // next tap (page 2) closes the screen.
                dialogResultFlow?.invoke()?.take(1)?.baseCollect {
                    if (it != null) {
                        uiStateFlow.value = SurveyUiState.Submitting(false)
                    }
                }
            }
        }
    }

    private suspend fun handleUiState(state: SurveyUiState) {
        when (state) {
            SurveyUiState.Start -> {
                loading = false
                page = 0
                surveyStartLogEvent()
            }

            // Only Start and Result lower the loading flag again.
            SurveyUiState.Loading -> loading = true
            is SurveyUiState.Submitting -> {
                page = 2
                toolbarText = resourceProvider.getString(R.string.consult_survey_thanks_toolbar)
                buttonText = resourceProvider.getString(R.string.close)
                // Submitting(true), from a SUBMITTED load, disables the button. Submitting(false),
                // after the dialog, keeps it enabled for Close.
                buttonEnabled = !state.isSubmitting
                surveyCompletionLogEvent()
            }

            is SurveyUiState.Result -> {
                loading = false
                when (state.result.type) {
                    // NOT_YET returns before page and texts are touched, but the exposure is still
                    // logged with whatever values are already shown.
                    SurveyType.NOT_YET -> {
                        surveyResultLogEvent()
                        return
                    }

                    SurveyType.PENDING,
                    SurveyType.SUBMITTED,
                    -> {
                        page = 1
                        toolbarText = resourceProvider.getString(R.string.consult_result_toolbar)
                        isEligible = state.result.isEligible
                        // emit on a MutableStateFlow does not suspend. The new list replaces the
                        // previous one.
                        _ineligibleReasonListFlow.emit(state.result.ineligibleReasons)
                    }
                }

                // These fields also become the parameters of later tap and exposure logs.
                campaignSubText = state.result.campaignSubText
                campaignMainText = state.result.campaignMainText
                buttonText = state.result.buttonText

                // Logged after the fields change, so the event carries the new texts.
                surveyResultLogEvent()
            }

            else -> Unit
        }
    }

    private fun surveyStartLogEvent() {
        logEvent(
            eventName = EventNames.EXPOSE,
            params = mapOf(
                EventParams.ELEMENT to ELEMENT_SURVEY_START_SCREEN,
            )
        )
    }

    private fun surveyCompletionLogEvent() {
        logEvent(
            eventName = EventNames.EXPOSE,
            params = mapOf(
                EventParams.ELEMENT to ELEMENT_SURVEY_COMPLETION_SCREEN,
                EventParams.IS_SUBJECT to isEligible,
            )
        )
    }

    private fun surveyResultLogEvent() {
        logEvent(
            eventName = EventNames.EXPOSE_EDU_CONSULT_CTA,
            params = emptyMap(),
        )

        logEvent(
            eventName = EventNames.EXPOSE,
            params = mapOf(
                EventParams.ELEMENT to ELEMENT_SURVEY_RESULT_SCREEN,
                EventParams.CONTENT to buttonText,
                EventParams.TITLE to campaignMainText,
                EventParams.SUBTITLE to campaignSubText,
                EventParams.IS_SUBJECT to isEligible,
            )
        )
    }

    init {
        // baseCollect receives two lambdas. The first maps the result to a state, and the second
        // shows the error toast and closes the activity.
        viewModelScope.launch {
            surveyRepository
                .getEducationSurveyResult()
                .combineWithRemoteConfig()
                .baseCollect(
                    { handleSurveyResult(it) },
                    {
                        toastProvider.showMessage(R.string.submissionError)
                        navigationProvider?.finishActivity()
                    }
                )
        }

        // The two collectors run as sibling coroutines. Because of that, Loading, which is emitted
        // from inside handleEvent during StartSurvey, is still applied while the event collector
        // is suspended.
        viewModelScope.launch {
            launch {
                eventFlow.collect { handleEvent(it) }
            }

            launch {
                uiStateFlow.baseCollect { handleUiState(it) }
            }
        }
    }

    /**
     * These labels are sent as ELEMENT values in analytics, so editing one changes the name that
     * gets reported.
     */
    companion object {
        private const val ELEMENT_SURVEY_START_SCREEN = "교육 서베이 시작 화면"
        private const val ELEMENT_SURVEY_START_BUTTON = "교육 서베이 시작 버튼"
        private const val ELEMENT_SURVEY_COMPLETION_SCREEN = "교육 서베이 상담신청 완료 화면"
        private const val ELEMENT_SURVEY_RESULT_SCREEN = "교육 서베이 진단결과 화면"
        private const val ELEMENT_SURVEY_RESULT_BUTTON = "교육 서베이 상담신청 버튼"
    }
}
