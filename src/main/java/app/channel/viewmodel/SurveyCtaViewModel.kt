/*
 * Handles the survey call-to-action item. setCta stores the shown item. onCtaClick logs a generic
 * tap carrying that item's title and subtitle, then logs a dedicated survey-CTA event, then
 * navigates to the education survey screen.
 */
package app.channel.viewmodel

import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.features.main.chat.model.SurveyCta
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class SurveyCtaViewModel(
    private val analytics: AnalyticsManager,
    private val navigation: NavigationController
) : ObservableViewModel() {

    /**
     * Stays null until setCta is called, so a click before that logs a null title and subtitle.
     */
    private var cta: SurveyCta? = null

    fun setCta(item: SurveyCta) {
        cta = item
    }

    @Suppress("UNUSED")
    fun onCtaClick() {
        analytics.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "교육 서베이 CTA 컴포넌트",
                EventParams.TITLE to cta?.title,
                EventParams.SUBTITLE to cta?.subtitle
            )
        )
        analytics.logEvent(EventNames.TAP_EDU_SURVEY_CTA, emptyMap())
        navigation.navigateTo(NavigationTargets.EducationSurvey).subscribeSingle { }
    }

    companion object
}
