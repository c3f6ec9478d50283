/*
 * Reports the adapter position of the view a SnapHelper would snap to, whenever that position
 * changes. With SNAP_TYPE_WHILE_SCROLL it checks on every onScrolled. With SNAP_TYPE_AFTER_SCROLL
 * it checks when scrolling becomes idle, and onScrolled only fills in the first position.
 * snapPosition holds the last position seen and starts at NO_POSITION, which marks the first
 * finding as initialisation.
 */
package recyclerview

import android.view.View
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.RecyclerView

class SnapPositionListener(
  private val snapHelper: SnapHelper,
  private val type: Int,
  private val notifyOnInit: Boolean,
  private val listener: OnSnapPositionChangedListener
) : RecyclerView.OnScrollListener() {
  private var snapPosition: Int = RecyclerView.NO_POSITION

  override fun onScrollStateChanged(
    recyclerView: RecyclerView,
    newState: Int
  ) {
    super.onScrollStateChanged(recyclerView, newState)

    if (type == SNAP_TYPE_AFTER_SCROLL && newState == RecyclerView.SCROLL_STATE_IDLE) {
      updateSnapPosition(findSnapPosition(recyclerView))
    }
  }

  override fun onScrolled(
    recyclerView: RecyclerView,
    dx: Int,
    dy: Int
  ) {
    super.onScrolled(recyclerView, dx, dy)

    if (type == SNAP_TYPE_WHILE_SCROLL || !hasSnapPosition()) {
      updateSnapPosition(findSnapPosition(recyclerView))
    }
  }

  /**
   * Returns NO_POSITION when the list has no layout manager or the snap helper finds no view.
   */
  private fun findSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION

    val snapView: View = snapHelper.findSnapView(layoutManager)
      ?: return RecyclerView.NO_POSITION

    return layoutManager.getPosition(snapView)
  }

  private fun hasSnapPosition(): Boolean = snapPosition != RecyclerView.NO_POSITION

  /**
   * A change to NO_POSITION is itself reported, and the next real position is then treated as
   * initial again.
   */
  private fun updateSnapPosition(snapPosition: Int) {
    if (this.snapPosition == snapPosition) {
      return
    }
    // We don't want to notify the listener on list initialisation, if notifyOnInit is false.
    when {
      notifyOnInit && !hasSnapPosition() -> listener.onSnapPositionChanged(snapPosition)
      hasSnapPosition() -> listener.onSnapPositionChanged(snapPosition)
    }
    this.snapPosition = snapPosition
  }

  interface OnSnapPositionChangedListener {
    fun onSnapPositionChanged(position: Int)
  }

  companion object {
    const val SNAP_TYPE_AFTER_SCROLL: Int = 1
    const val SNAP_TYPE_WHILE_SCROLL: Int = 0
  }
}
