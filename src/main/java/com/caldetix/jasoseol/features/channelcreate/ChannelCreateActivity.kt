package com.caldetix.jasoseol.features.channelcreate

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ChannelCreateBinding

@AndroidEntryPoint
class ChannelCreateActivity @JvmOverloads constructor(
    @LayoutRes override val layoutId: Int = 2131558437
) : ViewModelActivity<ChannelCreateBinding>() {

    private val viewModel: ChannelCreateViewModel by viewModels()


    public override fun clearNavigationProvider() {
        viewModel.navigationProvider = null
    }

    override fun onBackPressed() {
        // While the view model is loading, back presses are ignored.
        if (viewModel.loading) return
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 529는 viewModel의 BR 변수 ID
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
        // viewModels() keeps the view model across configuration changes, so the activity
        // registers itself again on every onCreate, and clearNavigationProvider drops that
        // reference.
        viewModel.navigationProvider = this
    }
}
