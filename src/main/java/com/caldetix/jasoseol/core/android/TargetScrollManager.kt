package com.caldetix.jasoseol.core.android

import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.channels.Channel
import logging.Logger
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * 특정 View에 대한 스크롤 변화를 감지하고 대상 하위 Views 값을 전달
 *
 * @param rootViewWeakReference 스크롤 변화를 감지할 최상위 View `setOnScrollChangeListener`를 통해 등록
 * ViewGroup 의 자식 중 [targetViewWeakReferences]에 해당하는 항목을 감지
 * @param targetViewWeakReferences [rootViewWeakReference]에 스크롤 변화가 발생했을 때 감지할 하위 Views
 * @property scrolledIdChannel 스크롤이 멈춘 후 새로 보여진 View의 id를 전달하는 채널
 */
class TargetScrollManager(
  private val rootViewWeakReference: WeakReference<ViewGroup>,
  private val targetViewWeakReferences: List<WeakReference<View>>,
) : View.OnScrollChangeListener {

  /**
   * Stays an empty Rect if the root is gone or the activity lookup fails. An empty rect intersects
   * nothing, so no ids are ever reported.
   */
  private var screenBounds = Rect()

  /**
   * Conflated, so a slow collector sees only the latest id. Several ids sent in one IDLE pass may
   * collapse to the last one.
   */
  val scrolledIdChannel = Channel<Int>(Channel.CONFLATED)

  /**
   * Holds the ids visible at the previous IDLE. A view is reported again only after it was absent
   * from the visible set at some IDLE.
   */
  private val reportedIds = mutableSetOf<Int>()

  private val scrollTracker = ScrollStateTracker { state, direction ->
    onScrollStateChanged(state, direction)
  }

  private fun onScrollStateChanged(state: ScrollState, direction: ScrollDirection) {
    when (state) {
      ScrollState.DRAGGING -> {
      }

      ScrollState.IDLE -> {
        // Case. 스크롤 발생 후 스크롤이 멈춘 상태
        val visibleIds = collectVisibleIds()

        // Clearing on an empty visible set means every target reports again when it reappears.
        if (visibleIds.isEmpty()) {
          // Case. 보여지는 항목이 없는 경우
          reportedIds.clear()
        } else {
          // Case. 보여지는 항목이 있는 경우,
          // Step1. 보여지는 항목
          val targetIds = visibleIds
            .minus(reportedIds) // 2-1. 이전에 보여지지 않았던 항목
            .filter { visibleIds.contains(it) } // 2-2. 현재 보여지는 항목만
          // Step2. 보여지는 항목을 채널로 전파
          targetIds.forEach { id ->
            scrolledIdChannel.trySend(id)
          }
          // Step3. 이전 항목 저장
          reportedIds.replaceAllSet(visibleIds)
        }
      }
    }
  }

  private fun collectVisibleIds(): Set<Int> {
    return targetViewWeakReferences
      .mapNotNull { wr ->
        wr.get()
          ?.takeIf { isViewVisible(it) }
          ?.id
      }
      .toSet()
  }

  /**
   * Only the view's own visibility flag and its on-screen rect are checked. Any partial overlap
   * with the window bounds counts as visible.
   */
  private fun isViewVisible(view: View): Boolean {
    val screenRect = screenBounds
    return if (view.visibility == View.VISIBLE) {
      val viewLocation = IntArray(2)
      view.getLocationOnScreen(viewLocation)
      val rect = Rect(
        viewLocation[0], viewLocation[1],
        viewLocation[0] + view.width, viewLocation[1] + view.height
      )
      Rect.intersects(screenRect, rect)
    } else false
  }


  /**
   * On API 30+ the bounds are the current window bounds. Before that they are the display size
   * starting at the origin.
   */
  init {
    val root = rootViewWeakReference.get()
    root?.setOnScrollChangeListener(this)
    if (root != null) {
      try {
        val activity = root.context.findActivity()
        screenBounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          activity.windowManager.currentWindowMetrics.bounds
        } else {
          val dm = DisplayMetrics()
          @Suppress("DEPRECATION")
          activity.windowManager.defaultDisplay.getMetrics(dm)
          Rect(0, 0, dm.widthPixels, dm.heightPixels)
        }
      } catch (e: Exception) {
        Logger.log(e)
      }
    }
  }

  fun release() {
    val root = rootViewWeakReference.get()
    root?.setOnScrollChangeListener(null)
    // The scroll listener is removed first, so no later event reaches the cancelled channel.
    // Collectors of the channel end here.
    scrolledIdChannel.cancel()
    scrollTracker.release()
    reportedIds.clear()
  }

  /**
   * Only the vertical offset is tracked, so horizontal scrolling never changes state.
   */
  override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    scrollTracker.onScrollPositionChanged(scrollY)
  }

  /**
   * IDLE is reached in two ways: three consecutive events with no y change, or 100 ms with no
   * event at all through the delayed check.
   */
  private class ScrollStateTracker(
    private var onStateChangedListener: ((ScrollState, ScrollDirection) -> Unit)?
  ) {
    private val handler = Handler(Looper.getMainLooper())
    private var idleRunnable: Runnable? = null
    private var lastScrollY = 0
    private var lastEventTime = 0L
    private var scrollState = ScrollState.IDLE // 스크롤 상태 (DRAGGING or IDLE)
    private var scrollDirection = ScrollDirection.NONE // 스크롤 방향 (UP or DOWN)
    private var scrollStartY = 0               // 스크롤 시작 위치 기록
    private var idleCounter = 0                // IDLE 상태 지속 횟수를 추적하는 카운터

    private fun cancelIdleCheck() {
      idleRunnable?.let {
        handler.removeCallbacks(it)
        idleRunnable = null
      }
    }

    private fun setScrollState(newState: ScrollState, newDirection: ScrollDirection) {
      // IDLE notifies only on a transition. DRAGGING with a direction re-notifies even when the
      // state is already DRAGGING.
      if (scrollState != newState || (newState == ScrollState.DRAGGING && newDirection != ScrollDirection.NONE)) {
        scrollState = newState
        onStateChangedListener?.invoke(newState, newDirection)
      }
    }

    private fun scheduleIdleCheck() {
      idleRunnable = Runnable { checkIdle() }
      // intervalMillis 만큼 지연 후 checkIdle() 실행
      handler.postDelayed(idleRunnable!!, intervalMillis)
    }

    private fun checkIdle() {
      // 마지막 스크롤 이벤트 이후 intervalMillis 동안 이벤트가 없으면 IDLE 상태
      if (System.currentTimeMillis() - lastEventTime >= intervalMillis) {
        setScrollState(
          ScrollState.IDLE, // 상태 변경
          // 마지막 스크롤 방향 기준으로 IDLE 상태 방향 결정
          if (lastScrollY > scrollStartY) ScrollDirection.DOWN
          else if (lastScrollY < scrollStartY) ScrollDirection.UP
          else ScrollDirection.NONE
        )
      }
    }

    /**
     * Cancels any pending idle check and drops the listener, so later callbacks notify nothing.
     */
    fun release() {
      cancelIdleCheck()
      onStateChangedListener = null
    }

    fun onScrollPositionChanged(scrollY: Int) {
      val now = System.currentTimeMillis()
      // dy compares to the previous event, not the start position. The first call compares to 0.
      val dy = abs(scrollY - lastScrollY)

      // Case 1: IDLE 상태에서 스크롤이 시작된 경우 (드래그 시작)
      if (scrollState == ScrollState.IDLE && dy > 0) {
        scrollStartY = lastScrollY // 현재 스크롤 위치를 시작점으로 기록
        scrollDirection = ScrollDirection.NONE // 방향은 아직 NONE
        // 상태를 DRAGGING으로 변경 (방향은 NONE)
        setScrollState(ScrollState.DRAGGING, scrollDirection)
        idleCounter = 0
      }

      // Case 2: 현재 DRAGGING 상태이고 스크롤이 발생한 경우 (방향 변경 감지)
      if (scrollState == ScrollState.DRAGGING && dy > 0) {
        // 현재 스크롤 위치(scrollY)와 이전 스크롤 위치(lastScrollY) 비교하여 방향 결정
        val newDirection = when {
          scrollY > lastScrollY -> ScrollDirection.DOWN // 아래로 스크롤 (콘텐츠는 위로 이동)
          scrollY < lastScrollY -> ScrollDirection.UP   // 위로 스크롤 (콘텐츠는 아래로 이동)
          else -> scrollDirection // 위치 변화 없거나 방향 판단 불가 시 이전 방향 유지
        }
        // 방향이 이전과 달라졌을 경우에만 상태 업데이트
        if (newDirection != scrollDirection) {
          scrollDirection = newDirection
          setScrollState(ScrollState.DRAGGING, scrollDirection) // 상태는 유지하되 방향 정보 업데이트
        }
      }

      // Case 3: 스크롤 이벤트 발생 빈도 기반 IDLE 상태 감지 (dy == 0인 경우 카운트)
      if (dy <= 0) {
        idleCounter++
        val idleThreshold = 3
        // 특정 횟수(idleThreshold) 이상 연속되고, 현재 IDLE 상태가 아닐 때 IDLE로 전환
        if (idleCounter >= idleThreshold && scrollState != ScrollState.IDLE) {
          // IDLE 상태 방향 결정 (시작 위치 기준)
          val idleDirection = when {
            scrollY > scrollStartY -> ScrollDirection.DOWN
            scrollY < scrollStartY -> ScrollDirection.UP
            else -> ScrollDirection.NONE
          }
          setScrollState(ScrollState.IDLE, idleDirection) // IDLE 상태로 변경
        }
      } else {
        idleCounter = 0
        if (scrollState == ScrollState.IDLE) {
          scrollStartY = lastScrollY
          scrollDirection = ScrollDirection.NONE
          setScrollState(ScrollState.DRAGGING, scrollDirection)
        }
      }

      // 주기적(intervalMillis) IDLE 상태 확인을 위해 기존 예약 취소 후 다시 예약
      cancelIdleCheck()
      // Rescheduling after every event means checkIdle fires only 100 ms after the last event.
      scheduleIdleCheck()

      // 현재 스크롤 위치와 시간 업데이트
      lastScrollY = scrollY
      lastEventTime = now
    }

    companion object {
      private const val intervalMillis = 100L // 100ms
    }
  }

  private enum class ScrollState {
    IDLE, DRAGGING
  }

  /**
   * 스크롤 방향을 나타내는 열거형
   *
   * 모든 스크롤 방향을 추상화 UP - 화면 상단 방향, DOWN - 화면 하단 방향
   */
  private enum class ScrollDirection {
    UP, DOWN, NONE
  }
}
