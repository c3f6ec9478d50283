/*
 * Checks that SwipeDirectionListener stops a list's scroll when a drag runs across the list's only
 * scroll axis, and leaves it alone otherwise. Each case builds a fresh list that counts its
 * stopScroll calls, feeds the listener a down event, a move event and a dragging state in that
 * order, and returns the count.
 */
package recyclerview

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwipeDirectionListenerTest {

    /**
     * A RecyclerView with a linear layout in the given orientation that counts the stopScroll
     * calls it receives.
     */
    private class StopCountingList(orientation: Int) : RecyclerView(ApplicationProvider.getApplicationContext()) {
        var stops = 0
        init { layoutManager = LinearLayoutManager(context, orientation, false) }
        /**
         * Counts the call and still stops the scroll, so the list behaves as usual.
         */
        override fun stopScroll() { stops++; super.stopScroll() }
    }

    /**
     * Down and event time are the same instant, and the meta state is 0.
     */
    private fun event(action: Int, x: Float, y: Float): MotionEvent =
        SystemClock.uptimeMillis().let { MotionEvent.obtain(it, it, action, x, y, 0) }

    /** Drags from (0, 0) to ([dx], [dy]) and returns how often the list's scroll was stopped. */
    private fun drag(orientation: Int, dx: Float, dy: Float): Int {
        val list = StopCountingList(orientation).apply { stops = 0 } // setLayoutManager stops once itself
        val listener = SwipeDirectionListener()
        // The down event at the origin is sent first, so the move that follows is measured from
        // it.
        listener.onInterceptTouchEvent(list, event(MotionEvent.ACTION_DOWN, 0f, 0f))
        listener.onInterceptTouchEvent(list, event(MotionEvent.ACTION_MOVE, dx, dy))
        // Only once dragging starts is the stop expected, after both touch events have been seen.
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING)
        return list.stops
    }

    @Test
    fun dragAcrossTheOnlyScrollAxisStopsTheList() {
        // A horizontal list dragged 5 across and 50 down moves mostly across its axis, so one stop
        // is expected; the vertical case mirrors it.
        assertEquals(1, drag(RecyclerView.HORIZONTAL, dx = 5f, dy = 50f))
        assertEquals(1, drag(RecyclerView.VERTICAL, dx = 50f, dy = 5f))
    }

    @Test
    fun dragAlongTheScrollAxisLeavesTheListScrolling() {
        // Here the larger distance lies along the list's own axis, so no stop is expected.
        assertEquals(0, drag(RecyclerView.HORIZONTAL, dx = 50f, dy = 5f))
        assertEquals(0, drag(RecyclerView.VERTICAL, dx = 5f, dy = 50f))
    }
}
