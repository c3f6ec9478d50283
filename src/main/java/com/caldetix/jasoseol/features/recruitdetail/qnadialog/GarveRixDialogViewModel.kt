/*
 * Drives a dialog where the user picks a recruitment field and then either opens a web application
 * form or loads that field's questions and resume actions. The bindable properties hold the header
 * title, the selected field label, the list expansion and the tooltip visibility. Each one-off
 * effect (navigation, toast, snackbar, failure, dismiss) is sent as a QnaDialogAction into one
 * channel, which the screen reads through uiStateFlow. The isApply bundle flag picks both the
 * title text and the branch that onClickEmployment takes. The write, add-to-list and new-resume
 * actions need recruitField, which is set only after the field's questions load successfully, so
 * until then they emit nothing.
 */
package com.caldetix.jasoseol.features.recruitdetail.qnadialog

import android.net.Uri
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.RecruitField
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import api.EmploymentService
import api.ResumeService
import preference.PreferenceStore
import app.savedstate2.StateSaver
import resource.ResourceProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.receiveAsFlow

class GarveRixDialogViewModel(
    bundleDelegator: StateSaver,
    private val resumeRepository: ResumeService,
    private val employmentRepository: EmploymentService,
    private val resourceProvider: ResourceProvider,
    private val pref: PreferenceStore,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel(), StateSaver by bundleDelegator {
    companion object {
        private const val ELEMENT_ADD_TO_LIST = "목록에 추가해 놓기 버튼"
        private const val OPEN_JOB_APPLICATION = "OPEN"
    }

    /**
     * Read from the saved bundle under "isApply", defaulting to false when absent; nothing in this
     * class reassigns it.
     */
    private val isJobApplication by bundle("isApply", false)

    @get:Bindable
    var toggleTitle: String? by bind(null)

    @get:Bindable
    var employmentListExpand: Boolean by bind(true)

    @get:Bindable
    var tooltipVisibility: Boolean by bind(false)

    @get:Bindable
    var title: String by bind("")

    /**
     * Null until a question load succeeds in onClickEmploymentForResume; while it is null, the
     * resume actions end without emitting any action.
     */
    private var recruitField: RecruitField? = null

    /**
     * The channel buffers without limit, so trySendBlocking never waits for a collector,
     * and receiveAsFlow hands every action to only one collector.
     */
    private val uiStateChannel = Channel<QnaDialogAction>(Channel.UNLIMITED)
    val uiStateFlow = uiStateChannel.receiveAsFlow()

    /**
     * The title and tooltip are set once per creation; the tooltip follows the stored preference,
     * which reads true until setTooltipShown writes false.
     */
    override fun onCreate() {
        super.onCreate()
        setTitle()
        tooltipVisibility = shouldShowTooltip()
    }

    fun onClickEmployment(recruitField: RecruitField) {
        if (isJobApplication) {
            onClickEmploymentForApplication(recruitField)
        } else {
            onClickEmploymentForResume(recruitField)
        }
    }

    private fun onClickEmploymentForApplication(recruitField: RecruitField) {
        // Only the exact value "OPEN" counts as open; any other value, null included, shows the
        // not-open toast instead.
        if (recruitField.apply == OPEN_JOB_APPLICATION) {
            // Example: for id 42 this builds the web base URL with path applicant/new and query
            // employment_id=42&jss_webview=navigation.
            val url = Uri.parse(WebUrlProvider.getWebUrl())
                .buildUpon()
                .appendPath("applicant")
                .appendPath("new")
                .appendQueryParameter("employment_id", recruitField.id.toString())
                .appendQueryParameter("jss_webview", "navigation")
                .build()
                .toString()
            uiStateChannel.trySendBlocking(QnaDialogAction.MoveWebView(url))
        } else {
            uiStateChannel.trySendBlocking(QnaDialogAction.ShowToast(messageRes = R.string.common_alert_not_open))
        }
    }

    private fun onClickEmploymentForResume(recruitField: RecruitField) {
        // Fields without a resume skip the network call and only show a toast.
        if (recruitField.hasResume) {
            viewModelScope.launch {
                employmentRepository.getEmploymentQuestions(recruitField.id)
                    .baseCollect(
                        success = {
                            this@GarveRixDialogViewModel.recruitField = recruitField
                            toggleTitle = recruitField.field.orEmpty()
                            employmentListExpand = false
                            uiStateChannel.trySendBlocking(QnaDialogAction.ClickEmployment(recruitField, it))
                        },
                        failure = {
                            uiStateChannel.trySendBlocking(QnaDialogAction.Failure(it))
                        },
                    )
            }
        } else {
            uiStateChannel.trySendBlocking(QnaDialogAction.ShowToast(R.string.common_find_employment_info))
        }
    }

    fun onClickWriteResume() {
        viewModelScope.launch {
            // If no field has been selected, the coroutine returns before any request is made.
            val id = recruitField?.id ?: return@launch
            resumeRepository.getExistingResume(id)
                .baseCollect(
                    success = { info ->
                        uiStateChannel.trySendBlocking(QnaDialogAction.ClickWriteButton(info))
                    },
                    failure = {
                        uiStateChannel.trySendBlocking(QnaDialogAction.Failure(it))
                    },
                )
        }
    }

    /**
     * Clearing toggleTitle drops the selected-field label from the header while the list flips,
     * for example from collapsed (false) to expanded (true).
     */
    fun onClickTitle() {
        toggleTitle = null
        employmentListExpand = !employmentListExpand
    }

    fun onClickCloseDialog() {
        uiStateChannel.trySendBlocking(QnaDialogAction.Dismiss)
    }

    private fun shouldShowTooltip(): Boolean {
        return pref.get(PreferenceKeys[PreferenceKeys.SHOULD_SHOW_TOOLTIP_ADD_RESUME_TO_LIST], true)
    }

    /**
     * Uses the same request as addResumeToList, but on success it navigates straight to the new
     * resume instead of showing a snackbar.
     */
    fun addNewEmploymentResume() {
        viewModelScope.launch {
            recruitField?.let { field ->
                resumeRepository.fetchNewEmploymentResume(field.id)
                    .baseCollect(
                        success = {
                            uiStateChannel.trySendBlocking(QnaDialogAction.MoveActivity(it.id, it.title))
                        },
                        failure = {
                            uiStateChannel.trySendBlocking(QnaDialogAction.Failure(it))
                        },
                    )
            }
        }
    }

    /**
     * On success it hides the tooltip for this screen only; unlike setTooltipShown, it does not
     * write the preference, so the tooltip can show again on the next creation.
     */
    fun addResumeToList() {
        viewModelScope.launch {
            recruitField?.let { field ->
                resumeRepository.fetchNewEmploymentResume(field.id)
                    .baseCollect(
                        success = { resume ->
                            tooltipVisibility = false
                            uiStateChannel.trySendBlocking(
                                QnaDialogAction.ShowSnackBar(
                                    resume.id,
                                    resume.title,
                                ),
                            )
                        },
                        failure = {
                            uiStateChannel.trySendBlocking(QnaDialogAction.Failure(it))
                        },
                    )
            }
        }
    }

    /**
     * The tap is logged before the field check, so it is counted even when no field is selected
     * and nothing else happens.
     */
    fun onClickAddResumeToList() {
        analyticsManager.logEvent(
            EventNames.TAP,
            mapOf(EventParams.ELEMENT to ELEMENT_ADD_TO_LIST),
        )
        viewModelScope.launch {
            recruitField?.let { field ->
                resumeRepository.getExistingResume(field.id)
                    .baseCollect(
                        success = {
                            uiStateChannel.trySendBlocking(QnaDialogAction.ClickAddResumeToListButton(it))
                        },
                        failure = {
                            uiStateChannel.trySendBlocking(QnaDialogAction.Failure(it))
                        },
                    )
            }
        }
    }

    /**
     * Lets the screen route navigation, such as a snackbar action, through the same channel as the
     * other effects.
     */
    fun moveResumeActivity(id: Int, name: String) {
        uiStateChannel.trySendBlocking(QnaDialogAction.MoveActivity(id, name))
    }

    /**
     * Hides the tooltip now and stores false, so later onCreate calls read false and keep it
     * hidden.
     */
    fun setTooltipShown() {
        tooltipVisibility = false
        pref.put(PreferenceKeys[PreferenceKeys.SHOULD_SHOW_TOOLTIP_ADD_RESUME_TO_LIST], false)
    }

    /**
     * When isApply is true the ask string is used; otherwise the apply string is used.
     */
    fun setTitle() {
        title = when (isJobApplication) {
            true -> resourceProvider.getString(R.string.qnadialog_choose_ask)
            false -> resourceProvider.getString(R.string.qnadialog_choose_apply)
        }
    }
}
