/*
 * Builds the two-tab screen for editing user info. The layout is bound to the view model and to a
 * FragmentListStateAdapter whose pages are the historical-info fragment and the interest-company
 * fragment, in that order.
 */
package com.caldetix.jasoseol.features.userinfomodification

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter
import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity
import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment
import app.databinding.UserInfoModificationBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 사용자 정보(역사 정보, 관심 회사) 수정 화면<br></br>
 */
@AndroidEntryPoint(HiltInjectedBaseActivity::class)
class UserInfoModificationActivity(
    @LayoutRes override val layoutId: Int = 2131558477
) : Hilt_UserInfoModificationActivity<UserInfoModificationBinding>() {

    private val viewModel: UserInfoModificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // data binding variable ids
        binding.setVariable(529, viewModel)
        binding.setVariable(6, createTabAdapter())
        binding.executePendingBindings()
    }

    /**
     * Pages are passed as lambdas rather than fragment instances, and list order sets page order.
     * UserInfoModificationViewModel's tab listener logs position 0 as historical info and every
     * other position as interest company, so this order must stay in step with it.
     */
    private fun createTabAdapter(): FragmentListStateAdapter {
        return FragmentListStateAdapter(
            supportFragmentManager,
            lifecycle,
            listOf(
                { createHistoricalInfoFragment() },
                { createInterestCompanyFragment() }
            )
        )
    }

    private fun createHistoricalInfoFragment(): HiltBaseFragment<*> {
        return UserHistoricalInfoFragment.create()
    }

    private fun createInterestCompanyFragment(): HiltBaseFragment<*> {
        return UserInterestCompanyFragment.create()
    }
}
