/*
 * Shows a paged list of channels. The injected view model and a list adapter are handed to the
 * layout binding. A scroll listener asks the view model for the next page as the user nears the
 * end of the list. Each list the view model's flow emits is then given to the adapter. onCreate
 * sets horizontal shared-axis transitions, and onViewCreated wires the binding, then paging, then
 * flow collection.
 */
package com.caldetix.jasoseol.features.searchchannel.morechannel

import javax.inject.Inject
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.core.ui.binding.adapter.bindScrollListener
import com.caldetix.jasoseol.features.searchchannel.adapter.SearchChannelListAdapter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import com.google.android.material.transition.MaterialSharedAxis
import app.databinding.SearchChannelsBinding
import javax.inject.Provider
import kotlinx.coroutines.launch

class SearchChannelsFragment(
    override val layoutId: Int = 2131558587
) : BaseFragment<SearchChannelsBinding>() {
    @Inject
    lateinit var viewModel: SearchChannelsViewModel
    @Inject
    lateinit var viewModelProvider: Provider<ChannelItemViewModel>
    /**
     * Lazy, so viewModelProvider is read only when the adapter is first used, which is in
     * onViewCreated.
     */
    private val adapter by lazy { SearchChannelListAdapter(viewModelProvider) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 화면 전환 애니메이션 설정
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
        // With forward set to false, the return transition slides the opposite way along the X
        // axis from the enter transition.
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
        allowEnterTransitionOverlap = true
        allowReturnTransitionOverlap = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requiredBinding.setVariable(529, viewModel)
        requiredBinding.setVariable(283, adapter)

        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        // Earlier listeners are removed first, so only the listener added below drives paging.
        requiredBinding.channelList.clearOnScrollListeners()
        requiredBinding.channelList.apply {
            bindScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Paging is checked only on downward scrolls (dy > 0), and only when the view
                    // model allows another request.
                    if (dy > 0 && viewModel.canRequestNextPage()) {
                        // channelList must use a LinearLayoutManager or a subclass of it for this
                        // cast to succeed.
                        val manager = recyclerView.layoutManager as LinearLayoutManager
                        val lastVisible = manager.findLastVisibleItemPosition()
                        val total = manager.itemCount
                        // 끝에서 10개 이내까지 스크롤되면 다음 페이지 요청
                        if (total > 0 && lastVisible + 10 >= total) {
                            // For example, with 50 items and last visible index 40, 40 + 10 = 50
                            // >= 50, so this requests; at index 39 it does not. The total > 0
                            // check keeps an empty list from requesting.
                            viewModel.requestNext()
                        }
                    }
                }
            })
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Each list emitted by channelsFlow goes to submitList. Collection runs in
            // lifecycleScope, so it ends when the fragment is destroyed.
            collectFlow(viewModel.channelsFlow) { newData ->
                adapter.submitList(newData)
            }
        }
    }
}
