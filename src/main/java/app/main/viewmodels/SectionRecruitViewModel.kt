/*
 * Feeds a tabbed recommended-employment section. submitEmployments keeps the sections in their
 * given order and builds a display copy in which every section after the first leads with one
 * randomly drawn ad. It then publishes the tab titles and fills the adapter. Tab titles come from
 * section keys through a StateFlow that stays null until the first submit. openMoreSwipeable
 * passes the stored sections and the tab index from setSelectedTabIndex to the next screen, which
 * otherwise gets 0.
 */
package app.main.viewmodels

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.replaceAllList
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployment
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.adapter.SectionRecommendedEmploymentsListAdapter
import com.caldetix.jasoseol.core.ui.common.SwipeDataType
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import com.google.android.material.tabs.TabLayout
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.random.Random
import preference.PreferenceStore

class SectionRecruitViewModel(
    viewModelProvider: Provider<RecommendedEmploymentItem>,
    private val navigationProvider: NavigationController,
    private val analyticsManager: AnalyticsManager,
    pref: PreferenceStore,
) : ObservableViewModel() {

    /**
     * Read once from preferences at construction, with "" as the fallback argument.
     */
    @get:Bindable
    var chatName: String by bindProperty(
        pref[PreferenceKeys[PreferenceKeys.USER_CHAT_NAME], ""]
    )

    var category: String by bindProperty("")

    val adapter = SectionRecommendedEmploymentsListAdapter(viewModelProvider = viewModelProvider)

    /**
     * Starts at 0 and changes only through setSelectedTabIndex.
     */
    private var selectedTabIndex: Int = 0
    private val _tabTitles = MutableStateFlow<List<String>?>(null)
    val tabTitles: StateFlow<List<String>?> = _tabTitles.asStateFlow()
    private val employments = mutableListOf<SectionRecommendedEmployment>()

    /**
     * Logs the selected tab's title, or an empty string when no titles have been published yet.
     */
    val onTabSelected: (TabLayout.Tab) -> Unit = { tab ->
        logEvent(
            EventNames.SELECTED,
            mapOf(EventParams.ELEMENT to (_tabTitles.value?.get(tab.position) ?: ""))
        )
    }

    fun submitEmployments(items: List<SectionRecommendedEmployment>) {
        // employments holds the unshuffled sections that openMoreSwipeable passes on and that the
        // tab titles are built from.
        this.employments.replaceAllList(items)
        val itemList: List<SectionRecommendedEmployment> = buildList {
            // An empty list yields no sections. The first section is passed through
            // as is, with no ad reordering.
            this@SectionRecruitViewModel.employments.firstOrNull()?.let { this@buildList += it }
            // Every following section puts one randomly picked advertised item in front of the others
            items.drop(1).forEach { employment ->
                val newEmployment = employment.recommendedEmployments.partition { it.advertise != null }
                    .let { (ads, others) ->
                        buildList<RecommendedEmploymentReceiver> {
                            // Non-ad items keep their order, one drawn ad goes first and the other
                            // ads are left out. For [A(ad), B, C(ad), D] with C drawn, the section
                            // becomes [C, B, D].
                            this += others
                            if (ads.isNotEmpty())
                                // nextInt(0, ads.size) picks an index from 0 to size - 1, so any
                                // ad can be drawn.
                                add(0, ads[Random.nextInt(0, ads.size)])
                        }
                    }
                // copy keeps every other field of the section and replaces only its item list.
                this += employment.copy(recommendedEmployments = newEmployment)
            }
        }

        _tabTitles.update {
            // A section with a null key produces no title.
            employments.mapNotNull { employment -> employment.key }
        }
        // The adapter shows the reordered list, while employments keeps the original order with
        // all ads.
        adapter.data.replaceAllObservable(itemList)
    }

    fun setSelectedTabIndex(index: Int) {
        selectedTabIndex = index
    }

    fun logSwipe() {
        logEvent(EventNames.SWIPE, mapOf(EventParams.ELEMENT to "맞춤공고"))
    }

    /**
     * Navigation uses the stored selectedTabIndex, while the logged category uses the
     * selectedTabPosition argument. When that position is out of range or no titles exist, the
     * category is logged as an empty string.
     */
    fun openMoreSwipeable(selectedTabPosition: Int) {
        navigationProvider.navigateTo(
            NavigationTargets.MoreSwipeableContents,
            bundleOf(
                "swipeDataType" to SwipeDataType.FitRecruit(selectedTabIndex, employments),
                "category" to 0
            )
        ).subscribeSingle { }

        logEvent(
            EventNames.TAP, mapOf(EventParams.ELEMENT to "맞춤공고_더 보고 싶어요",
                EventParams.CATEGORY to _tabTitles.value?.getOrNull(selectedTabPosition).orEmpty())
        )
    }

    private fun logEvent(eventNames: EventNames, params: Map<EventParams, String>) {
        analyticsManager.logEvent(eventNames, params)
    }

    companion object
}
