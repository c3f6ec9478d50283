/*
 * Hosts the channel tab, with a pager of three child pages (channel list, topics, my channels)
 * bound through data binding together with ChannelListTabViewModel. The fragment serves as the
 * Dagger injector for its child fragments. It passes resume, pause and back-press handling to the
 * view model and records the channel path on each resume. It also shows a badge on the third tab
 * whenever BadgeVisibilityRelay emits true.
 */
package com.caldetix.jasoseol.features.main.chat

import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.newer.utils.provider.BadgeVisibilityRelay
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import app.databinding.FragmentChannelListBinding
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import resource.ResourceProvider

class ChannelListTabFragment(
    @LayoutRes
    override val layoutId: Int = R.layout.fragment_channel_list
) : BaseFragment<FragmentChannelListBinding>(), HasAndroidInjector {

    /**
     * Returned by androidInjector(), so the pager's child fragments are injected through this
     * fragment.
     */
    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var badgeManager: BadgeVisibilityRelay

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var viewModel: ChannelListTabViewModel

    /**
     * Storing the method reference once means getBackPressedAction() returns the same function
     * instance on every call.
     */
    private val backPressedCallback: () -> Unit = ::handleBackPressed

    override fun androidInjector(): AndroidInjector<Any> {
        return childFragmentInjector
    }

    override fun getBackPressedAction(): (() -> Unit)? {
        return backPressedCallback
    }

    override fun onDestroyView() {
        // The adapter is cleared before super.onDestroyView() so the pager lets go of an adapter
        // tied to childFragmentManager and the old view lifecycle.
        requiredBinding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(Screen.CHANNEL_LIST_TAB_FRAGMENT)
        // The path is pushed on every resume, not only on the first one.
        PathTracker.push(Path.CHANNEL)
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** 상태바 설정 */
        applyStatusBarInsets()

        // Fragment layout에 ViewModel 등 바인딩
        requiredBinding.setVariable(BR.viewModel, viewModel)
        // The pager receives factories rather than instances, so each page fragment is created
        // when the adapter asks for it; the list order sets tab positions 0 to 2.
        requiredBinding.setVariable(BR.pagerAdapter, createPagerAdapter())
        requiredBinding.executePendingBindings()

        /** 배지 표시 상태 관찰 */
        observeBadgeActivation()
    }

    private fun createPagerAdapter(): FragmentListStateAdapter {
        return FragmentListStateAdapter(
            fm = childFragmentManager,
            lifeCycle = viewLifecycleOwner.lifecycle,
            fragments = listOf({ ChannelListFragment() }, { ChannelTopicFragment() }, { MyChannelListFragment() })
        )
    }

    private fun observeBadgeActivation() {
        badgeManager
            .observeBadge()
            .distinctUntilChanged()
            .observeNext { show ->
                requiredBinding.tabLayout.getTabAt(2)?.orCreateBadge?.let { badge ->
                    badge.backgroundColor = resourceProvider.getColor(R.color.dark_red100_f04)
                    badge.isVisible = show
                }
            }
    }

    private fun applyStatusBarInsets() {
        activity?.let { activity ->
            DisplayUtils.setTransparentStatusBar(activity)
        }
        // The top padding equals the status bar height so the app bar sits below the transparent
        // status bar; without a context it falls back to 0.
        requiredBinding.appBar.setPadding(0, context?.let { DisplayUtils.getStatusBarHeight(it) } ?: 0, 0, 0)
    }

    private fun handleBackPressed() {
        // tickTime() runs only when onBackPressed() returns true and the host is a MainActivity.
        if (viewModel.onBackPressed().not()) return
        (requireActivity() as? MainActivity)?.tickTime()
    }
}
