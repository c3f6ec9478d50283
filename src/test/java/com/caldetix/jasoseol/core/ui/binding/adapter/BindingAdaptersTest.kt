/*
 * Tests two binding adapters on Robolectric views in the app theme. One sets the stroke colour a
 * MaterialCardView gets for each TextFieldStatus. The other is a debounced text-change listener on
 * an EditText that has a view-tree lifecycle owner.
 */
package com.caldetix.jasoseol.core.ui.binding.adapter

import android.graphics.Color
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun textFieldStrokeFollowsItsStatusAndFocusWithTheDefaultColoursAsFallback() {
        val card = MaterialCardView(context)
        // Applies the adapter and reads back the default colour of the stroke it set; a colour
        // passed as null falls back to a resource, e.g. ERROR without one gives pure_error_red.
        fun stroke(status: TextFieldStatus, default: Int? = Color.GRAY, active: Int? = Color.BLUE, error: Int? = Color.RED): Int {
            card.applyTextFieldStatusStroke(status, default, active, error)
            return card.strokeColorStateList!!.defaultColor
        }

        assertEquals(Color.RED, stroke(TextFieldStatus.ERROR))
        assertEquals(Color.BLUE, stroke(TextFieldStatus.ACTIVE))
        assertEquals(Color.GRAY, stroke(TextFieldStatus.DEFAULT))
        assertEquals(ContextCompat.getColor(context, R.color.pure_error_red), stroke(TextFieldStatus.ERROR, error = null))

        // a focused field in its default state shows the active colour
        card.isFocusableInTouchMode = true
        card.requestFocus()
        assertEquals(Color.BLUE, stroke(TextFieldStatus.DEFAULT))
    }

    private class Started : LifecycleOwner {
        /**
         * The registry is moved straight to RESUMED, so the EditText's view tree has a lifecycle
         * that is already running.
         */
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun debouncedTextChangeDeliversOnlyTheLastChangeOfABurstToTheNewestBinding() {
        val edit = EditText(context).apply { setViewTreeLifecycleOwner(Started()) }
        val replaced = mutableListOf<String>()
        val delivered = mutableListOf<String>()
        edit.setOnTextChangedDebounced { text, _, _, _ -> replaced += text.toString() }
        // a rebind hands a new action; the earlier watcher is removed
        edit.setOnTextChangedDebounced { text, _, _, _ -> delivered += text.toString() }

        // Each change is followed by only 100 ms of main-looper time, so every new text restarts
        // the wait and nothing is delivered during the burst.
        for (text in listOf("a", "ab", "abc")) {
            edit.setText(text)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(emptyList<String>(), delivered)
        // Another 150 ms makes 250 ms since the last change, enough for the pending delivery, so
        // only "abc" arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))

        assertEquals(listOf("abc"), delivered)
        // The first action never fires because the second call replaced its watcher.
        assertEquals(emptyList<String>(), replaced)
    }
}
