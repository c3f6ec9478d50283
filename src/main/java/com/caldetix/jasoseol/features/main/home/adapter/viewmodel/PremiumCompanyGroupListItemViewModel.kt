/*
 * Backs the home screen's pick section. At construction it builds a title with the current year
 * and a gradient span. It also starts collecting exposures from onCompanyGroupExposed and logs one
 * expose event per new group and position pair. The CTA logs a tap and opens a fixed web page. The
 * info icon shows a coach-mark popup that is built lazily and dismissed at teardown.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewmodel

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.databinding.Bindable
import coachmark.CoachMarkPopup
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import resource.ResourceProvider
import ui.gradient.GradientTextSpan

class PremiumCompanyGroupListItemViewModel(
    private val resourceProvider: ResourceProvider,
    private val navigationProvider: NavigationController,
    private val analyticsManager: AnalyticsManager,
) : ObservableViewModel() {

    /**
     * Starts at the EMPTY to -1 sentinel, which the collector filters out. As a StateFlow it drops
     * a value equal to the current one, so reporting an equal pair twice in a row logs once.
     */
    private val companyGroupFlow = MutableStateFlow<Pair<CompanyGroup, Int>>(CompanyGroup.EMPTY to -1)

    /**
     * 자소설 픽 설명 CoachMark Popup
     */
    private var popup: CoachMarkPopup? = null

    @get:Bindable
    var year: Int by bindProperty(0)

    @get:Bindable
    var titleSpannable: SpannableStringBuilder? by bindProperty(null)

    init {
        // The year is read once at construction, so the title keeps that year for the life of this
        // instance.
        year = Calendar.getInstance().get(Calendar.YEAR)
        titleSpannable = SpannableStringBuilder(resourceProvider.getFormattedString(R.string.fragment_home_jaso_pick_title, year))

        val gradientSpan = GradientTextSpan(
            intArrayOf(
                resourceProvider.getColor(R.color.edit_jds_wide_gradient_start_color),
                resourceProvider.getColor(R.color.edit_jds_wide_gradient_end_color),
            ),
        )
        // The gradient covers the characters at offsets 11 and 12 of the formatted title, because
        // the end offset is exclusive. setSpan throws if that string is shorter than 13
        // characters.
        titleSpannable?.setSpan(
            gradientSpan,
            11,
            13,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        scope.launch {
            // INDEX is sent one-based, so position 0 is logged as 1.
            companyGroupFlow.filter { it.first != CompanyGroup.EMPTY }.collect { (companyGroup, position) ->
                logEvent(
                    EventNames.EXPOSE,
                    mapOf(
                        EventParams.ELEMENT to "자소설 픽 기업 카드",
                        EventParams.COMPANY_GROUP_ID to companyGroup.id,
                        EventParams.COMPANY_NAME to companyGroup.companyName,
                        EventParams.INDEX to position + 1,
                    ),
                )
            }
        }
    }

    /**
     * Appends the path segments webview and pick and the query parameter jss_webview=default to
     * the configured base URL, rebuilding it on each call.
     */
    private fun webUrl(): String =
        Uri.parse(WebUrlProvider.getWebUrl())
            .buildUpon()
            .appendPath("webview")
            .appendPath("pick")
            .appendQueryParameter("jss_webview", "default")
            .build()
            .toString()

    private fun logEvent(eventName: EventNames, eventProps: Map<EventParams, Any?>) {
        analyticsManager.logEvent(eventName, eventProps)
    }

    fun onTapCta() {
        logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "자소설 픽 CTA 버튼"))
        navigationProvider.navigateToUrl(webUrl()).subscribeMaybe {
        }
    }

    fun onCompanyGroupExposed(companyGroup: CompanyGroup, position: Int) {
        companyGroupFlow.value = companyGroup to position
    }

    /**
     * The popup is built from the first anchor view and then reused, so later anchors are ignored
     * until teardown clears it.
     */
    fun onInfoAnchorClick(anchorView: View) {
        if (popup == null) {
            popup = CoachMarkPopup.CoachMarkBuilder(anchorView, resourceProvider.getString(R.string.share_pick_info_description))
                .setAlign(CoachMarkPopup.BubbleAlign.EndInside)
                .setAutoClose(true)
                .setTimeout(5000L)
                .setShowBelowAnchor(true)
                .setAnimationStyle(R.style.PopupToolTipAnim)
                .build()
        }

        // Returning while the popup is visible means the tap is logged only for clicks that open
        // it. The popup closes itself after 5000 ms.
        if (popup?.isShowing() == true) return

        logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "자소설 픽 인포 아이콘"))
        popup?.show()
    }

    /**
     * Dismissing and dropping the popup here, as dispose also does, makes the next click build a
     * fresh one for its anchor.
     */
    override fun onCleared() {
        super.onCleared()
        popup?.dismiss()
        popup = null
    }

    override fun dispose() {
        super.dispose()
        popup?.dismiss()
        popup = null
    }

    companion object
}
