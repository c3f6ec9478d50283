/*
 * Opens a bottom sheet at full height or at a percentage of the usable screen height. When the
 * dialog is shown, the sheet container is resized, expanded and made non-draggable. The percentage
 * must be set through setRatio before the dialog is shown, since only the show listener reads it.
 */
package com.caldetix.jasoseol.core.ui.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.caldetix.jasoseol.core.android.getUsableScreenHeight
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class HiltFullScreenBottomSheetDialog<VDB : ViewDataBinding> : HiltBaseBottomSheetDialogFragment<VDB>() {

    // 화면 높이 대비 비율(%), null 이면 전체 높이
    private var ratio: Int? = null

    private fun applyRatioHeight(viewGroup: ViewGroup) {
        // This is skipped while the fragment is detached or its activity is finishing or
        // destroyed, and the sheet then keeps its default height.
        activity?.let { activity ->
            if (isAdded && !activity.isFinishing && !activity.isDestroyed) {
                val screenHeight = activity.getUsableScreenHeight()
                // For example, a usable height of 2000 px and a ratio of 80 give 2000*80*0.01 =
                // 1600 px; toInt truncates any fraction.
                viewGroup.layoutParams?.height = ratio?.let { (screenHeight * it * 0.01).toInt() } ?: screenHeight
                // Reassigning layoutParams makes the view request a new layout, so the new height
                // is applied.
                viewGroup.layoutParams = viewGroup.layoutParams
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // This replaces the show listener set by the base onCreateDialog, so expandBottomSheet
            // does not run and setupFullScreen expands the sheet itself.
            setOnShowListener { dialog ->
                dialog.setupFullScreen(this@HiltFullScreenBottomSheetDialog)
            }
        }

    /**
     * Returns this for chaining; ratios above 100 make the sheet taller than the usable screen.
     */
    protected open fun setRatio(ratio: Int?): HiltFullScreenBottomSheetDialog<VDB> = apply {
        this@HiltFullScreenBottomSheetDialog.ratio = ratio
    }

    private companion object {

        private fun DialogInterface.setupFullScreen(
            dialog: HiltFullScreenBottomSheetDialog<*>
        ) {
            with(this as BottomSheetDialog) {
                val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    dialog.applyRatioHeight(bottomSheet)

                    BottomSheetBehavior.from(bottomSheet)?.apply {
                        // With dragging off, the sheet cannot be swiped down or collapsed by
                        // gesture.
                        isDraggable = false
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }
}
