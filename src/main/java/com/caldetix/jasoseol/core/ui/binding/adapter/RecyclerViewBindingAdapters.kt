/*
 * Data binding adapters let layout XML configure a RecyclerView: scroll and touch listeners,
 * layout manager, item decoration, adapter, list data and scroll position. Most flag-driven
 * adapters return early when the flag is false and otherwise add a new listener on every call, so
 * rebinding to true stacks listeners. Only scrollLogEvent swaps out its previous listener. The
 * adapters that read adapter or layoutManager use whatever is set at call time, so they need
 * setupRecyclerView or code to have installed those first.
 */
@file:JvmName("RecyclerViewBindingAdapters")

package com.caldetix.jasoseol.core.ui.binding.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.ui.R
import com.caldetix.jasoseol.core.ui.base.BaseDiffUtilListAdapter
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import recyclerview.SwipeDirectionListener

@BindingAdapter("addScrollListener")
fun RecyclerView.bindScrollListener(scrollListener: RecyclerView.OnScrollListener) {
    addOnScrollListener(scrollListener)
}

@BindingAdapter("scrollLogEvent")
fun RecyclerView.bindScrollLogEvent(logEvent: () -> Unit) {
    // The logger is installed only when the current layout manager is a LinearLayoutManager (or a
    // subclass); otherwise nothing is added or removed.
    if (layoutManager is LinearLayoutManager) {
        val scrollLogger = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires once per drag start. A fling after release moves to SETTLING and does not
                // log again.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    logEvent.invoke()
                }
            }
        }
        // trackListener stores the new listener in a view tag under this id and returns the
        // previous one, so rebinding replaces the logger instead of stacking it.
        val old = ListenerUtil.trackListener(this, scrollLogger, R.id.addScrollListener)
        if (old != null) {
            removeOnScrollListener(old)
        }
        addOnScrollListener(scrollLogger)
    }
}

@BindingAdapter("allowItemNestedScroll")
fun RecyclerView.setAllowItemNestedScroll(allowItemNestedScroll: Boolean) {
    if (allowItemNestedScroll.not()) return
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // ACTION_DOWN 시점에 부모가 이벤트를 가로채지 않도록 요청
            if (e.action == MotionEvent.ACTION_DOWN) {
                // Claims the whole gesture from the parent at touch-down. Returning false still
                // lets RecyclerView process the touch normally.
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
}

@SuppressLint("ClickableViewAccessibility")
@BindingAdapter("allowNestedScroll")
fun RecyclerView.setAllowNestedScroll(allowNestedScroll: Boolean) {
    if (!allowNestedScroll) return
    // Returning false keeps RecyclerView's own touch handling. Every action except UP, including
    // CANCEL, keeps the parent blocked; only UP releases it.
    setOnTouchListener { v, event ->
        if (v.id == id){
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // 滑动结束后允许父View获取触摸事件
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                else -> parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        false
    }
}

@BindingAdapter("setEnforceSingleScrollDirection")
fun RecyclerView.setSingleScrollDirection(enable: Boolean) {
    if (enable.not()) return
    // One instance is registered both as an item-touch listener and as a scroll listener, so it
    // receives touch events and scroll-state changes together.
    val listener = SwipeDirectionListener()
    addOnItemTouchListener(listener)
    addOnScrollListener(listener)
}

/**
 * This adapter has no enable flag, so the listener is added whenever the attribute is bound.
 */
@BindingAdapter("ignoreSwipeLayout")
fun RecyclerView.setIgnoreSwipeLayout(swipeRefreshLayout: SwipeRefreshLayout) {
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_MOVE -> disable()
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        // At the top, canScrollVertically(-1) is false, so true is passed and the refresh layout
        // is told not to intercept. Once scrolled down, false is passed.
        private fun disable() =
            swipeRefreshLayout.requestDisallowInterceptTouchEvent(this@setIgnoreSwipeLayout.canScrollVertically(-1).not())
    })
}

@BindingAdapter("itemAnimator")
fun RecyclerView.setItemAnimator(animator: RecyclerView.ItemAnimator?) {
    itemAnimator = animator
}

