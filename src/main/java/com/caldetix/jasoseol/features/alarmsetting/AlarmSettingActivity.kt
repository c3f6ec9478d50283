/*
 * Shows the alarm settings screen. onCreate starts the injected view model, binds it to the layout
 * and then asks for the notification permission.
 */
package com.caldetix.jasoseol.features.alarmsetting

import android.os.Bundle
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import app.databinding.AlarmSettingBinding
import com.caldetix.jasoseol.core.constant.PermissionType
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import javax.inject.Inject

class AlarmSettingActivity(
    override val layoutId: Int = R.layout.alarm_setting
) : BaseActivity<AlarmSettingBinding>() {

    @Inject
    lateinit var viewModel: AlarmSettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model starts observing the alarm settings before it is bound, so the first
        // binding pass can pick up values that are already available.
        viewModel.onCreate()
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()

        // The permission result goes to onPermissionResult, which does nothing with it. The screen
        // works the same whether or not the permission is granted.
        subscribeObservable(requestPermissionsRx(*arrayOf(PermissionType.NOTIFICATION)), ::onPermissionResult)
    }

    private fun onPermissionResult(granted: Boolean) {
        // ignore
    }
}
