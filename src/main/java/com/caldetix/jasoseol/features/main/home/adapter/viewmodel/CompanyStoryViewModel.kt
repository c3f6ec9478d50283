/*
 * Holds one company story for a home-screen list item: it derives a duration label from the
 * story's JSON info, logs ad impressions and taps, and opens the story's URL on tap. setStory
 * writes mutableStory, and the mediator storyData passes each change to its source callback, which
 * parses info and sets durationText. That callback runs only while storyData has an active
 * observer, so the no-op observer is attached in init and onAttached and removed in onCleared and
 * dispose. The logging and tap methods read story.value, so they send no ad log until setStory has
 * been called.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.CompanyStory
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

import org.json.JSONObject

class CompanyStoryViewModel(
    private val analyticsManager: AnalyticsManager,
    private val navigationProvider: NavigationController,
) : ObservableViewModel() {

    private val storyData = MediatorLiveData<CompanyStory>()

    // Create observers at class initialization time so we have stable references
    private val storyObserver: (CompanyStory) -> Unit = { _ -> /* ignore */ }

    private val mutableStory = MutableLiveData<CompanyStory>()
    val story: LiveData<CompanyStory> = mutableStory

    val durationText = MutableLiveData<String>("")

    init {
        // Read the duration from the story info whenever the story changes
        storyData.addSource(mutableStory) { newStory ->
            var duration = ""
            // For example, info {"duration":"3개월"} gives "3개월", while an empty info or one without
            // that key leaves "".
            if (newStory.info.isNotEmpty()) {
                val tmpcompanyInfoObj = JSONObject(newStory.info)
                // If info is empty or has no "duration", durationText is cleared.
                if (tmpcompanyInfoObj.has("duration")) {
                    duration = tmpcompanyInfoObj.getString("duration")
                }
            }
            // The label is always overwritten, so an earlier story's duration never carries over
            // to a story without one.
            durationText.value = duration
        }

        // Observe the mediator forever so that its source observer stays active
        storyData.observeForever(storyObserver)
    }

    fun logAdvertiseImpression() {
        val adId = story.value?.advertise?.id
        // An impression is logged only for stories that carry an advertise id; type 310 marks an
        // impression and 311 in onClickContent marks a tap.
        if (adId != null) {
            analyticsManager?.analyticsLogs(
                type = 310,
                contentId = adId,
                name = AnalyticsLogName.getOrNull(AnalyticsLogName.APP_MAIN_COMPANY_STORIES)
            )
        }
    }

    override fun onAttached() {
        super.onAttached()
        storyData.observeForever(storyObserver)
    }

    override fun onCleared() {
        storyData.removeObserver(storyObserver)
        super.onCleared()
    }

    override fun dispose() {
        storyData.removeObserver(storyObserver)
        super.dispose()
    }

    fun setStory(story: CompanyStory) {
        this.mutableStory.value = story
    }

    fun onClickContent() {
        analyticsManager.logEvent(
            EventNames.TAP,
            mapOf(
                Pair(EventParams.SECTION, "기업이야기"),
                Pair(EventParams.ELEMENT, "콘텐츠 Tap"),
                Pair(EventParams.COMPANY_STORY_ID, story.value?.id),
                Pair(EventParams.SCREEN_VIEW, "HomeFragment")
            )
        )
        val adId = story.value?.advertise?.id
        if (adId != null) {
            analyticsManager?.analyticsLogs(
                type = 311,
                contentId = adId,
                name = AnalyticsLogName.getOrNull(AnalyticsLogName.APP_MAIN_COMPANY_STORIES)
            )
        }
        // Navigation happens only when the story has a URL; the tap event above is logged either
        // way.
        if (story.value?.url != null) {
            navigationProvider.navigateToUrl(story.value?.url!!).subscribeMaybe {
            }
        }
    }

    companion object {
    }
}
