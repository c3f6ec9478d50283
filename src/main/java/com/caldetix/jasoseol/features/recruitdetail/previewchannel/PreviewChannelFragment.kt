/*
 * Shows a channel's message preview inside the recruit detail screen and shares RecruitViewModel
 * with its parent. When the parent emits a channel id, the fragment loads that channel's messages
 * and logs an enter event. When the parent emits a scroll-top value, the list resets its position.
 * LiveData from the fragment's own view model pushes the message list and reactions into the
 * adapter. On back press, the current favorite state goes back as the result and the activity
 * finishes.
 */
package com.caldetix.jasoseol.features.recruitdetail.previewchannel

import android.os.Bundle
import android.view.View
import chat.ChatItemViewModel
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.recruitdetail.RecruitViewModel
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.adapter.PreviewChannelListAdapter
import app.databinding.PreviewChannelBinding
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.filter
import app.navigation.Navigator

class PreviewChannelFragment(
    override val layoutId: Int = R.layout.preview_channel
) : BaseFragment<PreviewChannelBinding>() {
    /**
     * The favorite value is read when the block runs, so the result carries the latest state.
     */
    private val block: () -> Unit = {
        Navigator.finishWithResult(requireContext()) {
            it.putExtra("favorite", parentViewModel.favorite)
        }

        requireActivity().finish()
    }

    /**
     * Supplies block as the back-press action.
     */
    override fun getBackPressedAction(): (() -> Unit)? = block
    /**
     * The adapter is lazy because the lateinit chatItemViewModelProvider is injected later. Building it earlier
     * would throw UninitializedPropertyAccessException.
     */
    private val adapter: PreviewChannelListAdapter by lazy {
        PreviewChannelListAdapter(viewModelProvider = chatItemViewModelProvider)
    }

    /**
     * Position 0 is the first item in the list.
     */
    fun scrollToTop() {
        viewModel.scrollTo = 0
    }

    companion object {
        fun newInstance(): PreviewChannelFragment =
            PreviewChannelFragment()
    }

    @Inject
    internal lateinit var viewModel: PreviewChannelViewModel

    @Inject
    internal lateinit var parentViewModel: RecruitViewModel

    @Inject
    internal lateinit var chatItemViewModelProvider: Provider<ChatItemViewModel>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding variables are set before the observers start, and executePendingBindings applies
        // them immediately.
        requiredBinding.run {
            setVariable(529, viewModel)
            setVariable(283, adapter)
            executePendingBindings()
        }

        viewModel.notifyData.observe(viewLifecycleOwner) {
            // Each emission replaces the whole adapter list rather than merging into it.
            adapter.data.replaceAllObservable(it)
        }

        viewModel.notifyReaction.observe(viewLifecycleOwner) {
            adapter.setReactions(it)
        }

        repeatOnStarted {
            // An id of -1 is filtered out, so only other ids reach loadChannel.
            collectFlow(
                parentViewModel.channelIdForPreviewChannelFragment.filter { it != -1 }
            ) {
                loadChannel(it)
            }
        }

        repeatOnStarted {
            // Only the value 1 triggers a scroll, and all other values are ignored.
            collectFlow(
                parentViewModel.scrollTopEventFlow.filter { it == 1 }
            ) {
                scrollToTop()
            }
        }
    }

    /**
     * Each id that gets through both fetches the message list and sends an enter log, so a
     * repeated emission reloads and logs again.
     */
    private fun loadChannel(id: Int) {
        viewModel.getMessageList(id)
        logChannelEnter(id)
    }

    private fun logChannelEnter(id: Int) {
        viewModel.sendChannelEnterLog(id)
    }
}
