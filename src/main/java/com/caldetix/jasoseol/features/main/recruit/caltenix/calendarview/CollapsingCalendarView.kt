package com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.model.model.DayData
import java.time.YearMonth
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * `CollapsingCalendarView`는 월간 달력 뷰를 접을 수 있는 커스텀 레이아웃입니다.
 * 드래그 시 달력 높이가 변하고, 손을 떼면 애니메이션으로 접히거나 펼쳐지는 구조를 제공합니다.
 *
 * ## 주요 기능
 * - 드래그 방향에 따라 달력 뷰를 접거나 펼침
 * - 최소/최대 높이를 계산하여 애니메이션 처리
 * - 월 변경 시 데이터 유효성에 따라 뷰 갱신 처리
 *
 * @see CalendarState 접힌 상태, 펼쳐진 상태, 드래그 상태를 나타냅니다.
 *
 * @param context 컨텍스트
 * @param attrs XML 속성을 담고 있는 AttributeSet
 * @param defStyleAttr 스타일 속성
 */
class CollapsingCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    // 상태 관련 변수
    private var currentState: CalendarState = CalendarState.EXPAND  // 현재 레이아웃 상태
    private var lastTouch: Pointer = Pointer(0f, 0f)  // 마지막 터치 좌표 (X, Y 분리된 객체)
    /**
     * These Int.MAX_VALUE placeholders hold until the first onMeasure replaces them.
     */
    private var currentHeight = Int.MAX_VALUE  // 현재 레이아웃의 높이 (애니메이션 중 사용)
    private var screenWidth = Int.MAX_VALUE // 화면의 최대 width
    var maxHeight = Int.MAX_VALUE // 레이아웃의 최대 높이 (펼쳐진 상태)
        private set
    var minHeight = Int.MAX_VALUE // 레이아웃의 최소 높이 (접힌 상태, 세로 모드는 최대 높이의 1/3, 가로 모드는 1/2)
        private set
    private var isAnimating: Boolean = false  // 애니메이션이 진행 중인지 여부
    private var heightAnimator: ValueAnimator? = null  // 높이 변경 애니메이터
    private var velocityTracker: VelocityTracker? = null  // 터치 이벤트 속도 추적기

    private var smoothedDragDistance: Float = 0f // 스무딩된 드래그 거리
    private val viewConfiguration: ViewConfiguration =
        ViewConfiguration.get(context)
    private val touchSlop: Int = viewConfiguration.scaledTouchSlop  // 최소 스와이프 거리
    private val minFlingVelocity: Int =
        viewConfiguration.scaledMinimumFlingVelocity  // 최소 플링 속도
    private val maxFlingVelocity: Int = viewConfiguration.scaledMaximumFlingVelocity
    private var needsMeasure = AtomicBoolean(true)  // 측정 필요 여부 (스레드 안전)

    companion object {
        private const val ANIMATION_DURATION: Long = 300L  // 애니메이션 지속시간 (밀리초)
        private const val DRAG_FACTOR: Float = 0.3f // 드래그 감도 계수 (낮을수록 느리게 반응)
        private const val SMOOTHING_FACTOR: Float = 0.1f // 속도 스무딩 계수
        private const val SNAP_THRESHOLD: Float = 0.5f // 자동 스냅을 위한 임계값 (50%)

        /**
         * 높이 애니메이션을 업데이트하고 관련 상태를 변경합니다.
         * 
         * 애니메이션 진행 중 현재 높이를 업데이트하고 레이아웃을 다시 요청합니다.
         * 
         * @param animator 높이 값을 제공하는 애니메이터
         */
        private fun CollapsingCalendarView.updateHeightFromAnimator(animator: ValueAnimator) {
            if (isAnimating.not()) {
                isAnimating = true
            }
            // Every frame marks DRAGGING. onAnimationEnd then resolves the final state from the
            // end height.
            currentState = CalendarState.DRAGGING
            currentHeight = animator.animatedValue as Int
            requestLayout()
        }

        /**
         * 지정된 월 데이터를 CalendarView에 설정합니다.
         * 
         * UI 스레드에서 지연 실행하여 부드러운 전환을 제공합니다.
         * 
         * @param yearMonth 설정할 월 정보
         * @param days 해당 월의 일별 데이터
         */
        private fun CollapsingCalendarView.scheduleMonthData(
            yearMonth: YearMonth,
            days: List<DayData>,
        ) {
            // This runs 300 ms after the expand animation has already ended, so the new month
            // appears only after a pause at full height.
            postDelayed({
                calendarView.setMonth(yearMonth, days)
            }, 300L)
        }
    }

    /**
     * 현재 CollapsingCalendarView의 상태를 반환합니다.
     *
     * @return `CalendarState` (EXPAND, COLLAPSE, DRAGGING)
     */
    fun getState(): CalendarState = currentState

    // 기본 멤버 변수 초기화
    private lateinit var calendarView: CalendarView // 실제 내용을 담고 있는 자식 뷰 (CalendarView)
    private var selectedDate = Calendar.getInstance()  // 초기 선택 날짜는 오늘
    private var dragFactor = DRAG_FACTOR  // 드래그 감도 계수
    private var smoothingFactor = SMOOTHING_FACTOR  // 속도 스무딩 계수
    private var snapThreshold = SNAP_THRESHOLD
    private var onDayClickListener: ((DayData, () -> Unit) -> Unit)? = null

    init {
        screenWidth = getScreenWidth()
        // maxHeight is still the placeholder here. The real height comes from onMeasure.
        currentHeight = maxHeight
    }

    /**
     * 화면의 너비를 px 단위로 가져옵니다.
     */
    private fun getScreenWidth(): Int = DisplayUtils.getActivity(context).getUsableScreenWidth()

    /**
     * 부드러운 높이 애니메이션을 수행하는 함수.
     *
     * @param start 시작 높이 (px)
     * @param end 목표 높이 (px)
     * @param callback 애니메이션 종료 후 실행할 콜백
     */
    private fun animateHeight(start: Int, end: Int, callback: () -> Unit = {}) {
        // Once an animation has produced a frame, further requests are dropped. Their callback
        // never runs.
        if (heightAnimator != null && isAnimating) {
            return
        }

        heightAnimator = ValueAnimator.ofInt(start, end).apply {
            interpolator = DecelerateInterpolator()  // 감속 보간기 설정
            duration = ANIMATION_DURATION  // 애니메이션 지속 시간 설정
            addUpdateListener { animator ->
                updateHeightFromAnimator(animator)  // 업데이트 함수에 위임
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    // 애니메이션 완료 후 상태 업데이트
                    currentState = when (currentHeight) {
                        maxHeight -> CalendarState.EXPAND
                        minHeight -> CalendarState.COLLAPSE
                        else -> getState() // 중간 위치에서 멈춘 경우 현재 상태 유지
                    }

                    // This is cleared before the callback, so a callback that starts another
                    // animation is not rejected.
                    heightAnimator = null  // 애니메이션 객체 초기화
                    callback.invoke()  // 애니메이션 종료 후 콜백 실행
                }
            })
            start()
        }
    }

    /**
     * 현재 기기의 방향이 세로 모드인지 확인합니다.
     * 
     * @return 세로 모드이면 true, 가로 모드이면 false
     */
    private fun isPortrait(): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * 캘린더 뷰를 접는 함수입니다.
     * 이미 접힌 상태면 캘린더 뷰를 다시 그리고, 그렇지 않으면 축소 애니메이션을 실행합니다.
     */
    fun toggleCollapse() {
        if (currentState == CalendarState.COLLAPSE) {
            // Already collapsed, so only a redraw is done.
            calendarView.invalidate()
        } else {
            animateHeight(currentHeight, minHeight)
        }
    }

    /**
     * 설정 변경 시 호출 (예: 화면 회전, 다크모드 변경 등)
     * 화면 크기가 변화하면 재측정이 필요할 수 있으므로 needsMeasure를 true로 변경하고 다시 레이아웃 요청 수행.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Sets the flag only if it was cleared. If it is already pending, it stays set.
        needsMeasure.compareAndSet(false, true)
        requestLayout()
    }

    /**
     * 뷰가 윈도우에서 분리될 때 호출됩니다.
     * 사용 중이던 리소스를 정리합니다.
     * VelocityTracker 객체를 해제하고 애니메이션을 취소하여 리소스 누수를 방지합니다.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        velocityTracker?.recycle()
        velocityTracker = null
        // cancel() also delivers onAnimationEnd, which resets isAnimating and runs the pending
        // callback.
        heightAnimator?.cancel()
        heightAnimator = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        (findViewById<CalendarView>(R.id.calendarView)).also {
            // The initial date is handed to the child on inflate; a restored one in
            // onRestoreInstanceState.
            it.selectedDay = selectedDate
        }.also {
            calendarView = it
        }
    }

    /**
     * 터치 이벤트를 가로채 처리할지 결정하는 메소드입니다.
     *
     * 내부 자식 뷰로 전달되어야 하는 터치 이벤트를 가로채어 직접 처리할지 결정합니다.
     * 주요 역할은 다음과 같습니다:
     * 1. 드래그 제스처를 감지하고 가로채어 처리: 사용자의 수직 드래그 동작을 감지하여 축소/확장 제스처를 처리합니다.
     * 2. 터치 속도 추적 초기화: 드래그 동작의 속도를 추정하기 위한 VelocityTracker를 생성합니다.
     * 3. 드래그 상태 관리: 상태 전이(상태 전환)를 결정하고 상태 업데이트를 담당합니다.
     *
     * ## 동작 흐름
     * ```
     * VelocityTracker가 없으면 생성
     * ↓
     * 터치 다운 시 → 터치 위치 저장 및 속도 추적 시작
     * ↓
     * 터치 무브 시 → 드래그 방향과 현재 상태를 기반으로 가로채기 여부 결정
     * 이동 거리 필터링 → 적합한 드래그 시작 판단
     * ↓
     * 터치 업/취소 시 → 드래그 중이 아니면 VelocityTracker 정리 및 리소스 해제
     * ```
     *
     * 가로채기가 결정되면 onTouchEvent()로 이벤트가 전달되어 실제 드래그 처리가 이루어집니다.
     *
     * @param event 터치 이벤트 (내부 자식 뷰로 전달될 이벤트)
     * @return true면 자식 뷰로 전달되지 않고 현재 뷰가 직접 처리함
     *
     * @see onTouchEvent 실제 드래그된 이벤트를 처리하는 메소드
     * @see VelocityTracker 터치 속도를 추적하는 클래스
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // 이벤트가 없는 경우 가로채지 않음
        if (event == null) return false
        // VelocityTracker 생성
        // 터치 이벤트의 속도를 추적하기 위해 VelocityTracker를 초기화합니다.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }

        // 이벤트 액션별 처리
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 터치 다운 이벤트 처리
                // 마지막 터치 위치 저장 (X, Y 분리된 객체)
                lastTouch = lastTouch.copy(x = event.rawX, y = event.rawY)
                // 속도 추적 시작
                velocityTracker?.addMovement(event)
                // 가로채지 않고 자식 뷰로 전달
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                // lastTouch is not updated while intercepting, so dy is the total distance since
                // DOWN and the slop is measured from the down point.
                velocityTracker?.addMovement(event)
                // 수직 이동 거리 계산
                val dy = event.rawY - lastTouch.y

                // 터치 슬롭(최소 움직임)을 초과하는 경우에만 처리
                if (abs(dy) > touchSlop) {
                    when (currentState) {
                        CalendarState.EXPAND -> {
                            // 확장 상태에서는 상향 스와이프일 때만 접기 시작
                            if (dy >= 0) return false
                        }

                        CalendarState.COLLAPSE -> {
                            // 축소 상태에서는 하향 스와이프일 때만 펼치기 시작
                            if (dy <= 0) return false
                        }

                        CalendarState.DRAGGING -> {}
                    }
                    // Set before returning true, so onTouchEvent lets both directions through for
                    // the rest of the gesture.
                    currentState = CalendarState.DRAGGING
                    // 조건이 충족되면 현재 뷰에서 터치 이벤트 처리
                    return true
                }
                // 슬롭 미만 이동은 무시
                return false
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
                -> {
                // 드래그 상태일 때는 현재 뷰에서 처리
                if (currentState == CalendarState.DRAGGING) {
                    // The tracker is kept so onTouchEvent can compute the fling velocity on this
                    // same event.
                    return true
                }
                // 드래그 상태가 아니면 리소스 해제
                velocityTracker?.recycle()
                velocityTracker = null
                // 자식 뷰로 전달
                return false
            }
        }
        return false
    }

    /**
     * 자식 뷰들을 레이아웃에 배치합니다.
     * 모든 자식은 좌우로 부모 영역을 채우고, 상단부터 현재 높이까지 배치됩니다.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 뷰 계층의 모든 자식 뷰에 대해 레이아웃 위치와 크기 지정
        (0 until childCount).forEach { index ->
            val child = getChildAt(index)
            // Every child is placed from the top edge and cut to the current height.
            child.layout(0, 0, right - left, currentHeight)
        }
    }

    /**
     * 레이아웃 크기를 측정합니다.
     * 최초 측정 시 또는 구성 변경 후에는 측정된 높이를 최대 높이로 삼아
     * 최소 높이와 현재 높이를 다시 계산하고 `calendarView`에 전달합니다.
     * 너비는 화면 너비로, 높이는 현재 높이로 고정합니다.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measurement runs first so that measuredHeight can become maxHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 최초 측정 시 또는 구성 변경 시 높이 계산
        if (needsMeasure.compareAndSet(true, false)) {
            screenWidth = getScreenWidth()

            // 측정된 높이를 최대 높이로 사용
            maxHeight = measuredHeight
            // Integer division. Example: 900 px gives 300 in portrait and 450 in landscape.
            minHeight = if (isPortrait()) maxHeight / 3 else maxHeight / 2
            // 현재 상태에 따라 높이 재조정
            currentHeight = when (currentState) {
                CalendarState.EXPAND -> maxHeight
                CalendarState.COLLAPSE -> minHeight
                // A mid-drag height is kept, not snapped to either end.
                CalendarState.DRAGGING -> currentHeight
            }

            // 자식 뷰에 접힘 관련 정보 전달
            calendarView.also {
                it.setCollapseHeights(minHeight, maxHeight)
            }
        }
        // 자식 뷰의 높이 측정 및 설정
        measureChild(
            getChildAt(0),
            MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY)
        )

        // 최종 측정 결과 설정
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(currentHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * 사용자의 터치 이벤트를 처리하여 달력 접기/펼치기 동작을 구현합니다.
     *
     * VelocityTracker가 없으면 초기화하고 현재 터치 위치를 저장합니다.
     * 터치 무브 시 드래그 방향과 거리를 계산하여 레이아웃 높이를 조정합니다.
     * 터치 업/캔슬 시 드래그 중이었다면 속도와 위치에 따라 특정 높이로 애니메이션합니다.
     *
     * 상단에서 하단으로의 드래그(하향): 달력이 펼쳐집니다
     * 하단에서 상단으로의 드래그(상향): 달력이 접힙니다
     *
     * 애니메이션 조건:
     * 1. 터치 종료 시 플링 속도가 충분하면 그 방향으로, 아니면 현재 높이가 50%를 넘으면 펼치고 아니면 접음
     * 2. 터치 이벤트 중 자동 애니메이션은 발생하지 않음 (드래그 모드 유지)
     *
     * @param event 터치 이벤트 정보
     * @return 이벤트 처리 여부 (true: 처리함, false: 처리하지 않음)
     * @see animateHeight
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        // All events are consumed and ignored while the height animates, so a drag cannot fight
        // the animator.
        if (isAnimating) return true

        // 초기 VelocityTracker 설정 (ACTION_DOWN이 아닌 MOVE에서 시작된 경우)
        if (velocityTracker == null) {
            // When no tracker exists, it and lastTouch are seeded from this event, so the first dy
            // is 0.
            velocityTracker = VelocityTracker.obtain()
            velocityTracker?.addMovement(event)
            lastTouch = lastTouch.copy(x = event.rawX, y = event.rawY)
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> return true

            MotionEvent.ACTION_MOVE -> {
                // 수직 이동 거리 계산 (양수: 하향, 음수: 상향)
                val dy = event.rawY - lastTouch.y

                // 현재 상태에 따른 드래그 조건 확인
                val canDrag = when (currentState) {
                    CalendarState.EXPAND -> dy < 0  // 펼쳐진 상태에서는 상향 스와이프만 허용
                    CalendarState.COLLAPSE -> dy > 0  // 접힌 상태에서는 하향 스와이프만 허용
                    else -> true  // DRAGGING 상태에서는 모두 허용
                }

                // 유효하지 않은 드래그 방향은 무시
                if (!canDrag) {
                    // A move in the blocked direction is still consumed, so it does not reach the
                    // children.
                    return true
                }

                // 드래그 상태 시작 설정
                velocityTracker?.addMovement(event)
                val absoluteDy = abs(dy)
                // Any move that changes the height puts the view in DRAGGING.
                if (currentState != CalendarState.DRAGGING) {
                    currentState = CalendarState.DRAGGING
                }
                // Exponential smoothing: 90% of this move plus 10% of the previous value. Example:
                // absoluteDy 20 and previous 10 give 19, and dragAmount is then 19 × 0.3 = 5.7.
                // The height changes by 5 px after truncation.
                smoothedDragDistance = absoluteDy * (1 - smoothingFactor) +
                        smoothedDragDistance * smoothingFactor
                val dragAmount = smoothedDragDistance * dragFactor
                // 높이 계산
                currentHeight = if (event.rawY - lastTouch.y > 0) {
                    // 하향 스와이프: 높이 증가
                    min(maxHeight, (currentHeight + dragAmount).toInt())
                } else {
                    // 상향 스와이프: 높이 감소
                    max(minHeight, (currentHeight - dragAmount).toInt())
                }
                // 현재 터치 위치 업데이트
                lastTouch = lastTouch.copy(x = event.rawX, y = event.rawY)
                // 레이아웃 업데이트 요청
                requestLayout()
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
                -> {
                // 드래그 상태가 아니면 속도 추적기만 정리
                if (currentState != CalendarState.DRAGGING) {
                    // A touch that never became a drag ends without any height change.
                    velocityTracker?.recycle()
                    velocityTracker = null
                    return true
                }
                // The final event is added so the velocity includes the release point.
                velocityTracker?.addMovement(event)
                velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())

                val velocityY = velocityTracker?.yVelocity ?: 0f
                // Fraction of the way from collapsed to expanded. Example: min 300, max 900,
                // current 660 gives 360 / 600 = 0.6, which is above 0.5, so it expands. A zero
                // span gives NaN or infinity. NaN fails the comparison and snaps to minHeight.
                val expandThreshold =
                    (currentHeight - minHeight).toFloat() / (maxHeight - minHeight)

                // The velocity is in px per second and capped at maxFlingVelocity. A positive
                // value means the finger moved down, so a fast downward fling expands regardless
                // of position.
                val targetHeight = if (abs(velocityY) > minFlingVelocity) {
                    if (velocityY > 0) maxHeight else minHeight
                } else {
                    if (expandThreshold > snapThreshold) maxHeight else minHeight
                }

                animateHeight(currentHeight, targetHeight)

                velocityTracker?.recycle()
                velocityTracker = null
                return true
            }
        }
        // 기본 터치 처리 호출
        return super.onTouchEvent(event)
    }

    /**
     * `CollapsingCalendarView`의 상태를 저장합니다.
     * 회전 등의 상태 변화 발생 시 현재 선택 된 날짜를 Parcelable 형태로 저장합니다.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val identity = SavedState(superState)

        // 선택 된 날짜를 저장합니다.
        identity.selectedDate = calendarView.selectedDay
        return identity
    }

    /**
     * `CollapsingCalendarView`의 상태를 복원합니다.
     * 회전 등의 원인으로 발생한 상태 Recreate 시 저장 했던 날짜 정보를 복원합니다.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // 선택 된 날짜를 복원합니다
        selectedDate = state.selectedDate ?: selectedDate
        calendarView.selectedDay = selectedDate
    }

    /**
     * Custom 저장 상태
     * 현재 선택 되어있는 날짜를 저장하는 Parcelable 구현
     */
    private class SavedState : BaseSavedState {
        /**
         * Android looks up Parcelable creators by the name CREATOR. ClassLoaderCreator lets the
         * loader reach readValue.
         */
        companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState =
                SavedState(source, loader)

            override fun createFromParcel(source: Parcel): SavedState =
                createFromParcel(source, null)

            override fun newArray(size: Int): Array<SavedState?> =
                arrayOfNulls(size)
        }

        var selectedDate: Calendar? = null

        constructor(superState: Parcelable?) : super(superState)
        private constructor(source: Parcel?, loader: ClassLoader?) : super(source, loader) {
            // The value is read back in the order writeToParcel wrote it, right after the super
            // state.
            selectedDate = source?.readValue(loader) as Calendar
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Calendar is Serializable, so writeValue stores it that way.
            out.writeValue(selectedDate)
        }
    }

    /**
     * 캘린더의 특정 날짜 클릭을 등록된 리스너에 전달합니다.
     *
     * @param dayData 클릭된 날짜의 데이터입니다.
     * @param callback 리스너에 함께 전달되는 콜백입니다.
     */
    fun dispatchDayClick(dayData: DayData, callback: () -> Unit = {}) {
        onDayClickListener?.invoke(dayData, callback)
    }

    /**
     * 주어진 `MotionEvent`가 무시된 상태인지 확인합니다.
     * `onTouchEvent(event)`가 `false`를 반환하면, 이벤트가 처리되지 않았다고 판단합니다.
     *
     * @param event 터치 이벤트 객체
     * @return 이벤트가 `CollapsingCalendarView`에 의해 처리되지 않은 경우 `true`를 반환합니다.
     *         이벤트가 `null`인 경우에는 `false`를 반환합니다.
     */
    fun isTouchIgnored(event: MotionEvent?): Boolean {
        // This calls onTouchEvent directly, so checking an event also moves the height, state and
        // tracker.
        return event?.let { !onTouchEvent(event) } ?: false
    }

    /**
     * 캘린더에서 날짜를 클릭했을 때 실행되는 리스너를 설정합니다.
     * 이벤트 헨들러는 오직 1개만 설정 할 수 있습니다.
     *
     * @param listener 클릭된 날짜와 복귀 콜백을 처리하는 람다 함수입니다.
     */
    fun setOnClickedDayListener(listener: (DayData, () -> Unit) -> Unit) {
        onDayClickListener = listener
    }

    /**
     * 새로운 월 데이터를 처리하는 메소드입니다.
     * 1. [CalendarView.monthDataManager]가 데이터를 보관 중이라면 리로딩을 하지 않습니다.
     * 2. 새로 진입한 데이터는 무조건 전부 교체합니다. 접힌 상태라면 먼저 펼친 뒤 교체합니다.
     * @param yearMonth 연월 데이터입니다.
     * @param days 연월의 하루 데이터 입니다.
     */
    fun updateMonth(
        yearMonth: YearMonth,
        days: List<DayData>
    ) {
        // Data already held by the manager is not set again.
        if (calendarView.monthDataManager.isSameDays(days)) return
        when (currentState) {
            // While collapsed, the view first expands, and the month is set only after the
            // animation ends.
            CalendarState.COLLAPSE -> animateHeight(currentHeight, maxHeight) {
                scheduleMonthData(yearMonth, days)
            }
            else -> calendarView.setMonth(yearMonth, days)
        }
    }
}
