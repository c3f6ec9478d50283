/*
 * Backs the education survey consultation bottom sheet, where the user enters a name and phone
 * number. The phone field is prefilled from the observed user, and the submit button's state is
 * recomputed whenever a field or consent toggle changes. Each resume fetches eligibility and logs
 * an exposure event, and submission sends the current field values to the survey service.
 */
package com.caldetix.jasoseol.features.survey.dialog

import android.view.View
import androidx.lifecycle.viewModelScope
import api.EducationSurveyService
import api.UserService
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.EducationSurveyResult
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.formatPhoneNumber
import com.caldetix.jasoseol.core.utils.normalizePhoneNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EducationSurveyDialogViewModel @Inject constructor(
    private val userRepository: UserService,
    private val surveyRepository: EducationSurveyService,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    /**
     * Overwritten by every survey result collected in onResume, and stays false until the first
     * one arrives.
     */
    var isEligible = false

    var nameFlow = MutableStateFlow("")
    var phoneFlow = MutableStateFlow("")

    var togglePrivacyBoxFlow = MutableStateFlow(true)
    var togglePersonalInformationBoxFlow = MutableStateFlow(true)
    var buttonEnabledFlow = MutableStateFlow(false)

    /**
     * Clearing a field re-runs the combine in init, so the button becomes disabled right away.
     */
    private val endNameIconClickListener = View.OnClickListener { nameFlow.value = "" }
    private val endPhoneNumberIconClickListener = View.OnClickListener { phoneFlow.value = "" }

    init {
        baseSubscribe(userRepository.observeUserChange().map { it.user }) { _user ->
            phoneFlow.value = _user.phoneNumber?.let {
                it.formatPhoneNumber(false)
            } ?: ""
        }

        viewModelScope.launch {
            // The button is enabled only if the name is non-empty, the phone value is exactly 11
            // characters, and both toggles are true; for example, a 10-character phone keeps it
            // disabled.
            combine(
                nameFlow,
                phoneFlow,
                togglePrivacyBoxFlow,
                togglePersonalInformationBoxFlow
            ) { name, phone, privacy, personal ->
                name.isNotEmpty() && phone.length == 11 && privacy && personal
            }.collect { buttonEnabledFlow.emit(it) }
        }
    }

    fun getEndNameIconClickListener(): View.OnClickListener {
        return endNameIconClickListener
    }

    fun getEndPhoneNumberIconClickListener(): View.OnClickListener {
        return endPhoneNumberIconClickListener
    }

    fun logEvent(eventName: EventNames, params: Map<EventParams, Any>) {
        analyticsManager.logEvent(eventName, params)
    }

    override fun onResume() {
        super.onResume()

        // This launches on every resume, so the exposure event is logged once per result on each
        // resume.
        viewModelScope.launch {
            baseCollect(surveyRepository.getEducationSurveyResult()) { result ->
                isEligible = result.isEligible
                logEvent(EventNames.EXPOSE, mapOf(
                    EventParams.ELEMENT to ELEMENT_EDUCATION_SURVEY_BOTTOM_SHEET,
                    EventParams.IS_SUBJECT to isEligible,
                ))
            }
        }
    }

    /**
     * The fields are read when this is called, and only the phone value is normalized before it is
     * sent.
     */
    fun updateUserInfoFlow(): Flow<EducationSurveyResult> =
        surveyRepository.updateUserNameAndPhoneNumber(
            nameFlow.value,
            phoneFlow.value.normalizePhoneNumber()
        )

    companion object {
        private const val ELEMENT_EDUCATION_SURVEY_BOTTOM_SHEET = "교육 서베이 상담신청 바텀시트"
    }
}
