package com.caldetix.jasoseol.features.main.chat

import android.os.Looper
import androidx.databinding.Observable
import app.di.AppModule
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.PagingDelegatorImpl
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The chat tab's topic page: its view model on the app's chat repository against the backend. */
class ChannelTopicViewModelTest : ChatBackendTest() {

    /** Runs the main looper until [condition] holds; the requests run on Rx's io threads as in the app. */
    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    @Test fun topicsLoadWithTheFirstSelectedAndATopicClickShowsItsChannels() {
        signUp("topics.user@example.com")
        RxJavaPlugins.setIoSchedulerHandler(null)
        val analytics = AppModule.provideAnalyticsManager(context, pref, api)
        val model = ChannelTopicViewModel(chat, analytics, PagingDelegatorImpl())

        until("the first topic's channels") { model.channels.isNotEmpty() }
        assertEquals(listOf("Companies", "Duties"), model.channelTopics.map { it.name })
        assertEquals(1, model.selectedTopic?.id)
        assertEquals(listOf("Hanbit Electronics 2025"), model.channels.map { it.title })

        model.onTopicClick(model.channelTopics[1])
        until("the second topic's channels") { model.channels.map { it.title } == listOf("Software developers") }
        assertEquals(listOf(false, true), model.channelTopics.map { it.isChecked })
    }

    @Test fun aPageThatArrivesAgainAddsNoChannelWhoseRowListens() {
        signUp("topics.again@example.com")
        RxJavaPlugins.setIoSchedulerHandler(null)
        val analytics = AppModule.provideAnalyticsManager(context, pref, api)
        val paging = PagingDelegatorImpl()
        val model = ChannelTopicViewModel(chat, analytics, paging)
        until("the first topic's channels") { model.channels.isNotEmpty() }

        // A bound row listens to its channel; then the first page arrives once more, as when pages overlap.
        val shown = model.channels
        shown.forEach { it.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = Unit
        }) }
        paging.setLastItemId(1)
        paging.refresh()
        until("the page merged again") { model.channels !== shown }
        assertEquals(listOf("Hanbit Electronics 2025"), model.channels.map { it.title })
    }
}
