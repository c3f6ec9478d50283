/*
 * Draws one month as a grid of seven columns and one row per week, and turns taps on a cell into
 * day selections. The row count comes from `monthDataManager`, and each row's height is the
 * measured height divided by that count. How far the current row height sits between the collapsed
 * and expanded row heights drives the fade of the company text and dots, the position of the day
 * numbers, and whether the selection box or the today box is drawn. The collapse state is read
 * from the parent, so `setMonth`, `handleTap` and drawing outside edit mode need the parent to be
 * a `CollapsingCalendarView`. Call `setCollapseHeights` or `setHeightRange` before drawing so the
 * row height range is known.
 */
package com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview

import animation.Interpolations
import com.caldetix.jasoseol.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import caltenix.ui.CalendarMonthModel
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.model.model.DayData
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.utils.DateUtils.toLocalDate
import com.caldetix.jasoseol.features.main.recruit.caltenix.RecruitType
import logging.Logger
import androidx.core.math.MathUtils
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * 캘린더 뷰 (날짜 그리드를 그리는 View)
 * - CalendarMonthModel : 그리드의 날짜 데이터/상태 관리
 * - State
 *   - selectedDay: 선택된 날짜
 *   - currentCalendarState: 현재 캘린더의 상태(EXPAND, COLLAPSE, DRAGGING)
 * - Paint 객체
 *   - dayTextPaint: 날짜 숫자 텍스트
 *   - circlePaint : 채용 일정 점
 *   - subTextPaint: 숨겨진 채용 일정 개수 "+N" 표시용
 *   - titlePaint  : 회사명 등 캘린더 펼쳤을 때 텍스트
 *   - todayStrokePaint: 오늘 날짜 테두리
 *   - selectionFillPaint: 선택된 날짜 배경 채움
 *   - selectionStrokePaint: 선택된 날짜 테두리
 *   - dividerPaint: 날짜 사이 구분선
 */
class CalendarView : View {

    // ------------------------------------------------------------------------------------
    // Private Fields
    // ------------------------------------------------------------------------------------

    val monthDataManager = CalendarMonthModel()  // 월별 데이터(행/열) 관리
    /**
     * Set on ACTION_DOWN and compared on ACTION_UP against `clickTimeout` to tell a tap from a
     * press or drag.
     */
    private var lastPressTime = 0L

    // ------------------------------------------------------------------------------------
    // Public Fields
    // ------------------------------------------------------------------------------------

    var selectedDay: Calendar = Calendar.getInstance()  // 현재 선택된 날짜

    // ------------------------------------------------------------------------------------
    // Range Values (Height, Width)
    // ------------------------------------------------------------------------------------
    private var viewWidth = Int.MAX_VALUE
    /**
     * Integer division, so the remainder is left unused at the right edge; for example a width of
     * 1080 px gives 154 px cells (7 × 154 = 1078).
     */
    private val dayWidth: Int
        get() = viewWidth / 7  // 한 주 7일 기준

    /**
     * Both bounds are per-row heights, not whole-grid heights: `setCollapseHeights` and
     * `setHeightRange` divide the totals by the week count before storing them here.
     */
    private var maxHeight = Int.MIN_VALUE // 확장 상태 높이
    private var minHeight = Int.MAX_VALUE // 접힘 상태 높이

    // ------------------------------------------------------------------------------------
    // Animator / Gesture / Click
    // ------------------------------------------------------------------------------------

    private val interpolator = AccelerateInterpolator(2f)
    private val viewConfiguration = ViewConfiguration.get(context)
    /**
     * Used only on ACTION_MOVE: vertical movement up to this many pixels from the down point is
     * still consumed by this view.
     */
    private val touchSlop = viewConfiguration.scaledTouchSlop
    /**
     * Milliseconds allowed between ACTION_DOWN and ACTION_UP for the release to count as a tap and
     * reach `handleTap`.
     */
    private val clickTimeout = 100
    /**
     * Only `y` is read afterwards, by the slop check on ACTION_MOVE.
     */
    private var touchPoint = Pointer(0f, 0f)

