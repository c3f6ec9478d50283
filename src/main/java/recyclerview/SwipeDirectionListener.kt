/*
 * Stops a RecyclerView's scroll when a drag begins mostly across the list's only scroll axis. It
 * must be registered on the same list both as an OnItemTouchListener and as an OnScrollListener.
 * As a touch listener, onInterceptTouchEvent records the active pointer's start point and
 * displacement without ever intercepting. As a scroll listener, the idle-to-dragging transition
 * reads that displacement. Lists that scroll on both axes or on neither are left alone.
 */
package recyclerview

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeDirectionListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

  private var scrollState: Int = RecyclerView.SCROLL_STATE_IDLE

  private var activePointerId: Int = MotionEvent.INVALID_POINTER_ID
  private var initialX: Int = 0
  private var initialY: Int = 0
  private var dx: Int = 0
  private var dy: Int = 0

  /**
   * RecyclerView routes events here only after an intercept returns true, which
   * onInterceptTouchEvent never does.
   */
  override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) { }

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    val prevState = scrollState
    scrollState = newState
    if (prevState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      val lm = recyclerView.layoutManager
      if (lm != null) {
        val canHorizontal = lm.canScrollHorizontally()
        val canVertical = lm.canScrollVertically()
        if (canHorizontal != canVertical) {
          if (canHorizontal && abs(dy) > abs(dx)) {
            // A drag across the list's only scroll axis stops its scroll, so the parent takes it.
            recyclerView.stopScroll()
          } else if (canVertical && abs(dx) > abs(dy)) {
            // A vertical-only list dragged mostly sideways, e.g. dx = 30, dy = 10.
            recyclerView.stopScroll()
          }
        }
      }
    }
  }

  override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
    when (e.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        activePointerId = e.getPointerId(0)
        // Adding 0.5 before truncating rounds non-negative coordinates to the nearest pixel, e.g.
        // 12.6 becomes 13.
        initialX = (e.x + 0.5f).toInt()
        initialY = (e.y + 0.5f).toInt()
      }

      MotionEvent.ACTION_POINTER_DOWN -> {
        val actionIndex = e.actionIndex
        // A new finger becomes the tracked pointer and resets the start point.
        activePointerId = e.getPointerId(actionIndex)
        initialX = (e.getX(actionIndex) + 0.5f).toInt()
        initialY = (e.getY(actionIndex) + 0.5f).toInt()
      }

      MotionEvent.ACTION_MOVE -> {
        val index = e.findPointerIndex(activePointerId)
        // Displacement stops updating once the state is dragging, so it keeps the value from the
        // moves before the drag began.
        if (index >= 0 && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
          val x = (e.getX(index) + 0.5f).toInt()
          val y = (e.getY(index) + 0.5f).toInt()
          dx = x - initialX
          dy = y - initialY
        }
      }
    }
    return false
  }

  override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { }
}
