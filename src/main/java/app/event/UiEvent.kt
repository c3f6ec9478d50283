/*
 * A closed set of instructions that a view model can hand to its screen, covering menus, dialogs,
 * toasts, sharing, tooltips and analytics logging. Because the class is sealed, a `when` over a
 * UiEvent can list every case without an else branch. Each subtype carries only the resource ids,
 * strings or analytics keys its handler needs. EmptyEvent is a single shared instance with no
 * data.
 */
package app.event

import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.MivaVio

sealed class UiEvent {
    object EmptyEvent : UiEvent()
    data class ShowMenu(val itemList: List<String>) : UiEvent()
    data class ChangeBehaviorState(val state: Int) : UiEvent()
    /**
     * negativeResId defaults to null, so callers can build the dialog with only a message and a
     * positive label.
     */
    data class ShowAlertDialog(
        val resId: Int,
        val positiveResId: Int,
        val negativeResId: Int? = null
    ) : UiEvent()

    data class ShowResumeQuestions(
        val isJobApplication: Boolean,
        val mivaVio: MivaVio
    ) : UiEvent()

    data class ShowShortToast(val resId: Int) : UiEvent()
    data class ShowCustomToast(
        val resId: Int,
        val bottomOffsetId: Int,
        val shouldCancelWhenNextOneComing: Boolean
    ) : UiEvent()

    data class ShareRecruit(
        val extraSubject: String,
        val extraText: String,
        val chooserTitle: String
    ) : UiEvent()

    data class ShowApplyTooltip(val isShowTooltip: Boolean) : UiEvent()

    data class CheckAlarmSettingEvent(
        val title: String,
        val desc: String,
        val key: String,
        val analyticsLogName: AnalyticsLogName
    ) : UiEvent()

    /**
     * props may be null, while LogEvent below always carries a non-null map keyed by EventParams.
     */
    data class MixpanelEvent(
        val eventNames: String,
        val props: Map<String, Any>?
    ) : UiEvent()

    data class LogEvent(
        val eventNames: EventNames,
        val params: Map<EventParams, Any>
    ) : UiEvent()

}
