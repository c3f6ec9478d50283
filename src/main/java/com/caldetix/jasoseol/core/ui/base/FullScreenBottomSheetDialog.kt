package com.caldetix.jasoseol.core.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.caldetix.jasoseol.core.android.getUsableScreenHeight
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base sheet dialog that initializes its bottom sheet layout as fully expanded.
 */
abstract class FullScreenBottomSheetDialog<VDB : ViewDataBinding> : BaseBottomSheetDialogFragment<VDB>() {

    /** Height of the sheet as a percentage of the usable screen height; null means the full height. */
    private var heightRatio: Int? = null

    /** Applies [heightRatio] to the bottom-sheet container once it is available. */
    private fun applyHeightRatio(viewGroup: ViewGroup) {
        val context = activity
        // The show listener can fire after the fragment is detached or the activity is finishing.
        // Sizing is skipped then.
        if (!isAdded || context == null || context.isFinishing || context.isDestroyed) {
            return
        }

        val usableScreenHeight = context.getUsableScreenHeight()
        viewGroup.apply {
            // With no layout params yet, nothing is applied and the sheet keeps its default
            // height.
            layoutParams = layoutParams?.apply {
                // A ratio of 80 on a usable height of 2000 gives 1600. The fraction is truncated.
                // A null ratio gives the full usable height.
                height = heightRatio?.let {
                    (
                        usableScreenHeight * it * 0.01
                        ).toInt()
                } ?: usableScreenHeight
            }
        }
    }

    /** Sets a percentage height constraint for the bottom sheet when the dialog appears. */
    protected open fun setHeightRatio(heightRatio: Int?): FullScreenBottomSheetDialog<VDB> {
        // Takes effect only if set before the dialog is shown, since it is read in the show
        // listener.
        return this.apply {
            this.heightRatio = heightRatio
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The design_bottom_sheet container is looked up only once the dialog is shown.
            this.setOnShowListener {
                (it as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    ?.let {
                        // The height is applied before the behavior is configured and the sheet is
                        // expanded.
                        applyHeightRatio(it)
                        (
                            BottomSheetBehavior.from(it)?.apply {
                                isDraggable = false
                                // The sheet opens at STATE_EXPANDED.
                                state = BottomSheetBehavior.STATE_EXPANDED
                            }
                            )
                    }
            }
        }
    }
}
