/*
 * Hosts the channel creation screen. On create it binds the activity-scoped ChannelCreateViewModel
 * into the layout and registers the activity as the view model's navigation provider. onDestroy
 * clears that reference first, so a view model that outlives a configuration change holds no
 * destroyed activity.
 */
package com.caldetix.jasoseol.features.channelcreate

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChannelCreateBinding

@AndroidEntryPoint(HiltInjectedBaseActivity::class)
class ChannelCreateActivity : Hilt_ChannelCreateActivity<ChannelCreateBinding>() {

    @LayoutRes override val layoutId: Int = 2131558437

    private val viewModel: ChannelCreateViewModel by viewModels()


    private fun clearNavigationProvider() {
        viewModel.navigationProvider = null
    }

    override fun onDestroy() {
        clearNavigationProvider()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back presses do nothing while the view model's loading flag is true.
        if (viewModel.loading) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 529는 viewModel의 BR 변수 ID
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
        viewModel.navigationProvider = this
    }
}
