/*
 * Backs a list card that offers AI resume creation. On construction a coroutine collects today's
 * AI resumes from the service into cardCount. The two click handlers each log a tap first. Closing
 * stores today's date in preferences and notifies the host. Creating opens the creation screen
 * unless the count has reached five, in which case the host's limit callback runs instead; a click
 * before the flow first emits sees a count of 0.
 */
package com.caldetix.jasoseol.features.main.resumelist.listadapter.viewmodel

import api.ResumeService
import preference.PreferenceStore
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import kotlinx.coroutines.launch
import java.util.Calendar

class AICardItemViewModel(
    private val analyticsManager: AnalyticsManager,
    private val navigationProvider: NavigationController,
    private val pref: PreferenceStore,
    private val resumeRepository: ResumeService,
    private val onLimitedCreationVeltaRoDialog: () -> Unit,
    private val onClosedAICardListener: () -> Unit
) : ObservableViewModel() {

    /**
     * Written only by the collecting coroutine and read by onCreateClicked.
     */
    private var cardCount = 0

    init {
        scope.launch {
            val date = formatDate(Calendar.getInstance().time, "yyyy-MM-dd")
            // Each emission replaces the count with the size of the latest list rather than adding
            // to it.
            resumeRepository.getAIResumes(date).collectFlow {
                cardCount = it.size
            }
        }
    }

    private fun logTap(text: String) {
        analyticsManager.logEvent(EventNames.TAP, mapOf<EventParams, Any?>(EventParams.ELEMENT to text))
    }

    private fun saveNoShowToday() {
        val date = formatDate(Calendar.getInstance().time, "yyyy-MM-dd")
        // Writes today's date, formatted as in init, under the AI card preference key.
        pref.putValue(PreferenceKeys[PreferenceKeys.NO_IN_ONE_WEEK_AI_CARD], date)
    }

    fun onCloseClicked() {
        logTap("닫기")
        saveNoShowToday()

        onClosedAICardListener()
    }

    fun onCreateClicked() {
        logTap("생성하기")
        // A count of 5 or more shows the limit dialog, while 4 still navigates to creation.
        if (cardCount >= 5) {
            onLimitedCreationVeltaRoDialog()
        } else {
            // The navigation result is not used.
            navigationProvider.navigateTo(NavigationTargets.VeltaRoCreate).subscribeMaybe {

            }
        }
    }

}
