/*
 * A FrameLayout that implements Checkable and shows its checked flag as both the activated and
 * checked drawable states. Setting the flag through setChecked or toggle refreshes the drawable
 * state. Selectors on the layout or its background can then react to it.
 */
package com.caldetix.jasoseol.newer.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout

class CheckableFrameLayout : FrameLayout, Checkable {

    private var checkedState = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs,
        defStyle)


    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Two extra slots are reserved because CHECKED_STATE_SET adds two states, activated and
        // checked, and mergeDrawableStates needs room for them.
        val drawableState = super.onCreateDrawableState(extraSpace + 2)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // Redraw and state refresh happen only on an actual change, so repeated calls with the
        // same value cost nothing.
        if (checkedState != checked) {
            checkedState = checked
            invalidate()
            refreshDrawableState()
        }
    }

    override fun isChecked(): Boolean {
        return checkedState
    }

    override fun toggle() {
        // Assigning isChecked calls setChecked, so toggling also triggers the redraw and
        // drawable-state refresh.
        isChecked = !checkedState
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_activated, android.R.attr.state_checked)
    }
}
