/*
 * Shows the user's channel list with a banner row, binding the layout to this fragment, the list
 * view model and the injected channel adapter. The parent tab view model handles banner events,
 * the loading flag and edit mode. A leave-chat signal from the parent asks this list's view model
 * to leave the selected channels and, on success, turns edit mode off. View-model lifecycle calls
 * follow the fragment: onViewCreated calls onCreate and registers the adapter observer, and
 * onDestroyView undoes both and clears subscriptions.
 */
package com.caldetix.jasoseol.features.main.chat

import javax.inject.Inject
import app.ui.adapter.ChannelListAdapter2
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.binding2.BannerAdapter
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.replaceAllSet
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.layoutmanagers.LinearLayoutManagerWrapper
import com.caldetix.jasoseol.newer.utils.provider.ChatConnectionManager
import app.databinding.MyChannelListBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import logging.Logger
import java.util.concurrent.TimeUnit

class MyChannelListFragment(
    @LayoutRes override val layoutId: Int = R.layout.my_channel_list,
) : BaseFragment<MyChannelListBinding>() {

    @Inject

    lateinit var parentViewModel: ChannelListTabViewModel

    @Inject

    lateinit var viewModel: MyChannelListViewModel

    @Inject

    lateinit var bannerAdapter: BannerAdapter

    @Inject

    lateinit var myChannelListAdapter: ChannelListAdapter2

    /**
     * Kept so that unregistering removes the same instance that was registered; it stays null
     * until onViewCreated runs.
     */
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null
    /**
     * Cleared in onDestroyView so a recreated view can add new subscriptions, and disposed in
     * onDestroy, after which anything added is disposed at once.
     */
    private val disposables = CompositeDisposable()

    // Scrolls back to the top when a change starts at position 0 while the first item is the first visible one
    private fun createAdapterDataObserver(): RecyclerView.AdapterDataObserver {
        return object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                try {
                    // The cast throws if the list has another layout manager, and the catch only
                    // logs it, so an insert never crashes the screen.
                    with(requiredBinding.channelList.layoutManager as LinearLayoutManagerWrapper) {
                        // Inserting 2 items at 0 while item 0 is the first visible one scrolls to
                        // 0 so they show; if the user has scrolled down to 5, nothing moves.
                        if (positionStart == 0 && positionStart == findFirstVisibleItemPosition()) {
                            scrollToPosition(0)
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        }
    }

    private fun registerAdapterDataObserver() {
        adapterDataObserver = createAdapterDataObserver()
        adapterDataObserver?.let(myChannelListAdapter::registerAdapterDataObserver)
    }

    private fun unregisterAdapterDataObserver() {
        adapterDataObserver?.let(myChannelListAdapter::unregisterAdapterDataObserver)
    }


    /**
     * Reports each Banner object once, because the flag set on it blocks later binds of the same
     * object.
     */
    val bannerExposeCallback: (Banner, Int) -> Unit = { banner, position ->
        if (banner.isEventSend.not()) {
            banner.isEventSend = true
            parentViewModel.sendBannerExposeEvent(banner, position)
        }
    }

    /**
     * Opens the banner's link and then logs the click with its position.
     */
    val bannerClickCallback: (Banner, Int) -> Unit = { banner, position ->
        parentViewModel.onClickBannerLinkUrl(banner)
        parentViewModel.sendBannerClickEvent(banner, position)
    }

    val channelClickCallback: (Channel) -> Unit = { channel ->
        ChatConnectionManager.observeChannel(channel.id)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * The observer and subscriptions are removed before super tears the view down, because both
     * reach into the binding.
     */
    override fun onDestroyView() {
        unregisterAdapterDataObserver()
        disposables.clear()
        viewModel.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(Screen.MY_CHANNEL_LIST)
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requiredBinding.setVariable(BR.fragment, this@MyChannelListFragment)
        requiredBinding.setVariable(BR.viewModel, viewModel)
        requiredBinding.setVariable(BR.listAdapter, myChannelListAdapter)

        requiredBinding.channelList.layoutManager = LinearLayoutManagerWrapper(requireContext())
        requiredBinding.executePendingBindings()

        viewModel.onCreate()
        registerAdapterDataObserver()

        // Requests within one second collapse to the last one.
        parentViewModel.observeLeaveChat()
            .debounce(1_000, TimeUnit.MILLISECONDS)
            .doOnNext { parentViewModel.setLoading(true) }
            .flatMapMaybe {
                // Errors become an empty completion, so the stream survives a failed leave.
                // Loading is cleared but edit mode stays on, because the subscribe block only runs
                // on success.
                viewModel.leaveChannels()
                    .doOnError { parentViewModel.setLoading(false) }
                    .onErrorComplete()
            }
            .doOnTerminate { parentViewModel.setLoading(false) }
            .subscribe {
                // Success, including an empty selection, ends loading and leaves edit mode.
                parentViewModel.setLoading(false)
                parentViewModel.editModeObservable.set(false)
            }
            .addTo(disposables)

        // Mirrors the selected channel ids into the adapter
        repeatOnStarted {
            viewModel.selectedChannelIds.collectFlow {
                myChannelListAdapter.getSelectedIds().replaceAllSet(it)
            }
        }
    }

    companion object
}