@BindingAdapter("preventNestedOverScrollEvent")
fun RecyclerView.setPreventNestedOverScroll(preventNestedOverScrollEvent: Boolean) {
    if (preventNestedOverScrollEvent.not()) return
    addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_MOVE -> {
                    // Acts only during an active user drag. At either edge, for example the top
                    // where canScrollVertically(-1) is false, RecyclerView's own scrolling is
                    // stopped.
                    if (rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // 부모 뷰가 이벤트를 가로챌 수 있도록 함
                        parent.requestDisallowInterceptTouchEvent(false)

                        // RecyclerView가 완전히 상단/하단에 위치했을 때 스크롤을 멈춤
                        if (!canScrollVertically(-1) || !canScrollVertically(1)) {
                            stopScroll()
                        }
                    }
                }
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    })
}

@BindingAdapter("scrollTo")
fun RecyclerView.scrollToPosition(pos: Int) {
    // The elvis operator binds tighter than the comparison, so a null or empty adapter skips the
    // scroll. pos itself is not checked against itemCount.
    if (adapter?.itemCount ?: 0 > 0) {
        // A member function wins over an extension with the same signature, so this calls
        // RecyclerView.scrollToPosition rather than recursing. The same applies to setHasFixedSize
        // and setItemViewCacheSize below.
        scrollToPosition(pos)
    }
}

@BindingAdapter("scrollToBottom")
fun RecyclerView.scrollToBottom(scrollToBottom: Boolean) {
    if (scrollToBottom.not()) return
    // Targets the last index, for example position 9 for 10 items.
    adapter?.let { scrollToPosition(it.itemCount - 1) }
}

@BindingAdapter("setHasFixedSize")
fun RecyclerView.setHasFixedSize(fixed: Boolean) {
    setHasFixedSize(fixed)
}

@BindingAdapter("setItemViewCacheSize")
fun RecyclerView.setItemViewCacheSize(size: Int) {
    setItemViewCacheSize(size)
}

@BindingAdapter("setItems")
fun <T : Any> RecyclerView.setItems(list: List<T>?) {
    // Only the two base adapter types are handled. A null list, a null adapter or any other
    // adapter type leaves the data unchanged.
    adapter.let {
        when(it) {
            is BaseListAdapter<*> -> {
                list?.let {
                    @Suppress("UNCHECKED_CAST")
                    (adapter as BaseListAdapter<T>).data.replaceAllObservable(list)
                }
            }
            is BaseDiffUtilListAdapter<*> -> {
                list?.let {
                    @Suppress("UNCHECKED_CAST")
                    (adapter as BaseDiffUtilListAdapter<T>).submitList(list)
                }
            }
        }
    }
}

/*
 * change adapter and layout manager data bindings to be used together
 * */
@BindingAdapter(value = ["listAdapter", "layoutManager", "itemDecoration"], requireAll = false)
fun RecyclerView.setupRecyclerView(
    adapter: RecyclerView.Adapter<*>?,
    layoutManager: RecyclerView.LayoutManager?,
    itemDecoration: RecyclerView.ItemDecoration?
) {
    // A missing or identical layout manager leaves the current one in place.
    if (layoutManager != null && layoutManager != this.layoutManager) {
        this.layoutManager = layoutManager
    }

    if (itemDecoration != null) {
        // Index 0 is treated as the bound decoration slot: whatever occupies it is removed when it
        // differs, even if it was added elsewhere.
        val oldItemDecoration = if(itemDecorationCount == 0) null else getItemDecorationAt(0)
        if (oldItemDecoration == null || oldItemDecoration != itemDecoration) {
            oldItemDecoration?.let { removeItemDecoration(it) }
            addItemDecoration(itemDecoration, 0)
        }
    }
    // Unlike the other two arguments, a null adapter is applied, detaching the current adapter.
    if (this.adapter != adapter) {
        this.adapter = adapter
    }
}

@BindingAdapter("setReverseLayout")
fun RecyclerView.setReverseLayout(reverseLayout: Boolean) {
    // GridLayoutManager also matches as a subclass. Other managers, or none, are ignored.
    layoutManager.let {
        when(it) {
            is LinearLayoutManager -> {
                it.reverseLayout = reverseLayout
            }
            else -> null
        }
    }
}

@BindingAdapter("setStackFromEnd")
fun RecyclerView.setStackFromEnd(stackFromEnd: Boolean) {
    layoutManager.let {
        when(it) {
            is LinearLayoutManager -> {
                it.stackFromEnd = stackFromEnd
            }
            else -> null
        }
    }
}
