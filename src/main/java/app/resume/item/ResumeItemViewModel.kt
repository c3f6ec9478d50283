/*
 * Holds one resume for a list card and reacts when the card is tapped. The resume starts as
 * Resume.EMPTY and is replaced through updateResume, which sets the bindable property. A tap first
 * logs a TAP analytics event naming this card, then asks the navigation controller to open the
 * resume screen with the current resume's id and title.
 */
package app.resume.item

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class ResumeItemViewModel(
    private val analyticsManager: AnalyticsManager,
    private val navigationProvider: NavigationController,
) : ObservableViewModel() {
    /**
     * The annotation goes on the getter so data binding can observe this property.
     */
    @get:Bindable
    var resume: Resume by bindProperty(Resume.EMPTY)

    private fun logEvent(eventNames: EventNames, eventParams: Map<EventParams, Any>) {
        analyticsManager.logEvent(eventNames, eventParams)
    }

    fun onResumeCardClicked() {
        logEvent(
            EventNames.TAP,
            mapOf(EventParams.ELEMENT to AI_SELF_INTRO_CARD),
        )
        // Arguments are read when the click happens, so they reflect the last resume passed to
        // updateResume.
        navigationProvider
            .navigateTo(
                navigationTarget = NavigationTargets.Resume,
                args =
                    bundleOf(
                        "resumeId" to resume.id,
                        "resumeName" to resume.title,
                    ),
            ).subscribeMaybe { }
    }

    fun updateResume(item: Resume) {
        this.resume = item
    }

    companion object {
        /**
         * Logged as the ELEMENT parameter of the tap event.
         */
        private const val AI_SELF_INTRO_CARD = "AI 자기소개서 카드"
    }
}
