/*
 * Runs a five-step creation wizard: it collects an industry with a duty group id, exactly three
 * strength ids and free-text entries, then asks the resume service to generate the result. Taps
 * and edits become page events or UiState messages, which the collectors started in init apply one
 * at a time. After each change the collectors recompute the button state and the step's
 * information message. The current step is written to a Bundle by onSaveState and put back by
 * onRestoreState. A separate collector mirrors the alarm manager's notice state into
 * isActiveNotice.
 */
package com.caldetix.jasoseol.features.airesumecreate

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import api.ResumeService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.VeltaRo
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import preference.PreferenceStore
import resource.ResourceProvider
import state.AlarmEvent
import state.PageEvent
import state.UiState

class VeltaRoCreateViewModel(
    private val resumeRepository: ResumeService,
    private val resourceProvider: ResourceProvider,
    private val pref: PreferenceStore,
    private val analyticsManager: AnalyticsManager,
    private val alarmManager: AlarmManager,
    private val toastProvider: ToastPresenter,
    private val navigationProvider: NavigationController,
) : BaseViewModel() {
    /**
     * One-based wizard step, set to 1 in init; currentItem follows it as progress - 1, the
     * zero-based page index.
     */
    @get:Bindable
    var progress by bind(0)

    /**
     * Upper bound used when clamping currentItem on a forward move.
     */
    @get:Bindable
    var progressMax by bind(5)

    @get:Bindable
    var currentItem by bind(0)

    @get:Bindable
    var enabled by bind(false)

    @get:Bindable
    var informationMessage by bind("")

    /**
     * Changed only when step 4 or 5 is evaluated in setButtonEnabled.
     */
    @get:Bindable
    var buttonText by bind(resourceProvider.getString(R.string.ai_resume_create_progress_select))

    var isActiveNotice = MutableStateFlow(false)

    private val _keyboardFlow = MutableSharedFlow<Unit>()
    val keyboardFlow = _keyboardFlow.asSharedFlow()

    /**
     * Has no replay or buffer, so each emit from a click handler suspends until the collector in
     * init takes it.
     */
    private val pageEventFlow = MutableSharedFlow<PageEvent>()

    private val _alarmEventFlow = MutableSharedFlow<AlarmEvent>()
    val alarmEventFlow = _alarmEventFlow.asSharedFlow()

    private val _experienceButtonEventFlow = MutableSharedFlow<Unit>()
    val experienceButtonEventFlow = _experienceButtonEventFlow.asSharedFlow()

    /**
     * The default empty industry and -1 id keep the step 1 button disabled until a real selection
     * arrives.
     */
    private val uiState = Channel<UiState>(Channel.UNLIMITED)

    /**
     * -1 means no duty group chosen yet; step 1 requires a value other than -1.
     */
    private var dutyGroupId = -1
    private var industry: String = ""
    /**
     * Replaced as a whole by each strengths message; step 2 requires exactly
     * MAXIMUM_DUTY_GROUP_STRENGTH_SELECTION entries.
     */
    private val dutyGroupStrengths = mutableListOf<Int>()
    /**
     * Entry text keyed by id; mutableMapOf keeps first-insertion order, so createVeltaRo joins the
     * entries in that order even after later edits.
     */
    private val kicks = mutableMapOf<Int, String>()

    private var isClickedModifyExperience = false

    init {
        alarmManager.start()

        // Only the message is refreshed here; enabled keeps its initial false, which matches step
        // 1 with nothing selected.
        progress = 1
        setInformationMessage()

        viewModelScope.launch {
            launch {
                // Bridges the alarm manager's Rx stream into a Flow.
                baseCollect(alarmManager.observeNotice().asFlow()) { isActiveAlarm ->
                    isActiveNotice.emit(isActiveAlarm)
                }
            }

            launch {
                // receiveAsFlow hands each channel element to this single collector once, in send
                // order.
                baseCollect(uiState.receiveAsFlow()) {
                    when (it) {
                        is UiState.IndustryState -> {
                            industry = it.industry
                            dutyGroupId = it.dutyGroupId
                        }

                        is UiState.DutyGroupStrengthsState -> {
                            dutyGroupStrengths.clear()
                            dutyGroupStrengths.addAll(it.strengths)
                        }

                        is UiState.KickContentUpdate -> {
                            // An emptied entry is removed, so kicks only ever holds non-empty
                            // text.
                            if (it.content.isEmpty()) {
                                kicks.remove(it.id)
                            } else {
                                kicks[it.id] = it.content
                            }
                        }
                    }

                    // Runs after every message type, so the button tracks the latest selections.
                    setButtonEnabled()
                }
            }

            launch {
                baseCollect(pageEventFlow) { event ->
                    when (event) {
                        PageEvent.NextPageEvent -> {
                            // Progress itself is not clamped; for example, 5 becomes 6 while
                            // currentItem becomes min(5, 5) = 5.
                            progress++
                            currentItem = (progress - 1).coerceAtMost(progressMax)
                            _keyboardFlow.emit(Unit)
                        }

                        PageEvent.PreviousPageEvent -> {
                            // From step 1, progress drops to 0 and currentItem is held at 0;
                            // setButtonEnabled then takes its else branch (true) and the message
                            // becomes empty.
                            progress--
                            currentItem = (progress - 1).coerceAtLeast(0)
                        }
                    }

                    setInformationMessage()
                    setButtonEnabled()
                }
            }
        }
    }

    private fun logEvent(
        eventNames: EventNames,
        eventParams: Map<EventParams, Any?>,
    ) {
        analyticsManager.logEvent(eventNames, eventParams)
    }

    /**
     * Only steps 1 and 2 depend on collected data; every other step, including out-of-range
     * values, is enabled.
     */
    private fun setButtonEnabled() {
        enabled =
            when (progress) {
                1 -> industry.isNotEmpty() && dutyGroupId != -1
                2 -> dutyGroupStrengths.size == MAXIMUM_DUTY_GROUP_STRENGTH_SELECTION
                3 -> true
                // Step 4 resets the label so that returning from step 5 replaces the completion
                // text.
                4 -> true.also { buttonText = resourceProvider.getString(R.string.ai_resume_create_progress_select) }
                5 -> true.also { buttonText = resourceProvider.getString(R.string.complete) }
                else -> true
            }
    }

    fun activateNotice() {
        alarmManager.setNotice(true)
    }

    /**
     * For example, entries "Led team!" and "  " produce "Led team.", since the second is empty
     * after trimming and is skipped.
     */
    fun createVeltaRo(): Flow<VeltaRo> {
        // Keeps only digits, Latin letters, Hangul and whitespace of each kick; non-empty ones end with a period.
        var requestContent = ""
        for (kick in kicks.values) {
            // Trimming happens before filtering, so outer whitespace is dropped while inner spaces
            // stay.
            val content = Regex("[^0-9a-zA-Z\u3131-\u314e\u314f-\u3163\uac00-\ud7a3\\s]*").replace(kick.trim(), "")
            if (content.isEmpty()) {
                continue
            }
            requestContent = requestContent + content + "."
        }

        // Returns the service flow uncollected; the caller decides when the request runs.
        return resumeRepository
            .createVeltaRo(
                industry = industry,
                elvaTroIds = dutyGroupStrengths,
                dutyGroupId = dutyGroupId,
                additionalInfo = requestContent,
            )
    }

    fun onBackPressed() {
        viewModelScope.launch {
            pageEventFlow.emit(PageEvent.PreviousPageEvent)
        }
    }

    fun onClickActiveAlarmSettingButton() {
        logEvent(
            eventNames = EventNames.TAP,
            eventParams = mapOf(EventParams.ELEMENT to ELEMENT_CONFIRM),
        )

        viewModelScope.launch {
            _alarmEventFlow.emit(AlarmEvent.ActivateNoticeEvent)
        }
    }

    fun onClickButton() {
        viewModelScope.launch {
            pageEventFlow.emit(PageEvent.NextPageEvent)
        }
    }

    fun onClickExperienceModificationButton() {
        isClickedModifyExperience = true
        viewModelScope.launch {
            _experienceButtonEventFlow.emit(Unit)
        }
    }

    fun onClickInActiveAlarmSettingButton() {
        logEvent(
            eventNames = EventNames.TAP,
            eventParams = mapOf(EventParams.ELEMENT to ELEMENT_IGNORE_ALARM),
        )

        viewModelScope.launch {
            _alarmEventFlow.emit(AlarmEvent.DeactivateNoticeEvent)
        }
    }

    /**
     * Unlike a forward move, currentItem is not clamped here, so the saved progress must already
     * be in range.
     */
    fun onRestoreState(progress: Int) {
        this.progress = progress
        currentItem = progress - 1
        setButtonEnabled()
        setInformationMessage()
    }

    fun onSaveState(outState: Bundle) {
        // The key is public so the code that reads the restored Bundle can look up the same value.
        outState.putInt(ELEMENT_PROGRESS, progress)
    }

    /**
     * The channel is unlimited, so send never suspends and no update is lost.
     */
    fun onUpdateStub(stub: UiState) {
        viewModelScope.launch {
            uiState.send(stub)
        }
    }

    fun usedToVeltaRoService() {
        // Stores a one-time flag that this service has been used.
        pref.put(PreferenceKeys[PreferenceKeys.ONCE_USED_TO_AI_RESUME_SERVICE], true)
    }

    /**
     * Step 5 and any other value show an empty message.
     */
    private fun setInformationMessage() {
        informationMessage =
            when (progress) {
                1 -> resourceProvider.getString(R.string.ai_resume_information_message_1)
                2 -> resourceProvider.getString(R.string.ai_resume_information_message_2)
                3 -> resourceProvider.getString(R.string.ai_resume_information_message_3)
                4 -> resourceProvider.getString(R.string.ai_resume_information_message_4)
                else -> ""
            }
    }

    companion object {
        const val ELEMENT_PROGRESS = "progress"
        private const val ELEMENT_CONFIRM = "확인"
        private const val ELEMENT_IGNORE_ALARM = "알림 받지 않기"

        /**
         * Exact number of strengths required to enable step 2.
         */
        private const val MAXIMUM_DUTY_GROUP_STRENGTH_SELECTION = 3
    }
}
