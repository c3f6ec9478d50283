/*
 * Shows a full-screen bottom sheet whose confirm button is reported to the caller through a flow.
 * showForResult picks a height ratio and shows the dialog. onClickConfirmButton logs a tap event
 * and emits Unit without dismissing, so closing is left to closeDialog or the caller.
 */
package com.caldetix.jasoseol.features.airesumecreate.airesumecreationdialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.FullScreenBottomSheetDialog
import app.databinding.VeltaRoDialogBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class VeltaRoCreationDialogFragment :
    FullScreenBottomSheetDialog<VeltaRoDialogBinding>() {

    /**
     * No replay or buffer, so a confirm tapped while nothing collects is lost, and each tap is a
     * separate emission.
     */
    private val confirmFlow = MutableSharedFlow<Unit>()

    override val layoutId = R.layout.a_i_resume_dialog

    override val themeId = R.style.AppTheme_Dialog_ResumeCreation_AIBase

    fun showForResult(fm: FragmentManager): Flow<Unit> {
        // Android 11 (API 30) and later get a height ratio of 100; older versions get 97.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setHeightRatio(100)
        } else {
            setHeightRatio(97)
        }
        show(fm.beginTransaction(), "VeltaRoCreationDialogFragment")

        return confirmFlow
    }

    fun closeDialog() {
        dismiss()
    }

    fun onClickConfirmButton() {
        analyticsManager.logEvent(
            EventNames.TAP, mapOf(EventParams.ELEMENT to "생성하기(최종)")
        )
        // The emission is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // before collectors receive it.
        viewLifecycleOwner.lifecycleScope.launch {
            confirmFlow.emit(value = Unit)
        }
    }

    /**
     * The loading cover takes taps while the draft is being created, so nothing under it reacts.
     */
    fun onResumeLoadingViewClick() = Unit

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.setVariable(BR.dialog, this)
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.sendScreenViewLogEvent(
            screen = Screen.AI_RESUME_CREATION_FRAGMENT
        )
    }

    companion object
}
