/*
 * Data-binding adapters that configure a ViewPager2 and a TabLayout: the adapter, current page,
 * offscreen limit, user input, drag sensitivity, tab labels and tab text colors. Several adapters
 * reach the pager's inner RecyclerView, either as its first child or through a private field read
 * by reflection. The two tab listeners are tracked with ListenerUtil under fixed ids, so a
 * rebinding removes the listener it replaces. Tabs are built only if the pager already has an
 * adapter when setTabsWithPager runs.
 */
package com.caldetix.jasoseol.core.ui.binding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ListenerUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.caldetix.jasoseol.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import recyclerview.SwipeDirectionListener

object ViewPagerBindingAdapters {

    @JvmStatic
    @BindingAdapter("addOnPageChangeCallback")
    fun ViewPager2.bindOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) {
        // Each call registers another callback. None is removed here, so earlier callbacks stay
        // registered.
        registerOnPageChangeCallback(callback)
    }

    @JvmStatic
    @BindingAdapter("onTabSelected")
    fun TabLayout.setOnTabSelected(
        callback : (TabLayout.Tab) -> Unit
    ) {
        fun dispatchTabSelected(callback: (TabLayout.Tab) -> Unit, tab: TabLayout.Tab) {
            callback(tab)
        }

        val listener = object : TabLayout.OnTabSelectedListener {
            // Only selection is forwarded to the callback; unselecting and reselecting a tab are
            // ignored.
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabSelected(tab: TabLayout.Tab) {
                dispatchTabSelected(callback, tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        }

        // The new listener replaces the one stored under R.id.onTabSelected. The old one is
        // detached, so the callback fires once per selection.
        ListenerUtil.trackListener<TabLayout.OnTabSelectedListener>(this, listener, R.id.onTabSelected)?.let { old ->
            removeOnTabSelectedListener(old)
        }
        addOnTabSelectedListener(listener)
    }

    @JvmStatic
    @BindingAdapter("setEnforceSingleScrollDirection")
    fun ViewPager2.setSingleScrollDirectionEnforced(enable: Boolean) {
        // false does nothing and leaves earlier listeners in place. Each true binding adds another
        // SwipeDirectionListener.
        if (!enable) return

        val recyclerView = this.getRecyclerView()
        val swipeCoordinator =
            SwipeDirectionListener()
        // The same SwipeDirectionListener instance is registered on the inner list both as an item
        // touch listener and as a scroll listener.
        recyclerView.addOnItemTouchListener(swipeCoordinator)
        recyclerView.addOnScrollListener(swipeCoordinator)
    }

    private fun ViewPager2.getRecyclerView(): RecyclerView {
        // Expects the pager's first child to be its RecyclerView; otherwise the cast throws.
        return this.getChildAt(0) as RecyclerView
    }

    @JvmStatic
    @BindingAdapter("reduceDragSensitivity")
    fun ViewPager2.reduceDragSensitivity(enable: Boolean) {
        if (!enable) return

        // The private fields mRecyclerView and mTouchSlop are read by reflection. If either name
        // does not exist, getDeclaredField throws.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView").apply {
            isAccessible = true
        }
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop").apply {
            isAccessible = true
        }
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // The slop is multiplied by 7, so 8 px becomes 56 px and a drag must travel that far
        // before the pager takes it. A second true binding multiplies the value again.
        touchSlopField.set(recyclerView, touchSlop * 7)
    }

    @JvmStatic
    @BindingAdapter("pagerAdapter")
    fun ViewPager2.setPagerAdapter(pagerAdapter: RecyclerView.Adapter<*>?) {
        // The adapter is only assigned when it differs, so re-sending the same instance does not
        // rebuild the pages.
        if (this.adapter != pagerAdapter) this.adapter = pagerAdapter
    }

    @JvmStatic
    @BindingAdapter(value = ["currentPage", "lazy", "shouldSmoothScroll", "pageSelectCompleteListener"], requireAll = false)
    fun ViewPager2.setCurrentPage(
        page: Int,
        lazy: Boolean,
        shouldSmoothScroll: Boolean,
        pageSelectCompleteListener: ((Boolean) -> Unit)?
    ) {
        // A negative page reports false and does not move the pager. With requireAll false, an
        // unset currentPage arrives as 0, not as a negative value.
        if (page < 0) {
            pageSelectCompleteListener?.invoke(false)
            return
        }
        if (lazy) {
            // The lazy path waits 800 ms before selecting the page. In both paths, true is
            // reported as soon as setCurrentItem returns, not when a smooth scroll finishes.
            this.postDelayed({ selectPage(this, page, shouldSmoothScroll, pageSelectCompleteListener) }, 800L)
        } else {
            setCurrentItem(page, shouldSmoothScroll)
            pageSelectCompleteListener?.invoke(true)
        }
    }

    private fun selectPage(pager: ViewPager2, index: Int, smoothScroll: Boolean, listener: ((Boolean) -> Unit)?) {
        pager.setCurrentItem(index, smoothScroll)
        listener?.invoke(true)
    }

    @JvmStatic
    @BindingAdapter("itemAnimator")
    fun ViewPager2.setItemAnimator(itemAnimator: RecyclerView.ItemAnimator?) {
        this.getRecyclerView().itemAnimator = itemAnimator
    }

    @JvmStatic
    @BindingAdapter("setOffscreenPageLimit")
    fun ViewPager2.setPageOffscreenLimit(pageLimit: Int) {
        offscreenPageLimit = pageLimit
    }

    @JvmStatic
    @BindingAdapter(value = ["tabLayout", "tabItemLayout", "tabItems"], requireAll = false)
    fun ViewPager2.setTabsWithPager(tabLayout: TabLayout?, tabItemLayout: Int?, tabItems: List<String>?) {
        // Returns without attaching when the tab layout or labels are missing, the label list is
        // empty, or the pager has no adapter yet.
        if (tabLayout == null || tabItems == null || tabItems.isEmpty() || this.adapter == null) return
        // Each call attaches a new mediator. The mediator builds one tab per adapter item and
        // passes each tab to bindTabView.
        TabLayoutMediator(tabLayout, this) { tab, position ->
            bindTabView(tabItems, tabItemLayout, this, tab, position)
        }.attach()
    }

    private fun bindTabView(list: List<String>, layout: Int?, pager: ViewPager2, tab: TabLayout.Tab, index: Int) {
        // Positions beyond the label list are left unlabeled, so an adapter with more pages than
        // labels gets blank tabs.
        if (index >= list.size) return

        // Without a layout, the label becomes plain tab text. A given layout is inflated
        // unattached and must contain a TextView with id tab_item_text_view, or setting its text
        // throws.
        if (layout == null) {
            tab.text = list[index]
            return
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(pager.context),
            layout,
            pager,
            false
        ).apply {
            root.findViewById<TextView>(R.id.tab_item_text_view).text = list[index]
        }
        tab.customView = binding.root
    }

    /**
     * Colors are applied only to tabs whose custom view is a ViewGroup with a TextView as its
     * first child. Null resources fall back to white for unselected tabs and black for selected
     * ones. Colors change only on later selection changes, not for the tab already selected at
     * bind time.
     */
    @JvmStatic
    @BindingAdapter(value = ["tabSelectedTextColor", "tabTextColor"], requireAll = false)
    fun TabLayout.setTabTextColors(@ColorRes tabSelectedTextColor: Int?, @ColorRes tabTextColor: Int?) {
        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? ViewGroup)?.let {
                    val textView = it.getChildAt(0) as? TextView
                    textView?.setTextColor(ContextCompat.getColor(it.context, tabTextColor ?: R.color.white))
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as? ViewGroup)?.let {
                    val textView = it.getChildAt(0) as? TextView
                    textView?.setTextColor(ContextCompat.getColor(it.context, tabSelectedTextColor ?: R.color.black))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        }

        // The new listener replaces the one stored under R.id.tabTextColor, and the old one is
        // removed from the tab layout.
        ListenerUtil.trackListener<TabLayout.OnTabSelectedListener>(this, listener, R.id.tabTextColor)?.run {
            removeOnTabSelectedListener(this)
        }
        addOnTabSelectedListener(listener)
    }

    @JvmStatic
    @BindingAdapter("userInputEnabled")
    fun ViewPager2.setUserInputAllowed(userInputEnabled: Boolean) {
        this.isUserInputEnabled = userInputEnabled
    }

    @JvmStatic
    @BindingAdapter("tabSelectedListener")
    fun TabLayout.setTabSelectedListener(listener: TabLayout.OnTabSelectedListener) {
        // This listener is added without tracking, so each binding leaves earlier listeners
        // attached.
        this.addOnTabSelectedListener(listener)
    }
}
