/*
 * Adds a selected-page index callback to the tab selection listener callbacks.
 */
package app.ui.tabs

import com.google.android.material.tabs.TabLayout

interface PageSelectionListener : TabLayout.OnTabSelectedListener {
    fun onPageSelected(position: Int)
}
