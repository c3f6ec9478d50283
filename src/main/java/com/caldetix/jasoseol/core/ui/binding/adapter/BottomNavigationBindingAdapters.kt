/*
 * Data-binding adapters for a bottom navigation bar. One forwards item taps to a bound listener,
 * one selects an item by its id, and one can turn off the long-press tooltip on the menu items.
 * The adapters share no state.
 */
package com.caldetix.jasoseol.core.ui.binding.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.IdRes
import androidx.databinding.BindingAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

object BottomNavigationBindingAdapters {
    @JvmStatic
    @BindingAdapter("onNavigationItemSelectedListener")
    fun BottomNavigationView.bindNavigationItemSelected(listener: NavigationBarView.OnItemSelectedListener) {
        // The listener's return value is handed back, so a listener that returns false keeps the
        // tapped item from being shown as selected.
        setOnItemSelectedListener { item ->
            listener.onNavigationItemSelected(item)
        }
    }

    @JvmStatic
    @BindingAdapter("tabId")
    fun BottomNavigationView.setSelectedTabId(@IdRes id: Int) {
        selectedItemId = id
    }

    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    @BindingAdapter("showTooltip")
    fun BottomNavigationView.setShowTooltip(
        showTooltip: Boolean
    ) {
        menu.apply {
            // With showTooltip true nothing is changed, so long-click handlers set by an earlier
            // false binding stay in place.
            if (showTooltip) return
            repeat(size()) {
                // Each item view is looked up by its menu item id. The long-click handler returns
                // true, which consumes the press so no tooltip appears.
                findViewById<View>(getItem(it).itemId)?.setOnLongClickListener { true }
            }
        }
    }
}
