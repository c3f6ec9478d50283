/*
 * Scroll listener that turns a carousel's snapped view into a wrapped item index and reports it to
 * change and drag callbacks. With type ON_SNAPPED, every scroll frame checks the snap. With
 * ON_DRAG, changes are reported when scrolling goes idle and drags when dragging starts, while
 * onScrolled handles only the first snap. snapPosition holds the last recorded index and is -1
 * until the first snap.
 */
package app.binding2

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class CarouselSnapListener<T: Any>(
    private val snapHelper: SnapHelper,
    private val type: Int,
    private val notifyOnInit: Boolean,
    private val onChangeListener: ((item: T, position: Int) -> Unit)? = null,
    private val onDragListener: ((item: T, position: Int) -> Unit)? = null
): RecyclerView.OnScrollListener() {

    private var snapPosition: Int = -1

    private fun isSnapped(): Boolean = snapPosition != -1

    private fun findSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return -1
        val snapView = snapHelper.findSnapView(layoutManager)
            ?: return -1
        val adapter = recyclerView.adapter as CarouselAdapter<*>
        val snapPosition = layoutManager.getPosition(snapView)
        val itemCount = adapter.dataSize
        if (itemCount == 0) return -1
        // E.g. layout position 1003 with 4 items gives index 3.
        return snapPosition % itemCount
    }

    private fun notifySnapChanged(currPosition: Int, currItem: T) {
        if (snapPosition != currPosition)
        {
            // The first snap fires the change listener only when notifyOnInit is set, but it is
            // always recorded.
            if (notifyOnInit && !isSnapped()) {
                onChangeListener?.invoke(currItem, currPosition)
            } else if (isSnapped()) {

                onChangeListener?.invoke(currItem, currPosition)
            }
            snapPosition = currPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (type != ON_DRAG) return

        val position = findSnapPosition(recyclerView)
        if (position == -1) return
        // getItem wraps again, which leaves an already wrapped index unchanged.
        val item = (recyclerView.adapter as? CarouselAdapter<T>)?.getItem(position)
            ?: throw IllegalStateException("CarouselView's Adapter must use Adapter that extends CarouselAdapter.")
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                notifySnapChanged(position, item)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                onDragListener?.invoke(item, position)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // For ON_DRAG this path runs only until the first snap is recorded, so the initial
        // position is captured without waiting for an idle state.
        if (type != ON_SNAPPED && isSnapped()) return

        val position = findSnapPosition(recyclerView)
        if (position == -1) return
        val item = (recyclerView.adapter as? CarouselAdapter<T>)?.getItem(position)
            ?: throw IllegalStateException("CarouselView's Adapter must use Adapter that extends CarouselAdapter.")

        notifySnapChanged(position, item)
    }

    companion object {
        const val ON_DRAG = 1
        const val ON_SNAPPED = 0
    }
}
