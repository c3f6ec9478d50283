/*
 * Hosts the historical-info tab page. Once the view exists, it hands the view model an
 * activity-result launcher, and any result that launcher receives is passed back through
 * setResultData. The fragment and the view model are then bound into the layout.
 */
package com.caldetix.jasoseol.features.userinfomodification

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.databinding.UserHistoricalInfoBinding
import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 사용자 역사 정보 페이지 화면
 */
@AndroidEntryPoint(HiltBaseFragment::class)
class UserHistoricalInfoFragment constructor(
    @LayoutRes override val layoutId: Int = 2131558590
) : Hilt_UserHistoricalInfoFragment<UserHistoricalInfoBinding>() {

    companion object {
        fun create() = UserHistoricalInfoFragment()
    }

    private val viewModel: UserHistoricalInfoViewModel by viewModels()
    /**
     * The launcher is first used in onViewCreated. registerForActivityResult must be called before
     * the fragment reaches STARTED, so deferring first access past that point would throw.
     */
    private val launcher: ActivityResultLauncher<Intent> by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.setResultData(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setLauncher(launcher)
        // data binding variable ids
        binding.setVariable(4, this)
        binding.setVariable(529, viewModel)
        // Applies the two variables right away instead of on the next frame, so the layout sees
        // them when the view first appears.
        binding.executePendingBindings()
    }
}
