/*
 * Splits a list of job postings into pages of normal postings, mixes one randomly chosen
 * advertised posting into the shown page, and exposes the page through six slot LiveData plus six
 * countdown strings. setItems stores the page size and pushes the list into sourceItems; the
 * mediator callback rebuilds the page map, resets to page 0, fills the slots and logs the first ad
 * exposure. showNextPage moves forward or wraps to the first page. When the page size is 6,
 * per-slot countdown tickers run in a shared CompositeDisposable that dispose and onCleared clear.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewmodel

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlin.math.max
import kotlin.random.Random
import logging.Logger
import resource.ResourceProvider
import java.util.Date
import java.util.concurrent.TimeUnit

class HomeEmploymentViewModel (
    private val navigationProvider: NavigationController,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager
) : ObservableViewModel() {

    /**
     * Created only on first use; callers go through getDisposables so every ticker lands in the
     * same container.
     */
    private val disposables = lazy { CompositeDisposable() }
    private fun getDisposables() = disposables.value

    /**
     * Page size, and also the mode switch: 6 selects the closing-soon section, timers and closing
     * log name, while 4 selects the recent log name.
     */
    private var limitation = 4
    /**
     * A no-op observer whose only job is to keep the mediator active, since MediatorLiveData runs
     * its source callbacks only while observed.
     */
    private val listObserver: (List<MivaVio>) -> Unit = { _ -> }
    private val mediator = MediatorLiveData<List<MivaVio>>()
    private val sourceItems = MutableLiveData<List<MivaVio>>()

    private val page = MutableLiveData(0)
    /**
     * Keys are page indexes from 0; the nullable key lets page.value be used directly for lookups.
     */
    private val pageMap = HashMap<Int?, List<MivaVio>>()
    private val adEmployments: MutableList<MivaVio> = mutableListOf()

    /**
     * Six slots bound by the view; a page must not exceed six entries, because refreshSlots writes
     * by index.
     */
    val slot1 = MutableLiveData<MivaVio?>()
    val slot2 = MutableLiveData<MivaVio?>()
    val slot3 = MutableLiveData<MivaVio?>()
    val slot4 = MutableLiveData<MivaVio?>()
    val slot5 = MutableLiveData<MivaVio?>()
    val slot6 = MutableLiveData<MivaVio?>()

    private val slots = listOf(slot1, slot2, slot3, slot4, slot5, slot6)

    private val timer1 = MutableLiveData("00:00:00")
    val timerView1: LiveData<String> = timer1
    private val timer2 = MutableLiveData("00:00:00")
    val timerView2: LiveData<String> = timer2
    private val timer3 = MutableLiveData("00:00:00")
    val timerView3: LiveData<String> = timer3
    private val timer4 = MutableLiveData("00:00:00")
    val timerView4: LiveData<String> = timer4
    private val timer5 = MutableLiveData("00:00:00")
    val timerView5: LiveData<String> = timer5
    private val timer6 = MutableLiveData("00:00:00")
    val timerView6: LiveData<String> = timer6
    private val timers = listOf(timer1, timer2, timer3, timer4, timer5, timer6)

    private val hasNextPage = MutableLiveData(false)
    val hasNextPageData: LiveData<Boolean> = hasNextPage

    init {
        // Runs on each new list: all paging state is rebuilt from scratch and the view returns to
        // page 0. Countdown timers are not started here; only showNextPage and onAttached start
        // them.
        mediator.addSource(sourceItems) { list ->
            pageMap.clear()
            adEmployments.clear()
            page.value = 0
            // Only postings without an ad are paged. For example, 9 of them with limitation 4 give
            // pages 0, 1 and 2 holding 4, 4 and 1 items.
            val basicEmployments = list.filter { it.advertise == null }
            basicEmployments.chunked(limitation).forEachIndexed { index, employments ->
                pageMap[index] = employments
            }
            // Ads are kept apart and drawn again each time a page is built, so any page can show
            // any ad.
            adEmployments.addAll(list.filter { it.advertise != null })
            refreshSlots()
            // A single page turns the next-page control off; more than one page turns it on.
            hasNextPage.value = pageMap.size > 1
            logFirstAdImpression()
        }
        mediator.observeForever(listObserver)
    }

    /**
     * The path is pushed before navigation so the target screen can read it; the click is logged
     * as an ad click only when the tapped posting carries an ad.
     */
    fun onEmploymentClick(id: Int, position: Int, path: Path) {
        PathTracker.push(path)
        navigationProvider.navigateTo(NavigationTargets.Recruit, bundleOf("mivaVioId" to id)).subscribeSingle { }
        logTap(section = if(limitation == 6) "마감 인기공고" else "최근 인기공고", element = "공고 Tap", id = id)
        logAdClick(position, slots.mapNotNull { it.value }, id)
    }

    private fun logTap(section: String, element: String, id: Int? = null) {
        try {
            analyticsManager.logEvent(
                EventNames.TAP,
                mapOf(
                    EventParams.SECTION to section,
                    EventParams.ELEMENT to element,
                    EventParams.EMPLOYMENT_COMPANY_ID to id
                )
            )

        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    private fun logAdClick(position: Int, employments: List<MivaVio>, id: Int){
        try {
            val offset = page.value ?: 0
            // This counts the current limitation per earlier page. For example, page 2 at position 1
            // with limitation 4 gives 9.
            val realIndex = position + offset * limitation
            // The tapped id is looked up among the currently filled slots; a posting without an ad
            // logs nothing.
            employments
                .find { it.id == id }
                ?.advertise?.let {
                    analyticsManager.analyticsLogs(
                        AnalyticsLogTypeNumber.AND_CLICK,
                        it.id,
                        AnalyticsLogName.getOrNull(
                            if(limitation == 4) AnalyticsLogName.APP_MAIN_TOP_RECENT else  AnalyticsLogName.APP_MAIN_TOP_CLOSING,
                            realIndex.toString()
                        )
                    )
                }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    private fun logFirstAdImpression() {
        try {
            val offset = page.value ?: 0
            // Null slots are dropped before indexing, so the logged index counts only filled slots
            // before the first ad.
            slots.mapNotNull { it.value }
                .withIndex()
                .firstOrNull { it.value.advertise != null }
                ?.let {
                    val index = it.index + offset * limitation
                    val advertise = it.value.advertise
                    analyticsManager.analyticsLogs(
                        AnalyticsLogTypeNumber.AND_EXPOSURE,
                        advertise?.id ?: -1,
                        AnalyticsLogName.getOrNull(
                            if(limitation == 4) AnalyticsLogName.APP_MAIN_TOP_RECENT else  AnalyticsLogName.APP_MAIN_TOP_CLOSING,
                            index.toString()
                        )
                    )
                }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    // A full page gives up one random normal item to make room for one random ad; the result is shuffled.
    private fun buildPage(
        normalEmployments: List<MivaVio>,
        adEmployments: List<MivaVio>,
        limitationByViewType: Int
    ): List<MivaVio> {
        // Only a page at least as large as the limit gives up an item, and only when an ad exists.
        // For example, 4 normal items with limit 4 become 3 plus 1 ad, while a last page of 1 item
        // becomes 1 plus 1 ad.
        val filteredBasicEmployments = if (normalEmployments.size >= limitationByViewType && adEmployments.isNotEmpty()) {
            normalEmployments.shuffled().drop(1)
        } else {
            normalEmployments
        }
        val adEmployment = if (adEmployments.isNotEmpty()) {
            listOf(adEmployments[Random.nextInt(adEmployments.size)])
        } else {
            emptyList()
        }
        return filteredBasicEmployments.plus(adEmployment).shuffled()
    }

    private fun refreshSlots() {
        // Slots are cleared first so a shorter page leaves no item from the previous page.
        for (slot in slots) slot.value = null
        val filling = buildPage(pageMap[page.value] ?: emptyList(), adEmployments, limitation)
        filling.forEachIndexed { i, company ->
            slots[i].value = company
        }
    }

    private fun startTimers(
        items: List<MutableLiveData<MivaVio?>>,
        timers: List<MutableLiveData<String>>,
        disposable: CompositeDisposable
    ) {
        // Tickers from the previous page are stopped before new ones start.
        disposable.clear()
        items.zip(timers).forEach { (slot, timer) ->
            val endTime = slot.value?.endTime ?: return@forEach
            val (isClosingSoon, text) = calculateRemaining(endTime)
            // Less than a day left: tick every second until the end time has passed.
            if(isClosingSoon) {
                // The first tick fires immediately; ticks are delivered on the main thread because
                // LiveData.value may be set only there.
                disposable += Observable
                    .interval(0, 1, TimeUnit.SECONDS)
                    .takeWhile { endTime.after(Date()) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        val (_, remaining) = calculateRemaining(endTime)
                        timer.value = remaining
                    }
            } else {
                timer.value = text
            }
        }
    }

    private fun calculateRemaining(endTime: Date): Pair<Boolean, String> {
        // Worked example: 3725 seconds left gives hours 1, minutes 2, seconds 5, days 0, so it is
        // closing soon and shows the time text. 90000 seconds gives days 1, so it shows the day
        // text and no ticker. A past end time clamps every part to 0.
        val totalSeconds = ((endTime.time - Date().time) / 1000).toInt()
        val seconds = max(totalSeconds % 60, 0)
        val minutes = max((totalSeconds / 60) % 60, 0)
        // Hours are not reduced modulo 24; this only matters when days is 0, where hours is
        // already below 24.
        val hours = max(totalSeconds / 60 / 60, 0)
        val days = max(totalSeconds / 60 / 60 / 24, 0)
        val text = resourceProvider.getFormattedString(R.string.remaining_time_text, hours, minutes, seconds)
        return if (days > 0) {
            false to resourceProvider.getFormattedString(R.string.remaining_day_text, days)
        } else {
            true to text
        }
    }

    fun showNextPage() {
        // page starts at 0 and is never set to null, so the non-null assertions hold.
        if (pageMap[page.value!! + 1] != null) {
            page.value = page.value!! + 1
            refreshSlots()
            if(limitation == 6) {
                startTimers(slots, timers, getDisposables())
            }
        } else if (pageMap[0] != null) {
            page.value = 0
            refreshSlots()
            if(limitation == 6) {
                startTimers(slots, timers, getDisposables())
            }
        }
        logTap(section = if(limitation == 6) "마감 인기공고" else "최근 인기공고", element = "더보고싶어요")
        logFirstAdImpression()
    }

    override fun dispose() {
        // clear, unlike dispose, leaves the container reusable so onAttached can start tickers
        // again.
        getDisposables().clear()
        mediator.removeObserver(listObserver)
        super.dispose()
    }

    override fun onCleared() {
        getDisposables().clear()
        mediator.removeObserver(listObserver)
        super.onCleared()
    }

    /**
     * Restarts tickers and the observer that dispose removed, so the slots react to setItems
     * again.
     */
    override fun onAttached() {
        super.onAttached()
        if (limitation == 6) startTimers(slots, timers, getDisposables())
        mediator.observeForever(listObserver)
    }

    /**
     * The limit must be set before the list, because the mediator callback reads it while paging;
     * the list is set through LiveData.value, so this must run on the main thread.
     */
    fun setItems(items: List<MivaVio>, limitationByViewType: Int) {
        this.limitation = limitationByViewType
        sourceItems.value = items
    }

    companion object
}
