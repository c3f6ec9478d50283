/*
 * Checks, on an activity built by Robolectric, that RxActivityResult.from(activity).startIntent
 * launches the given intent for a result. It also checks that the result Robolectric feeds back
 * turns into exactly one event, followed by completion. Each test subscribes first, then takes the
 * started intent from the shadow and answers it, so the subscription must exist before
 * receiveResult runs.
 */
package com.caldetix.jasoseol.core.navigation.rxactivity

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RxActivityResultTest {

    @Test
    fun startedActivityResultArrivesOnceAsEvent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val request = Intent("com.caldetix.jasoseol.test.PICK")
        val events = RxActivityResult.from(activity).startIntent(request).test()

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.caldetix.jasoseol.test.PICK", started.intent.action)
        // receiveResult is handed the same intent that nextStartedActivityForResult returned, so
        // the answer is matched to this request.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("id", 7))

        events.assertComplete()
        val event = events.values().single()
        assertEquals(Activity.RESULT_OK, event.resultCode)
        assertEquals(7, event.data.getIntExtra("id", 0))
    }

    @Test
    fun canceledResultWithoutDataGetsEmptyIntent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val events = RxActivityResult.from(activity).startIntent(Intent("x")).test()

        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)

        assertEquals(Activity.RESULT_CANCELED, events.values().single().resultCode)
        // A null result intent still reaches the event as an Intent with no extras, so data can be
        // read without a null check.
        assertTrue(events.values().single().data.extras == null)
    }
}
