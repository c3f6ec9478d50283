/*
 * Holds state for the total recruit list: recommended ads and the employment payload as
 * StateFlows, plus bindable loading, ad-empty and bottom-banner flags. Closing the banner hides it
 * and stores the current time under one preference key. setBottomBanner reads that key and shows
 * the banner when no time parses or at least 48 hours have passed. onClickOrder pushes the same
 * employments again so collectors can re-sort them.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlisttotal

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.model.model.AllEmployments
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.RecommendedAd
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.features.main.recruit.model.RecruitOrderType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import preference.PreferenceStore
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class RecruitListTotalViewModel(
    private val pref: PreferenceStore,
    private val analyticsManager: AnalyticsManager,
    private val navigationProvider: NavigationController
) : BaseViewModel() {

    /**
     * True until the first onResume; nothing here sets it back.
     */
    var isRefresh: Boolean = true

    private val _recommendAds = MutableStateFlow(listOf<RecommendedAd>())
    val recommendAds: StateFlow<List<RecommendedAd>> = _recommendAds.asStateFlow()

    private val _allEmployments: MutableStateFlow<AllEmployments> = MutableStateFlow(AllEmployments.EMPTY)
    val allEmployments: StateFlow<AllEmployments> = _allEmployments.asStateFlow()

    @get:Bindable
    var loading: Boolean by bind(false)

    @get:Bindable
    var adEmpty: Boolean by bind(false)

    @get:Bindable
    var bottomBannerVisibility: Boolean? by bind(null)

    fun onClickBottomBanner() {
        baseSubscribe(navigationProvider.navigateToUrl("jasoseol://pass-coaches")) {
            analyticsManager.mixpanelEvent("click_recruit_passCoachesBanner")
        }
    }

    fun onClickBottomBannerClose() {
        bottomBannerVisibility = false
        // Truncated to whole seconds and formatted as yyyy-MM-dd'T'HH:mm:ss, the form
        // setBottomBanner parses back.
        val now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")).toString()
        pref.put(PreferenceKeys[PreferenceKeys.SHOULD_SHOW_BOTTOM_BANNER_PASS_COACH], now)
    }

    fun onClickOrder() {
        val allEmployments: AllEmployments = _allEmployments.value.copy()
        // StateFlow drops a value equal to its current one, so setting EMPTY first makes the
        // restored copy a real change instead of being ignored.
        _allEmployments.value = AllEmployments.EMPTY
        _allEmployments.value = allEmployments
    }

    override fun onResume() {
        super.onResume()
        isRefresh = false
    }

    suspend fun setAllEmployments(input: AllEmployments) = _allEmployments.emit(input)
    
    fun setBottomBanner() {
        val now = LocalDateTime.now()
        val data = pref.getValue(PreferenceKeys[PreferenceKeys.SHOULD_SHOW_BOTTOM_BANNER_PASS_COACH], "")
        val savedDateTime = with(DateUtils) { data.parseLocalDateTime() }
        // toHours truncates: if the banner was closed at 10:00, it stays hidden at 09:59 two days
        // later (47 hours) and shows at 10:00 (48); a null parse result shows it at once.
        val show = savedDateTime == null || Duration.between(savedDateTime, now).toHours() >= 48
        bottomBannerVisibility = show
    }

    suspend fun setRecommendedAds(input: List<RecommendedAd>) {
        // The flag is set before the emit, so the empty-state binding is updated before collectors
        // receive the list.
        adEmpty = input.isEmpty()
        _recommendAds.emit(input)
    }

    /**
     * 필터 적용 후 정렬
     */
    fun sortAfterFiltering(orderType: RecruitOrderType, list: List<MivaVio>) = when (orderType) {
        // Both branches return a new list (newest openedAt first, earliest endTime first) and
        // leave the input unchanged.
        RecruitOrderType.LATEST -> list.toMutableList().sortedByDescending { it.openedAt }.toList()
        // sortedWith is stable, so listings with the same endTime keep their order from the input
        // list.
        RecruitOrderType.END -> list.toMutableList().sortedWith { o1: MivaVio, o2: MivaVio -> o1.endTime.compareTo(o2.endTime) }
    }
}
