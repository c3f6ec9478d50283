/*
 * Fragment that inflates a fixed layout and, each time it resumes, resets its root scroll to the
 * top and reports a screen view; it holds no other state.
 */
package com.caldetix.jasoseol.features.airesumecreate.aialarmsetting

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import app.databinding.BaseLayoutBinding

class AIAlarmSettingFragment(
    @LayoutRes override val layoutId: Int = R.layout.r_layout_ai_alarm_setting_fragment,
) : BaseFragment<BaseLayoutBinding>() {



    override fun onResume() {
        super.onResume()
        // Resetting here rather than once at creation means coming back to this screen starts at
        // the top, not at the last scroll offset.
        requiredBinding.root.scrollTo(0, 0)
        sendScreenView(Screen.AI_ALARM_SETTING_FRAGMENT)
    }

    /* ===========================================================================================
            Companion
    ============================================================================================ */
    companion object {
        fun newInstance( args: Bundle? = null): AIAlarmSettingFragment {
            return AIAlarmSettingFragment().apply { arguments = args }
        }
    }
}
