/*
 * A horizontally paging RecyclerView that, while auto-scrolling is on, moves one item forward
 * every delayMillis by sending itself delayed messages on the main looper. scheduleAutoScroll
 * starts the cycle. Each handled message calls advanceAutoScroll, which scrolls only when the view
 * overlaps the usable screen and then posts the next message. A touch-down cancels pending
 * messages and a touch-up starts a fresh delay. The PagerSnapHelper created at construction is
 * shared with every CarouselSnapListener added through the listener methods.
 */
package com.caldetix.jasoseol.newer.ui.widget.carousel

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.MainThread
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding2.CarouselAdapter
import app.binding2.CarouselSnapListener
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.android.getUsableScreenHeight
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import java.lang.ref.WeakReference

class AutoScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var autoScroll: Boolean = true
    var delayMillis: Long = 3000


    /**
     * The lazy delegate is forced in init, so the helper exists as soon as the view is
     * constructed.
     */
    private val snapHelper by lazy { createSnapHelper() }


    init {
        snapHelper.attachToRecyclerView(this)
        setHasFixedSize(true)
    }


    private class ScrollHandler(autoScrollableRecyclerView: AutoScrollableRecyclerView) :
        Handler(Looper.getMainLooper()) {

        /**
         * Queued messages hold only a weak reference, so a pending message does not keep the view
         * alive. Once the view is collected, a message does nothing and the cycle ends.
         */
        private val autoScrollableRecyclerViewWeakReference =
            WeakReference(autoScrollableRecyclerView)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            autoScrollableRecyclerViewWeakReference.get()?.advanceAutoScroll()

        }
    }

    class SnapToStartScroller(context: Context) : LinearSmoothScroller(context) {

        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    /**
     * A single scroller instance is reused, and each call only retargets it.
     */
    private fun prepareScroller(position: Int): SnapToStartScroller {
        return scroller.apply {
            targetPosition = position
        }
    }

    private fun cancelScrollMessages() = scrollHandler.removeMessages(SCROLL_MSG_WHAT)


    /**
     * With exactly one item, nothing scrolls. Otherwise the target is the first visible position
     * plus one. For example, if position 2 is first visible, it smooth-scrolls to 3 and snaps that
     * item to the start.
     */
    private fun scrollToNextItem(view: AutoScrollableRecyclerView) {
        val adapter = (view.adapter as CarouselAdapter<*>)
        if (adapter.dataSize == 1) return

        val layoutManager = view.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val positionToScroll: Int = layoutManager.findFirstVisibleItemPosition() + 1
            layoutManager.startSmoothScroll(view.prepareScroller(positionToScroll))
        }
    }

    /**
     * The view counts as visible when it is shown and its global visible rect intersects a rect of
     * the usable screen size anchored at 0,0. Any exception along the way counts as not visible.
     */
    private fun isViewVisibleOnScreen(view: View): Boolean {
        if (!view.isShown) return false

        return try {
            val actualPosition = Rect()
            view.getGlobalVisibleRect(actualPosition)
            val context = view.findActivity()
            val screen = Rect(
                /* left= */ 0,
                /* top= */ 0,
                /* right= */ context.getUsableScreenWidth(),
                /* bottom= */ context.getUsableScreenHeight()
            )
            actualPosition.intersect(screen)
        } catch (e: Exception) {
            false
        }
    }

    @MainThread
    fun scheduleAutoScroll() {
        if (!autoScroll) {
            return
        }


        // Clearing pending messages first keeps at most one scroll message queued, so repeated
        // calls restart the delay rather than stacking scrolls.
        scrollHandler.removeMessages(SCROLL_MSG_WHAT)
        scrollHandler.sendEmptyMessageDelayed(
            SCROLL_MSG_WHAT,
            delayMillis
        )
    }

    /**
     * The next message is posted even when the view is off screen, so the cycle keeps polling
     * until autoScroll is false.
     */
    fun advanceAutoScroll() {
        if (!autoScroll) return
        if (isViewVisibleOnScreen(this)) {
            scrollToNextItem(this)
        }
        scrollHandler.sendEmptyMessageDelayed(SCROLL_MSG_WHAT, delayMillis)
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {

        // Pause auto scrolling while the user touches the carousel
        when (e?.action) {
            // Pressing stops the timer so the carousel does not move under the user's finger.
            MotionEvent.ACTION_DOWN -> {
                cancelScrollMessages()
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_UP -> {
                scheduleAutoScroll()
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }

        // On every event, the parent is asked not to intercept touches. This follows the
        // per-action calls above, so it is the setting in effect when dispatch continues.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(e)
    }


    /**
     * Both listener methods pass type 1. This one supplies only the change callback.
     */
    fun <T : Any> addOnChangeListener(
        notifyOnInit: Boolean,
        onChangeListener: (T, Int) -> Unit
    ) {
        addOnScrollListener(
            CarouselSnapListener<T>(
                snapHelper = snapHelper,
                type = 1,
                notifyOnInit = notifyOnInit,
                onChangeListener = onChangeListener
            )
        )
    }

    fun <T : Any> addOnDragListener(
        notifyOnInit: Boolean,
        onDragListener: (T, Int) -> Unit
    ) {
        // The change callback is null here, and only the drag callback is supplied.
        addOnScrollListener(
            CarouselSnapListener<T>(
                snapHelper = snapHelper,
                type = 1,
                notifyOnInit = notifyOnInit,
                onChangeListener = null,
                onDragListener = onDragListener

            )
        )
    }

    /**
     * Created on first use, which happens at the first schedule, cancel or advance.
     */
    private val scrollHandler by lazy { createScrollHandler(this) }
    private fun createScrollHandler(view: AutoScrollableRecyclerView) = ScrollHandler(view)

    private val scroller by lazy { createScroller(context) }
    private fun createScroller(context: Context) = SnapToStartScroller(context)

    private fun createSnapHelper() = PagerSnapHelper()

    companion object {
        private const val SCROLL_MSG_WHAT = 1
    }

}