    // ------------------------------------------------------------------------------------
    // Paints
    // ------------------------------------------------------------------------------------
    private val dayTextPaint: TextPaint  // 날짜 숫자
    private val circlePaint: Paint   // 채용 일정 점
    private val subTextPaint: TextPaint  // "+N"
    private val titlePaint: TextPaint      // 회사명
    private val todayStrokePaint: Paint // 오늘 날짜 테두리
    private val selectionFillPaint: Paint  // 선택된 날짜 배경
    private val selectionStrokePaint: Paint  // 선택된 날짜 테두리
    private val dividerPaint: Paint    // 날짜 구분선


    /**
     * Each of the three constructors builds the same eight paints and white background, so a style
     * change has to be repeated in all three.
     */
    constructor(context: Context) : super(context) {
        dayTextPaint = TextPaint().apply {
            textSize = DisplayUtils.dpToPx(12f, context)
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.black_300)
        }
        // The colour here is overwritten for every dot by `drawCompanyDot`, which sets colour and
        // alpha per posting.
        circlePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        subTextPaint = TextPaint().apply {
            textSize = DisplayUtils.dpToPx(10f, context)
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.gray_500)
        }
        titlePaint = TextPaint().apply {
            textSize = DisplayUtils.dpToPx(10f, context)
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.black_300)
        }
        todayStrokePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.orange_500)
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtils.dpToPx(1f, context)
            isAntiAlias = true
        }
        selectionFillPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.blue_200)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        selectionStrokePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.gray_200)
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtils.dpToPx(1f, context)
            isAntiAlias = true
        }
        dividerPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.gray_200)
            strokeWidth = DisplayUtils.dpToPx(1f, context)
            isAntiAlias = true
        }

        setBackgroundColor(context.getColor(R.color.white))

        // 미리보기 시(에디터) 샘플 데이터
        if (isInEditMode) fillSampleData()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        dayTextPaint = TextPaint().apply {
            textSize = DisplayUtils.dpToPx(12f, context)
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.black_300)
        }
        circlePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        subTextPaint = TextPaint().apply {
            textSize = DisplayUtils.dpToPx(10f, context)
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.gray_500)
        }
        titlePaint = TextPaint().apply {
            textSize = DisplayUtils.dpToPx(10f, context)
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.black_300)
        }
        todayStrokePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.orange_500)
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtils.dpToPx(1f, context)
            isAntiAlias = true
        }
        selectionFillPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.blue_200)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        selectionStrokePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.gray_200)
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtils.dpToPx(1f, context)
            isAntiAlias = true
        }
        dividerPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.gray_200)
            strokeWidth = DisplayUtils.dpToPx(1f, context)
            isAntiAlias = true
        }

        setBackgroundColor(context.getColor(R.color.white))

        if (isInEditMode) fillSampleData()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        dayTextPaint = TextPaint().apply {
            textSize = DisplayUtils.dpToPx(12f, context)
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.black_300)
        }
        circlePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        subTextPaint = TextPaint().apply {
            textSize = DisplayUtils.dpToPx(10f, context)
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.gray_500)
        }
        titlePaint = TextPaint().apply {
            textSize = DisplayUtils.dpToPx(10f, context)
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.black_300)
        }
        todayStrokePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.orange_500)
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtils.dpToPx(1f, context)
            isAntiAlias = true
        }
        selectionFillPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.blue_200)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        selectionStrokePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.gray_200)
            style = Paint.Style.STROKE
            strokeWidth = DisplayUtils.dpToPx(1f, context)
            isAntiAlias = true
        }
        dividerPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.gray_200)
            strokeWidth = DisplayUtils.dpToPx(1f, context)
            isAntiAlias = true
        }

        setBackgroundColor(context.getColor(R.color.white))

        if (isInEditMode) fillSampleData()
    }

    // ----------------------------------------------------------------------------
    // Lifecycle / Draw
    // ----------------------------------------------------------------------------

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 에디터(미리보기) 모드면 필요 없는 로직 스킵
        if (isInEditMode) return

        // Sets the initial company-text alpha from the parent's state; `onDraw` recomputes it from
        // the row height on every frame.
        when (currentCalendarState) {
            CalendarState.EXPAND -> {
                titlePaint.alpha = 255
            }

            CalendarState.COLLAPSE -> {
                titlePaint.alpha = 0
            }

            else -> {

            }

        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Current per-row height; during a drag it moves between `minHeight` and `maxHeight` as
        // the parent resizes this view.
        val weekHeight = measuredHeight / monthDataManager.weekCount
        // 접힘 -> 확장 진행 계산
        val progress = (weekHeight - minHeight).toFloat() / (maxHeight - minHeight)
        // AccelerateInterpolator(2f) returns progress to the fourth power, so the text stays faint
        // for most of the drag. Example: min 60, max 240, row 150 gives progress 0.5, ratio 0.0625
        // and alpha 15.
        val ratio = interpolator.getInterpolation(progress)

        // 회사명 텍스트 알파 조정
        titlePaint.alpha = (ratio * 255).toInt()
        // The "+N" overflow count is shown only when fully expanded and is hidden for both
        // COLLAPSE and DRAGGING.
        subTextPaint.alpha =
            if (currentCalendarState == CalendarState.EXPAND) 255 else 0 // "+N" subText
        drawDays(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(w, h, oldWidth, oldHeight)
        // Read by `dayWidth`, so the column width follows every size change.
        viewWidth = measuredWidth
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e == null) return false
        // DOWN returns true so that the MOVE and UP events of the same gesture are delivered to
        // this view.
        return when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                touchPoint = touchPoint.copy(e.x, e.y)
                lastPressTime = System.currentTimeMillis()
                true
            }
            // Returns false once the finger has moved vertically beyond the slop; horizontal
            // movement is not checked.
            MotionEvent.ACTION_MOVE -> {
                // 수직 이동이 터치 슬롭 이내일 때만 이벤트를 소비
                abs(e.y - touchPoint.y) <= touchSlop
            }
            MotionEvent.ACTION_UP -> {
                // The tap is judged by time alone: an UP within 100 ms of DOWN is passed to
                // `handleTap`, wherever the finger moved in between.
                if (System.currentTimeMillis() - lastPressTime <= clickTimeout) {
                    handleTap(e.x, e.y)
                } else {
                    false
                }
            }
            else -> super.onTouchEvent(e)
        }
    }

    // ----------------------------------------------------------------------------
    // Core Drawing
    // ----------------------------------------------------------------------------

    private fun drawDays(canvas: Canvas) {
        // Each per-cell layer below is inset by these stroke widths so strokes are not drawn over
        // the divider lines.
        val dividerWidth = dividerPaint.strokeWidth
        val todayStrokeWidth = todayStrokePaint.strokeWidth
        val weekHeight = measuredHeight / monthDataManager.weekCount
        // Rows start one divider width down, leaving room for the first divider line.
        var offsetY = dividerWidth

        // 행(week)별 순회
        monthDataManager.getWeeks().forEach { week ->
            var offsetX = 0f
            // 열(7일)별 순회
            for (dayCount in week.indices) {
                // 구분선
                if (currentCalendarState == CalendarState.EXPAND) {
                    // Runs once per cell, but every call draws the same full-width line at the top
                    // of the current row.
                    drawDivider(canvas, offsetY)
                }

                // 날짜 배경
                drawDayBackground(
                    canvas,
                    week[dayCount],
                    offsetX,
                    offsetY,
                    Padding.ZERO.copy(
                        top = dividerWidth,
                        right = dividerWidth,
                        bottom = dividerWidth,
                        left = dividerWidth
                    )
                )

                // 날짜 숫자
                drawDayNumber(
                    canvas,
                    week[dayCount],
                    offsetX,
                    offsetY,
                    Padding.ZERO.copy(top = dividerWidth + todayStrokeWidth)
                )

                // 회사 채용 일정 (점 + 텍스트)
                drawEmployments(
                    canvas,
                    week[dayCount],
                    offsetX,
                    offsetY,
                    Padding.ZERO.copy(
                        left = todayStrokeWidth,
                        top = dividerWidth + todayStrokeWidth,
                        bottom = dividerWidth + todayStrokeWidth
                    )
                )

                // Columns advance by the integer `dayWidth`, the same step `handleTap` uses, so
                // drawing and hit testing line up.
                offsetX += dayWidth
            }
            offsetY += weekHeight
        }
    }

    private fun drawDayBackground(
        canvas: Canvas,
        dayData: DayData,
        offsetX: Float,
        offsetY: Float,
        padding: Padding
    ) {
        // Raw progress, not clamped, so it can fall outside 0–1 if the measured row height leaves
        // the stored range.
        val weekHeight = measuredHeight / monthDataManager.weekCount
        val progress = (weekHeight - minHeight).toFloat() / (maxHeight - minHeight)

        // 상태별 배경
        when (currentCalendarState) {
            // Expanded shows only the today outline and collapsed shows only the selected day.
            // While dragging, the selected-day box stays up to 70 % progress and the today outline
            // takes over above it, so exactly one kind of highlight appears at a time.
            CalendarState.EXPAND -> {
                // 오늘 날짜 테두리
                if (dayData.isToday) drawTodayBox(
                    canvas,
                    offsetX,
                    offsetY,
                    padding,
                    this,
                    weekHeight
                )
            }

            CalendarState.COLLAPSE -> {
                // 접힌 상태 → 선택된 날짜 표시
                if (isSameDay(this, dayData)) {
                    drawSelectionBox(canvas, offsetX, padding, offsetY, this, weekHeight)
                }
            }

            else -> {
                // 드래깅 중
                if (progress <= 0.7f) {
                    // 선택된 날짜
                    if (isSameDay(this, dayData)) drawSelectionBox(
                        canvas,
                        offsetX,
                        padding,
                        offsetY,
                        this,
                        weekHeight
                    )
                } else {
                    // 오늘 날짜
                    if (dayData.isToday) drawTodayBox(
                        canvas,
                        offsetX,
                        offsetY,
                        padding,
                        this,
                        weekHeight
                    )
                }
            }
        }
    }

    /**
     * Places the day number at the cell's top-left when expanded, near the cell centre when
     * collapsed, and linearly between the two while dragging.
     */
    private fun drawDayNumber(
        canvas: Canvas,
        dayData: DayData,
        offsetX: Float,
        offsetY: Float,
        padding: Padding
    ) {
        // 현재 보고 있는 월과 같은지
        val currentMonth = dayData.currentMonth.monthValue
        // Day of month as text, for example "7" or "21"; its length decides the centring offset
        // below.
        val selectedDayStr = dayData.calendar.get(Calendar.DATE).toString()
        val weekHeight = measuredHeight / monthDataManager.weekCount
        val fontMetrics = dayTextPaint.fontMetrics

        // Days outside the month being shown (leading or trailing cells from the next or previous
        // month) are drawn grey. The shared paint's colour is reset for every cell.
        if (currentMonth == dayData.calendar.toLocalDate().monthValue) {
            dayTextPaint.color = ContextCompat.getColor(context, R.color.black_300)
        } else {
            dayTextPaint.color = ContextCompat.getColor(context, R.color.gray_500)
        }

        // 한 자리수면 중앙정렬
        val textCenterOffset =
            if (selectedDayStr.length == 1) 0f else dayTextPaint.measureText(selectedDayStr) / 3
        // Expanded position: 3 dp from the cell's left edge, with the baseline one ascent below
        // the top padding plus 4 dp.
        val textX = offsetX + DisplayUtils.dpToPx(3f, context)
        val textY = offsetY - fontMetrics.ascent + padding.top + DisplayUtils.dpToPx(4f, context)

        // 접힌 상태일 때의 텍스트 X, Y
        val collapsedX =
            offsetX + dayWidth / 2 - dayTextPaint.textSize / 4 - textCenterOffset
        // Collapsed position: roughly centred in a cell of height `minHeight`. Two-digit numbers
        // are shifted left by a third of their measured width, and single digits get no shift.
        val collapsedY =
            offsetY + minHeight / 2 + dayTextPaint.textSize / 2

        // Clamped to 0–1 so the position never overshoots either end during a drag.
        val ratio = MathUtils.clamp(
            (weekHeight - minHeight).toFloat() / (maxHeight - minHeight),
            0f,
            1f
        )

        // The `when` has no else branch, so these three states must cover every `CalendarState`.
        val (finalX, finalY) = when (currentCalendarState) {
            CalendarState.EXPAND -> textX to textY
            CalendarState.COLLAPSE -> collapsedX to collapsedY
            CalendarState.DRAGGING -> {
                // DRAGGING 중에는 진행률만큼 보간
                val px = Interpolations.lerp(collapsedX, textX, ratio)
                val py = Interpolations.lerp(collapsedY, textY, ratio)
                px to py
            }
        }

        // 최종 (x, y)에 숫자 그림
        canvas.drawText(
            selectedDayStr,
            0,
            selectedDayStr.length,
            finalX,
            finalY,
            dayTextPaint
        )
    }

    /**
     * 회사 채용 일정 (동그란 점 + 회사명)
     * DayData.employments 리스트를 순회하면서 칸에 들어가는 만큼 그리고, 남은 개수를 표시
     */
    private fun drawEmployments(
        canvas: Canvas,
        dayData: DayData,
        offsetX: Float,
        offsetY: Float,
        padding: Padding
    ) {
        // The dot starts 1 dp right of the padded left edge, and each name is drawn 2 dp after its
        // dot.
        var textX = offsetX + padding.left + DisplayUtils.dpToPx(1f, context)  // 점 시작 X
        var textY = offsetY + padding.top           // 텍스트 Y
        // Rough character budget: cell width divided by text size. For example, 154 px cells and
        // 30 px text allow 5 characters, and longer names are cut to that length.
        val textLimit = dayWidth / titlePaint.textSize.toInt()   // 최대 출력 길이
        // The baseline of the first posting row sits below the day-number line plus 6 dp.
        var yHeight = textY - dayTextPaint.ascent() + dayTextPaint.textSize + DisplayUtils.dpToPx(6f, context)
        var dotWidth: Int
        // The bottom limit for posting rows is one row height below the padded top of the cell.
        // This local value shadows the `maxHeight` field.
        val maxHeight = textY + weekMeasureHeight

        var iterationPoint = 0
        // 리스트 회사 일정
        for ((i, empCompany) in dayData.employments.withIndex()) {
            // 채용 일정 하나씩 그리기
            // 채용 영역 넘엇는지 체크
            if (yHeight + DisplayUtils.dpToPx(2f, context) > maxHeight) {
                // 현재 채용 일정이 배열크기 - 현재 인덱스
                iterationPoint = dayData.employments.size - i
                // The count left over becomes the "+N" text. For example, 10 postings that stop at
                // index 3 show "+7".
                break
            }
            // 채용 회사명 점 위치
            val dotY: Float =
                yHeight - titlePaint.textSize / 5 + DisplayUtils.dpToPx(1f, context) / 2

            // 4 dp dot size, used for both width and height, so the oval is a circle.
            dotWidth = DisplayUtils.dpToPx(4)

            // 채용 일정에 따른 색상의 점 그리기
            drawCompanyDot(canvas, dotWidth, textX, dotY, dayData.calendar.time, empCompany)

            // 텍스트가 영역 초과 시 잘라주기
            val data = if (textLimit < empCompany.name.length) {
                // `textLimit` can be zero on very narrow cells, which leaves an empty name.
                empCompany.name.substring(0, textLimit)
            } else {
                empCompany.name
            }

            canvas.drawText(
                data,
                0,
                data.length,
                textX + dotWidth + DisplayUtils.dpToPx(2f, context),
                yHeight,
                titlePaint
            )

            // 다음 회사 일정 행
            yHeight += titlePaint.textSize + DisplayUtils.dpToPx(4f, context)
        }

        // 숨겨진 회사 일정 개수 표기
        if (iterationPoint > 0) {
            // Drawn only when at least one posting did not fit.
            val remains = "+$iterationPoint"
            val subTextWidth = subTextPaint.measureText(remains)

            // Right-aligns "+N" 4 dp inside the cell's right edge.
            textX += dayWidth - subTextWidth - DisplayUtils.dpToPx(4f, context)

            // 날짜 텍스트 높이 기준에서 2dp 위로 띄워 표시
            textY += dayTextPaint.textSize

            // The baseline sits at the day-number text size below the cell's padded top, minus 2
            // dp, so the count shares the top line with the day number.
            canvas.drawText(
                remains,
                textX,
                textY - DisplayUtils.dpToPx(2f, context),
                subTextPaint
            )
        }
    }

    /**
     * Outlines the whole cell width. Only the top and bottom padding are applied, so the left and
     * right sides are not inset.
     */
    private fun drawTodayBox(
        canvas: Canvas,
        offsetX: Float,
        offsetY: Float,
        padding: Padding,
        view: CalendarView,
        weekHeight: Int
    ) {
        // Height comes from the caller's row height, so the outline follows the row while
        // dragging.
        val box = RectF(
            offsetX,
            offsetY + padding.top,
            offsetX + view.dayWidth,
            offsetY + weekHeight - padding.bottom
        )
        canvas.drawRect(box, view.todayStrokePaint)
    }

    /**
     * Draws a filled rounded box and then an outline with the same 8 dp corner radius over it.
     */
    private fun drawSelectionBox(
        canvas: Canvas,
        offsetX: Float,
        padding: Padding,
        offsetY: Float,
        view: CalendarView,
        weekHeight: Int
    ) {
        // Inset by the divider width on all four sides, as passed in by `drawDays`.
        val fillBox = RectF(
            offsetX + padding.left,
            offsetY + padding.top,
            offsetX + view.dayWidth - padding.right,
            offsetY + weekHeight - padding.bottom
        )
        canvas.drawRoundRect(
            fillBox,
            DisplayUtils.dpToPx(8f, view.context),
            DisplayUtils.dpToPx(8f, view.context),
            view.selectionFillPaint
        )

        // Same rectangle as the fill; drawing the stroke second keeps the outline on top.
        val strokeBox = RectF(
            offsetX + padding.left,
            offsetY + padding.top,
            offsetX + view.dayWidth - padding.right,
            offsetY + weekHeight - padding.bottom
        )
        canvas.drawRoundRect(
            strokeBox,
            DisplayUtils.dpToPx(8f, view.context),
            DisplayUtils.dpToPx(8f, view.context),
            view.selectionStrokePaint
        )
    }

    /**
     * Draws one dot with a colour that depends on how the cell's date relates to the posting's
     * start and end.
     */
    private fun drawCompanyDot(
        canvas: Canvas,
        dotWidth: Int,
        dotX: Float,
        dotY: Float,
        day: Date,
        empCompany: MivaVio
    ) {
        val oval = RectF(dotX, dotY - dotWidth, dotX + dotWidth, dotY)
        try {
            // `resolveCompanyColor` throws when no type matches. The catch below then skips this
            // dot, but the company name is still drawn by the caller.
            circlePaint.color = resolveCompanyColor(day, empCompany)
            // Must follow the colour assignment, because setting a colour also resets the alpha.
            // This makes the dots fade together with the names.
            circlePaint.alpha = titlePaint.alpha
            canvas.drawOval(oval, circlePaint)
        } catch (e: Exception) {
            // Logs the failure and continues, so one bad posting does not stop the rest of the
            // grid from drawing.
            Logger.logException(e)
        }
    }

    /**
     * Full-width horizontal line at the given y, drawn with the divider stroke width.
     */
    private fun drawDivider(canvas: Canvas, offsetY: Float) {
        canvas.drawLine(0f, offsetY, measuredWidth.toFloat(), offsetY, dividerPaint)
    }

    /**
     * Compares local dates as ISO strings, so the time of day stored in either `Calendar` is
     * ignored.
     */
    private fun isSameDay(view: CalendarView, data: DayData): Boolean {
        return view.selectedDay.toLocalDate().toString() ==
                data.calendar.toLocalDate().toString()
    }

    // ----------------------------------------------------------------------------
    // Interaction / State
    // ----------------------------------------------------------------------------

    private fun handleTap(x: Float, y: Float): Boolean {
        // Edit-mode previews have no `CollapsingCalendarView` parent to notify.
        if (isInEditMode) return false

        // Uses the same row height and column width as `drawDays`, so a tap maps to the drawn
        // cell, apart from the divider offset at the top.
        val weekHeight = measuredHeight / monthDataManager.weekCount
        var offsetY = 0
        monthDataManager.getWeeks().forEach { week ->
            var offsetX = 0
            // 열별
            for (dayCount in 0 until 7) {
                val endX = offsetX + dayWidth

                // Both bounds are inclusive, so a point exactly on a shared edge matches the
                // earlier cell first.
                if (offsetX <= x.toInt() && x.toInt() <= endX
                    && offsetY <= y.toInt() && y.toInt() <= offsetY + weekHeight
                ) {
                    // The selection is stored before the parent is notified, so the redraw the
                    // toggle triggers already shows it.
                    selectedDay = week[dayCount].calendar
                    // 클릭 시 CollapsingCalendarView로 이벤트 전달
                    val parentView = parent as CollapsingCalendarView
                    // The callback collapses or expands the parent. This is the only place a click
                    // leads to a toggle; `selectDayInList` dispatches without one.
                    parentView.dispatchDayClick(week[dayCount]) {
                        refreshCollapsingView(parentView)
                    }
                    // Returning true consumes the UP event; a tap outside every cell returns
                    // false.
                    return true
                }
                offsetX += dayWidth
            }
            offsetY += weekHeight
        }
        return false
    }

    /**
     * Toggles the parent between its collapsed and expanded states.
     */
    private fun refreshCollapsingView(view: CollapsingCalendarView) {
        view.toggleCollapse() // 접힘/펼침
    }

    // ----------------------------------------------------------------------------
    // Public Methods
    // ----------------------------------------------------------------------------

    fun setCollapseHeights(minHeight: Int, maxHeight: Int) {
        // Converts whole-grid heights into per-row heights with the current week count. For
        // example, 300 and 1200 px over 5 weeks give 60 and 240.
        this.minHeight = minHeight / monthDataManager.weekCount
        this.maxHeight = maxHeight / monthDataManager.weekCount
    }

    /**
     * 달 전체 데이터를 새로 세팅
     */
    fun setMonth(baseMonth: YearMonth, monthData: List<DayData>) {
        // 주(7일) 단위로 나눈 행 수
        val currentRowCount = monthData.chunked(7).size
        // 만약 이전과 다른 주차 수면 새로 높이 세팅
        if (monthDataManager.weekCount != currentRowCount) {
            // Row heights are kept per row, so a 5-row month and a 6-row month need different
            // values. The parent's totals are divided by the new row count, for example 35 cells
            // give 5 rows and 42 give 6.
            val parentView = parent as CollapsingCalendarView
            setHeightRange(
                parentView.minHeight,
                parentView.maxHeight,
                currentRowCount
            )
        }

        // The model is updated before selecting and invalidating, so the next draw uses the new
        // weeks.
        monthDataManager.setCurrentMonth(baseMonth)
        monthDataManager.updateEmployments(monthData)

        // Also notifies the parent of the selection carried over into the new month.
        selectDayInList(monthData)  // 선택된 날짜 갱신
        invalidate()
    }

    /**
     * 기존에 선택된 날짜와 같은 일(day-of-month)이 새 달(list)에 있으면 그 날짜를 선택
     */
    private fun selectDayInList(dayList: List<DayData>) {
        // Only the day of month is kept. If the new month lacks that day, for example the 31st
        // moving to a 30-day month, nothing is selected or dispatched and `selectedDay` stays
        // unchanged.
        val curDay = selectedDay.toLocalDate().dayOfMonth
        for (day in dayList) {
            // 보고 있는 달에서 같은 day-of-month인 날짜를 선택
            if (curDay == day.calendar.toLocalDate().dayOfMonth &&
                day.currentMonth.monthValue == day.calendar.toLocalDate().monthValue
            ) {
                // Only cells that belong to the month being shown can match, so a leading or
                // trailing cell with the same day number is skipped.
                selectedDay = day.calendar
                val parentView = parent as CollapsingCalendarView
                parentView.dispatchDayClick(day)
                break
            }
        }
    }

    // ----------------------------------------------------------------------------
    // Private Helper Methods
    // ----------------------------------------------------------------------------

    /**
     * 미리보기용 샘플 데이터를 채움
     */
    private fun fillSampleData() {
        // Builds 31 days, each with 10 identical sample postings, so the layout preview shows both
        // the clipping and the "+N" counter.
        val sampleEmpty = mutableListOf<DayData>()
        for (dayCount in 1..31) {
            val companies = ArrayList<MivaVio>(10)
            for (c in 0 until 10) {
                // Each sample posting starts on its own day of the current month and ends now.
                val empl = MivaVio().apply {
                    name = "예시회사"
                    val startCal = Calendar.getInstance().apply {
                        set(Calendar.DATE, dayCount)
                    }
                    val endCal = Calendar.getInstance()
                    startTime = startCal.time
                    endTime = endCal.time
                }
                companies.add(empl)
            }

            // Copies `DayData.EMPTY` and replaces only the calendar and the postings.
            val data = DayData.EMPTY.copy(
                calendar = Calendar.getInstance().apply { set(Calendar.DATE, dayCount) },
                employments = companies
            )
            sampleEmpty.add(data)
        }
        // Called only from the constructors in edit mode, and `setCurrentMonth` is not called
        // here.
        monthDataManager.updateEmployments(sampleEmpty)
    }

    /**
     * (start/end) 일정에 따라 색상 결정
     */
    private fun resolveCompanyColor(
        day: Date,
        empCompany: MivaVio
    ): Int {
        // All three values are compared as ISO date strings, so times of day do not affect the
        // match.
        val dayStr = day.toLocalDate().toString()
        val startStr = empCompany.startTime.toLocalDate().toString()
        val endStr = empCompany.endTime.toLocalDate().toString()

        // Order decides ties. ALWAYS wins over everything. A posting whose start and end fall on
        // one date gets SAME, before START and END are checked.
        val recruitType = when {
            empCompany.recruitType == 1 -> RecruitType.ALWAYS
            startStr == endStr -> RecruitType.SAME
            dayStr == startStr -> RecruitType.START
            dayStr == endStr -> RecruitType.END
            else -> null
        }

        return when (recruitType) {
            RecruitType.START -> ContextCompat.getColor(context, R.color.orange_500)
            RecruitType.END -> ContextCompat.getColor(context, R.color.purple_500)
            RecruitType.SAME -> ContextCompat.getColor(context, R.color.green_500)
            RecruitType.ALWAYS -> ContextCompat.getColor(context, R.color.blue_300)
            // A posting that is not always-open and is shown on a day other than its start or end
            // lands here. `drawCompanyDot` catches the exception.
            null -> throw IllegalStateException("RecruitType이 옳바르지 않습니다.")
        }
    }

    /** 그리드 높이 범위 설정 (확장 vs 접힘) */
    fun setHeightRange(minHeight: Int, maxHeight: Int, weeks: Int) {
        // Same per-row division as `setCollapseHeights`, but with the row count passed in rather
        // than the model's current one.
        this.minHeight = minHeight / weeks
        this.maxHeight = maxHeight / weeks
    }

    /** 주 높이 */
    private val weekMeasureHeight: Int
        get() = measuredHeight / monthDataManager.weekCount

    /** 현재 캘린더 상태 (부모 CollapsingCalendarView 기준) */
    private val currentCalendarState: CalendarState
        get() = if (isInEditMode) CalendarState.EXPAND else (parent as CollapsingCalendarView).getState()
}
