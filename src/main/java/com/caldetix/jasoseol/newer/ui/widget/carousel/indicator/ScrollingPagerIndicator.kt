/*
 * Draws a centered row of dots for a RecyclerView, with the current page's dot in a different
 * color. attachToRecyclerView moves a scroll listener and an adapter observer from any earlier
 * list to this one. Both of them call update, which recomputes pageCount and currentPage and asks
 * for a redraw. onDraw makes each dot as tall as the view, with one radius of space between dots.
 * Changing any public setting also redraws.
 */
package com.caldetix.jasoseol.newer.ui.widget.carousel.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.CarouselAdapter
import kotlin.math.min

/**
 * Dot indicator of a carousel: one dot per page (at most [visibleDotCount]), the current page's dot
 * in [selectedDotColor]. It follows the RecyclerView given to [attachToRecyclerView]; a
 * CarouselAdapter's endless positions are wrapped into its real page count. With fewer pages than
 * [visibleDotThreshold] nothing is drawn.
 */
class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Each setter invalidates the view, so the change shows at the next draw.
     */
    var selectedDotColor: Int = 0xFF6A4DF5.toInt()
        set(value) { field = value; invalidate() }

    var unselectedDotColor: Int = 0xFFDADCE0.toInt()
        set(value) { field = value; invalidate() }

    var visibleDotCount: Int = 5
        set(value) { field = value; invalidate() }

    var visibleDotThreshold: Int = 2
        set(value) { field = value; invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var recyclerView: RecyclerView? = null
    private var pageCount = 0
    private var currentPage = 0

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update()
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = update()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()
    }

    /**
     * Kept so the observer is unregistered from the same adapter it was registered on, even if the
     * list's adapter changed in between.
     */
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        observedAdapter?.unregisterAdapterDataObserver(dataObserver)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        observedAdapter = recyclerView.adapter
        observedAdapter?.registerAdapterDataObserver(dataObserver)
        update()
    }

    private fun update() {
        val adapter = recyclerView?.adapter
        // A CarouselAdapter reports its real number of pages in dataSize. Any other adapter uses
        // itemCount, and with no adapter the count is 0.
        pageCount = (adapter as? CarouselAdapter<*>)?.dataSize ?: adapter?.itemCount ?: 0
        val first = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        // Wraps endless positions. Example: with dataSize 4 and first visible item 9, the page is
        // 1. NO_POSITION (-1) on an empty list gives 0.
        currentPage = if (pageCount > 0 && first >= 0) first % pageCount else 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With the default threshold of 2, a single page draws nothing.
        if (pageCount < visibleDotThreshold) return
        val dots = min(pageCount, visibleDotCount)
        val radius = height / 2f
        val step = radius * 3
        // Centers the row. Example: width 100 and height 10 with 5 dots give radius 5 and step 15,
        // so the start is (100 − 60) / 2 = 20 and the centers fall at 20, 35, 50, 65 and 80.
        val start = (width - (dots - 1) * step) / 2f
        // With more pages than dots, the selected dot keeps to the last place while it runs on.
        val selected = min(currentPage, dots - 1)
        for (i in 0 until dots) {
            paint.color = if (i == selected) selectedDotColor else unselectedDotColor
            canvas.drawCircle(start + i * step, radius, radius, paint)
        }
    }
}
