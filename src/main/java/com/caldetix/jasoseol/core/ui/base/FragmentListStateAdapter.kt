/*
 * Feeds a ViewPager2 from a list of fragment factories: for each requested position the matching
 * factory builds a new fragment, and the page count is the list size or a fixed count.
 */
package com.caldetix.jasoseol.core.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

open class FragmentListStateAdapter(
    fm: FragmentManager,
    lifeCycle: Lifecycle,
    fragments: List<() -> Fragment>,
    itemCount: Int = -1
): FragmentStateAdapter(fm, lifeCycle) {

    private val fragmentFactories: List<() -> Fragment> = fragments

    // -1 means the item count follows the size of the fragment list
    private val fixedItemCount: Int = itemCount

    override fun createFragment(position: Int): Fragment {
        return fragmentFactories[position]()
    }

    override fun getItemCount(): Int {
        // A fixed count above the list size would leave positions without a factory.
        return if (fixedItemCount != -1) {
            fixedItemCount
        }
        else {
            fragmentFactories.size
        }
    }
}
