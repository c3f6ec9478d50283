/*
 * Drives a screen where the user picks company groups of interest. On creation it loads
 * recommended groups as chips. The user can toggle recommendations, add a group chosen on a search
 * screen, or remove a selected chip, and then save the selected ids. Selection lives in the
 * bindable selectedChips list, and each chip's isChecked flag is set alongside every add or
 * remove. The loading flag wraps both network calls, and finish posts false when loading
 * recommendations fails and true after a successful save.
 */
package com.caldetix.jasoseol.features.interestedemployment

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.withoutItem
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.filter.CompanyGroupChip
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import ui.livedata.SingleLiveEvent

class InterestedEmploymentViewModel constructor(
    private val userRepository: UserService,
    private val navigationProvider: NavigationController,
    private val analyticsManager: AnalyticsManager,
    private val toastProvider: ToastPresenter

) : BaseViewModel() {


    @get:Bindable
    var allRecommendedChips: List<CompanyGroupChip> by bind(listOf())

    /**
     * Every change assigns a new list, and the bind expression then sets selectedCount to that
     * list's size.
     */
    @get:Bindable
    var selectedChips: List<CompanyGroupChip> by bind(listOf<CompanyGroupChip>(), expression = { _, new ->
        selectedCount = new.size
    })

    @get:Bindable
    var selectedCount: Int by bind(0)

    @get:Bindable
    var loading: Boolean by bind(false)

    val finish = SingleLiveEvent<Boolean>()

    /**
     * Supplies the label text for a chip, which is its companyName.
     */
    val chipFunctor: (CompanyGroupChip) -> String by lazy {
        { it.companyName }
    }

    val onClickDeleteSelectedChip: (View, Int, CompanyGroupChip) -> Unit by lazy {
        { _, _, selected ->
            selected.isChecked = false
            selectedChips = selectedChips.withoutItem(selected)
        }
    }

    /**
     * Toggling uses contains, so it relies on CompanyGroupChip equality. A selected chip is
     * unchecked and removed; any other chip is checked and appended to the end.
     */
    val onClickRecommendedChip: (View, Int, CompanyGroupChip) -> Unit by lazy {
        { _, _, selected ->
            if (selectedChips.contains(selected)) {
                selected.isChecked = false
                selectedChips = selectedChips.withoutItem(selected)
            } else {
                selected.isChecked = true
                selectedChips = selectedChips + selected
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        fetchRecommendedCompanies()
    }

    private fun fetchRecommendedCompanies() {
        // loading goes true on subscribe and false in doFinally, so it is cleared after success,
        // error or disposal. Each CompanyGroup is mapped to a chip through the companion's
        // toChipModel.
        val subscription = userRepository.getRecommendedCompanies()
                .doOnSubscribe { loading = true }
                .map { groups -> with(CompanyGroupChip) { groups.map { it.toChipModel() } } }
                .doFinally { loading = false }

        subscribeWithHandler(subscription, {
            allRecommendedChips = it
        }, {
            // A load error only posts false to finish; allRecommendedChips is replaced only on
            // success.
            finish.postValue(false)
        })
    }

    fun onClickSave() {
        // An empty selection returns before any request, so loading is never raised.
        if (selectedChips.isEmpty()) return
        // loading is raised directly here because this chain has no doOnSubscribe; doFinally
        // lowers it again.
        loading = true
        val companyGroupIds = selectedChips.map { it.id }
        // Analytics logs the groups returned by the save, not the local selection. For example,
        // saved ids 3 and 7 are sent as "3,7".
        val subscription = userRepository.saveInterestedCompanies(companyGroupIds)
                .doOnSuccess { saved ->
                    analyticsManager.logEvent(EventNames.INTERESTED_SELECTED_COMPANY_SAVE, mapOf(
                            EventParams.SECTION to SECTION,
                            EventParams.ELEMENT to ELEMENT,
                            EventParams.COMPANY_GROUP_IDS to saved.joinToString(",") { it.id.toString() },
                            EventParams.COMPANY_GROUP_NAMES to saved.joinToString(",") { it.companyName }
                    ))
                }
                .doFinally { loading = false }
        baseSubscribe(subscription, {
            finish.postValue(true)
        })
    }

    fun onClickSearch() {
        // Opens the search screen and waits for its result. The filter drops unsuccessful results,
        // so the handler runs only on success.
        val subscription = navigationProvider.navigateTo(
                NavigationTargets.SearchRecruit,
                bundleOf("needSimpleResult" to true),
                requireResult = true
        )
                .filter { it.success }
        subscribeWithHandler(subscription, {
            // A successful result that lacks this extra throws an IllegalStateException inside the
            // handler.
            val searchedCompanyGroup = it.intent.getParcelableExtra<CompanyGroup>("selectedSearchResult")
                    ?: error("Illegal State")
            val searchedChip = with(CompanyGroupChip) { searchedCompanyGroup.toChipModel() }
            // If the chip is already selected by equality, the toast below is shown instead.
            if (!selectedChips.contains(searchedChip)) {
                // Reuse the recommended chip instance when the searched company is among the recommendations
                val recommendedChip = allRecommendedChips.firstOrNull { it.id == searchedChip.id }
                if (recommendedChip != null) {
                    if (!selectedChips.any { it.id == recommendedChip.id }) {
                        recommendedChip.isChecked = true
                        selectedChips = selectedChips + recommendedChip
                    }
                } else {
                    if (!selectedChips.any { it.id == searchedChip.id }) {
                        searchedChip.isChecked = true
                        selectedChips = selectedChips + searchedChip
                    }
                }
            } else {
                toastProvider.showMessageWithGravity(resId = R.string.toast_already_selected_company_group)
            }
        })
    }

    companion object {
        /**
         * SECTION and ELEMENT are sent as parameters of the save analytics event.
         */
        private const val SECTION = "채용공고 목록"
        private const val ELEMENT = "채용공고 목록 하단 배너 > 선택한 기업"
    }
}
