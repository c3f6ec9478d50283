/*
 * Hosts a collapsing calendar above a list of one day's employments and links the two. After
 * inflation it looks up its four child views and sends calendar day taps through the list adapter.
 * The adapter's completion callback then updates the date header and switches between the list and
 * an empty message. Touches are shared with the calendar: the container claims a gesture only when
 * the calendar is collapsed. Drags on the list go to the calendar, decided once per gesture, when
 * the list is already at its top. setCalendarData works only after inflation has run.
 */
package com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.DayData
import com.caldetix.jasoseol.features.main.recruit.caltenix.adapter.BottomDayEmploymentListAdapter
import java.text.SimpleDateFormat
import java.time.YearMonth
import java.util.Calendar
import java.util.Locale

class CalteNixContainerView : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    /**
     * Looked up on each access; if the list has no adapter of this type, the safe call in
     * handleDayClick skips day taps entirely.
     */
    private val adapter: BottomDayEmploymentListAdapter?
        get() = recyclerView.adapter as? BottomDayEmploymentListAdapter

    private lateinit var collapsingCalendarView: CollapsingCalendarView
    private lateinit var recyclerView: RecyclerView
    private lateinit var bottomEmptyTextView: TextView
    private lateinit var bottomDateTextView: TextView

    /**
     * touchStart marks that the next MOVE is the first of a gesture; interceptTouch keeps the
     * choice made at that MOVE until the next first MOVE.
     */
    private var touchStart = true
    private var interceptTouch = false

    override fun onFinishInflate() {
        super.onFinishInflate()

        // These lateinit views exist only after this runs, so calling setCalendarData before
        // inflation completes throws.
        this.collapsingCalendarView = findViewById(R.id.collapsingView)
        this.recyclerView = findViewById(R.id.calendarBottomSheetRecyclerView)
        this.bottomEmptyTextView = findViewById(R.id.emptyText)
        this.bottomDateTextView = findViewById(R.id.dateTextView)

        collapsingCalendarView.setOnClickedDayListener { dayData, onClick ->
            handleDayClick(dayData, onClick)
        }
        setupTouchListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        return when (event.action) {
            // Returning true for DOWN only while the calendar is collapsed makes Android deliver
            // the rest of the gesture here; otherwise the later events of that gesture skip this
            // view.
            MotionEvent.ACTION_DOWN -> {
                collapsingCalendarView.getState() == CalendarState.COLLAPSE
            }
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // The calendar gets the event, and its isTouchIgnored result is reported as
                // whether this view consumed it.
                collapsingCalendarView.isTouchIgnored(event)
            }
            else -> super.onTouchEvent(event)
        }
    }

    fun setCalendarData(month: YearMonth, days: List<DayData>) {
        collapsingCalendarView.updateMonth(month, days)
    }

    private fun handleDayClick(dayData: DayData, onClick: (() -> Unit)?) {
        // The header and visibility changes run inside the callback given to submitDayData, so
        // they wait until the adapter invokes it.
        adapter?.submitDayData(dayData) {
            showDayEmployments(dayData, onClick)
        }
    }

    private fun showDayEmployments(data: DayData, onClick: (() -> Unit)?) {
        updateBottomDate(data)
        // Exactly one of the list and the empty message ends up visible; onClick runs last, after
        // the views show the new day.
        recyclerView.visibility = if (data.employments.isNotEmpty()) View.VISIBLE else View.GONE
        bottomEmptyTextView.visibility = if (data.employments.isEmpty()) View.VISIBLE else View.GONE
        onClick?.invoke()
    }

    private fun updateBottomDate(dayData: DayData) {
        // Month and day are zero-padded to two digits, so month 3, day 5 gives "03월 05일", then a
        // space and the weekday string resource.
        val formattedDate = SimpleDateFormat("MM월 dd일", Locale.getDefault()).format(dayData.calendar.time)
        val dayOfWeek = when (dayData.calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> context.getString(R.string.day_of_week_monday)
            Calendar.TUESDAY -> context.getString(R.string.day_of_week_tuesday)
            Calendar.WEDNESDAY -> context.getString(R.string.day_of_week_wednesday)
            Calendar.THURSDAY -> context.getString(R.string.day_of_week_thursday)
            Calendar.FRIDAY -> context.getString(R.string.day_of_week_friday)
            Calendar.SATURDAY -> context.getString(R.string.day_of_week_saturday)
            Calendar.SUNDAY -> context.getString(R.string.day_of_week_sunday)
            else -> context.getString(R.string.day_of_week_unknown)
        }
        bottomDateTextView.text = "$formattedDate $dayOfWeek"
    }

    // Hands drags on the list to the calendar while the list can't scroll further up.
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        recyclerView.setOnTouchListener { view, event ->
            val recyclerView = view as RecyclerView
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    // The choice is made only on the first MOVE after the previous UP or CANCEL;
                    // DOWN falls to the else branch, so the reset happens at gesture end.
                    if (touchStart) {
                        touchStart = false
                        // Example: the first item's top sits 40 px above the list's top, canScroll
                        // returns true, interceptTouch becomes false and the whole drag stays with
                        // the list.
                        val isAbleToScroll = canScroll(recyclerView, -1)
                        interceptTouch = !isAbleToScroll
                    }
                    // Returning false leaves the event to the RecyclerView's own scrolling.
                    if (interceptTouch) {
                        collapsingCalendarView.isTouchIgnored(event)
                    } else false
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Resets for the next gesture; if this gesture was handed over, the calendar
                    // still receives its UP or CANCEL so it sees the end.
                    touchStart = true
                    if (interceptTouch) {
                        collapsingCalendarView.isTouchIgnored(event)
                    } else false
                }
                else -> false
            }
        }
    }

    // Whether the edge item in the given direction (-1 = top) is cut off by the list bounds.
    private fun canScroll(recyclerView: RecyclerView, direction: Int): Boolean {
        // A non-linear layout manager, a missing adapter or an empty list all count as not
        // scrollable, so the listener hands drags to the calendar.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        val adapter = recyclerView.adapter ?: return false

        if (adapter.itemCount == 0) return false

        // A null view means no item is laid out at that adapter position, which is taken as
        // content lying beyond the edge.
        val child = (if (direction == -1)
            layoutManager.findViewByPosition(0)
        else
            layoutManager.findViewByPosition(layoutManager.childCount - 1)) ?: return true

        val recyclerViewRect = Rect()
        recyclerView.getDrawingRect(recyclerViewRect)

        val childRect = Rect()
        child.getHitRect(childRect)

        // Compares unclipped rects in the list's coordinates. With direction -1, a first item whose
        // top is above the list's top means there is content above.
        return if (direction == -1)
            childRect.top < recyclerViewRect.top
        else
            childRect.bottom > recyclerViewRect.bottom
    }
}
