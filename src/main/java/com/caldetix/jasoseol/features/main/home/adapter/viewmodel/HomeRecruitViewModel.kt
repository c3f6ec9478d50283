/*
 * Turns a list of recruit items into six display slots, one for an ad and five regular, plus a
 * bindable field label and resume count for each slot, and handles taps on them. Lists enter
 * through submitItems into itemsSource, and the mediator relays each change to bindItems.
 * bindItems fills the slot LiveData first and then derives the bindable values from whatever the
 * slots hold. Taps open the recruit screen with the item id and log analytics, and ad taps also
 * log an ad event. formatDeadline builds a deadline label from an item's type and its end time
 * relative to now.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewmodel

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.RecruitField
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import logging.Logger as ErrorReporter
import resource.ResourceProvider
import java.util.Date

class HomeRecruitViewModel(
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val navigationProvider: NavigationController,
) : ObservableViewModel() {

    /**
     * Never gets a value set in this class; it only relays itemsSource changes to bindItems, and
     * it does that only while it has an active observer.
     */
    private val mediator = MediatorLiveData<List<MivaVio>>()

    private val itemsSource = MutableLiveData<List<MivaVio>>()

    /**
     * Read-only view of itemsSource; new lists come in through submitItems.
     */
    val items: LiveData<List<MivaVio>> = itemsSource

    val itemAdLiveData = MutableLiveData<MivaVio?>()
    val item0LiveData = MutableLiveData<MivaVio?>()
    val item1LiveData = MutableLiveData<MivaVio?>()
    val item2LiveData = MutableLiveData<MivaVio?>()
    val item3LiveData = MutableLiveData<MivaVio?>()
    val item4LiveData = MutableLiveData<MivaVio?>()

    /**
     * Order matters: index 0 is the ad slot and indices 1 to 5 are the regular slots, which
     * bindItems splits with take(1) and drop(1).
     */
    private val itemSlots = listOf(
        itemAdLiveData,
        item0LiveData,
        item1LiveData,
        item2LiveData,
        item3LiveData,
        item4LiveData,
    )

    /**
     * Does nothing with the value; the same lambda instance is wrapped for both observe and
     * remove, so the wrappers compare equal.
     */
    private val onItemsChanged: (List<MivaVio>) -> Unit = { _ -> }

    /**
     * Set only in bindItems from the first employment of the matching slot's item; it stays empty
     * when the slot is null or has no employments.
     */
    @get:Bindable
    var itemAdField by bindProperty("")

    @get:Bindable
    var item0Field by bindProperty("")

    @get:Bindable
    var item1Field by bindProperty("")

    @get:Bindable
    var item2Field by bindProperty("")

    @get:Bindable
    var item3Field by bindProperty("")

    @get:Bindable
    var item4Field by bindProperty("")

    /**
     * Follows the same rule as the field labels, falling back to 0.
     */
    @get:Bindable
    var itemAdResumesCount by bindProperty(0)

    @get:Bindable
    var item0ResumesCount by bindProperty(0)

    @get:Bindable
    var item1ResumesCount by bindProperty(0)

    @get:Bindable
    var item2ResumesCount by bindProperty(0)

    @get:Bindable
    var item3ResumesCount by bindProperty(0)

    @get:Bindable
    var item4ResumesCount by bindProperty(0)

    init {
        mediator.addSource(items, FunctionObserver(::bindItems))
        // This forever observer makes the mediator active; without it the mediator would not
        // observe itemsSource and bindItems would never run.
        mediator.observeForever(FunctionObserver(onItemsChanged))
    }

    private fun bindItems(list: List<MivaVio>) {
        // An empty list leaves every slot and bindable value as it was.
        if (list.isEmpty()) return
        // An advertised first item fills only the ad slot; otherwise the regular slots are filled
        if (list.first().advertise != null) {
            // With an advertised first item, only the ad slot gets list[0]; the five regular slots
            // keep their earlier values.
            assignItems(list, itemSlots.take(1))
        } else {
            // For a list of three plain items, item0 to item2 get list[0..2] and item3 and item4
            // become null; the ad slot keeps its earlier value.
            assignItems(list, itemSlots.drop(1))
        }

        // Reads all six slots, so slots left untouched by this bind still feed their labels.
        itemAdField = itemAdLiveData.value.firstRecruitField()?.field.orEmpty()
        item0Field = item0LiveData.value.firstRecruitField()?.field.orEmpty()
        item1Field = item1LiveData.value.firstRecruitField()?.field.orEmpty()
        item2Field = item2LiveData.value.firstRecruitField()?.field.orEmpty()
        item3Field = item3LiveData.value.firstRecruitField()?.field.orEmpty()
        item4Field = item4LiveData.value.firstRecruitField()?.field.orEmpty()

        itemAdResumesCount = itemAdLiveData.value.firstRecruitField()?.resumesCount ?: 0
        item0ResumesCount = item0LiveData.value.firstRecruitField()?.resumesCount ?: 0
        item1ResumesCount = item1LiveData.value.firstRecruitField()?.resumesCount ?: 0
        item2ResumesCount = item2LiveData.value.firstRecruitField()?.resumesCount ?: 0
        item3ResumesCount = item3LiveData.value.firstRecruitField()?.resumesCount ?: 0
        item4ResumesCount = item4LiveData.value.firstRecruitField()?.resumesCount ?: 0

        // Runs on every bind in which the ad slot holds an item with an advertise value, even if
        // this list did not set that slot.
        itemAdLiveData.value?.advertise?.let { logAdClicked(it.id) }
    }

    private fun MivaVio?.firstRecruitField(): RecruitField? = this?.employments?.firstOrNull()

    private fun assignItems(list: List<MivaVio>, slots: List<MutableLiveData<MivaVio?>>) {
        // getOrNull sets every slot past the end of the list to null.
        slots.forEachIndexed { index, liveData ->
            liveData.value = list.getOrNull(index)
        }
    }

    fun submitItems(items: List<MivaVio>) {
        // Uses setValue, so this must be called on the main thread.
        itemsSource.value = items
    }

    fun onItemClick(mivaVioId: Int?) {
        if (mivaVioId == null) return
        navigateToRecruit(mivaVioId)
        logTapEvent(mivaVioId)
    }

    fun onAdItemClick(mivaVioId: Int?, adId: Int?) {
        if (mivaVioId == null || adId == null) return
        navigateToRecruit(mivaVioId)
        logTapEvent(mivaVioId)
        logAdViewed(adId)
    }

    /**
     * Returns "" for a null item, or when recruitType is not 1 and endTime is null; recruitType 1
     * gives a fixed string whatever the end time.
     */
    fun formatDeadline(item: MivaVio?): Any {
        return item?.run {
            when {
                recruitType == 1 -> resourceProvider.getString(R.string.recruit_period_2)
                else -> endTime?.let { end ->
                    val timeDiff = end.time - Date().time
                    // timeDiff is in milliseconds; a deadline still ahead gives 0 or more.
                    if (timeDiff >= 0L) formatRemainingTime(timeDiff) else formatPastTime(timeDiff)
                }
            }
        } ?: ""
    }

    private fun formatRemainingTime(timeDiff: Long): String {
        return when {
            // Picks the largest unit whose count is at least 1, so if days() reports 0 and hours()
            // reports 5, format1 gets 5.
            DisplayUtils.days(timeDiff) >= 1 -> resourceProvider.getFormattedString(R.string.recruit_period_format0, DisplayUtils.days(timeDiff))
            DisplayUtils.hours(timeDiff) >= 1 -> resourceProvider.getFormattedString(R.string.recruit_period_format1, DisplayUtils.hours(timeDiff))
            else -> resourceProvider.getFormattedString(R.string.recruit_period_format2, DisplayUtils.minutes(timeDiff))
        }
    }

    private fun formatPastTime(timeDiff: Long): String {
        return when {
            // timeDiff is negative here, so the counts come out negative and are negated before
            // formatting.
            DisplayUtils.days(timeDiff) < 0 -> resourceProvider.getFormattedString(2131886756, 0 - DisplayUtils.days(timeDiff))
            DisplayUtils.hours(timeDiff) < 0 -> resourceProvider.getFormattedString(2131886757, 0 - DisplayUtils.hours(timeDiff))
            else -> resourceProvider.getFormattedString(2131886758, 0 - DisplayUtils.minutes(timeDiff))
        }
    }

    private fun navigateToRecruit(mivaVioId: Int) {
        // Records the navigation path before the recruit screen opens.
        PathTracker.push(Path.DUTY)

        val bundle = bundleOf("mivaVioId" to mivaVioId)

        // The result of the navigation call is ignored.
        navigationProvider.navigateTo(NavigationTargets.Recruit, bundle).subscribeMaybe { }
    }

    private fun logTapEvent(id: Int) {
        // Any exception from analytics is reported rather than thrown, so a logging failure does
        // not disrupt a tap that has already navigated.
        try {
            analyticsManager.logEvent(
                EventNames.TAP,
                mapOf(
                    EventParams.SECTION to "직무별인기공고",
                    EventParams.ELEMENT to "공고 Tap",
                    EventParams.EMPLOYMENT_COMPANY_ID to id,
                    EventParams.SCREEN_VIEW to "HomeFragment",
                ),
            )
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    private fun logAdClicked(adId: Int) {
        // Logs the exposure type for the ad id under the main top duty group name.
        analyticsManager.analyticsLogs(
            AnalyticsLogTypeNumber.AND_EXPOSURE,
            adId,
            AnalyticsLogName.getOrNull(AnalyticsLogName.APP_MAIN_TOP_DUTY_GROUP)
        )
    }

    private fun logAdViewed(adId: Int) {
        // Logs the click type; onAdItemClick calls this after the tap log.
        analyticsManager.analyticsLogs(
            AnalyticsLogTypeNumber.AND_CLICK,
            adId,
            AnalyticsLogName.getOrNull(AnalyticsLogName.APP_MAIN_TOP_DUTY_GROUP)
        )
    }

    override fun onAttached() {
        super.onAttached()
        // The wrapper equals the one registered in init, because both wrap the same lambda.
        mediator.observeForever(FunctionObserver(onItemsChanged))
    }

    override fun onCleared() {
        // The new wrapper matches the registered one through equals, so removal works without a
        // stored reference.
        mediator.removeObserver(FunctionObserver(onItemsChanged))
        super.onCleared()
    }

    override fun dispose() {
        mediator.removeObserver(FunctionObserver(onItemsChanged))
        super.dispose()
    }

    companion object {
    }

    // Observers wrapping the same function are equal, so removeObserver finds the registered one
    private class FunctionObserver<T>(
        private val function: (T) -> Unit
    ) : Observer<T> {
        override fun equals(other: Any?): Boolean {
            return other is FunctionObserver<*> && function == other.function
        }

        /**
         * Hashes the wrapped function so that wrappers that compare equal also hash alike.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(value: T) {
            function(value)
        }
    }
}
