/*
 * Shows a channel's messages around one target message and loads more as the user scrolls.
 * onCreate binds the injected view model to the layout, then observes the view model's scroll
 * event and attaches a scroll listener. The view model does all fetching. The activity only turns
 * scroll positions into fetch requests and turns the view model's target index back into a scroll.
 */
package com.caldetix.jasoseol.features.resultpreviouschannel

import javax.inject.Inject
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import app.databinding.ResultPreviousChannelBinding

class ResultPreviousChannelActivity(
    override val layoutId: Int = R.layout.result_previous_channel
) : BaseActivity<ResultPreviousChannelBinding>() {

    @Inject

    lateinit var viewModel: ResultPreviousChannelViewModel

    private val channelId: Int by bundle("ChannelId", 0)
    val messageId: Int by bundle("MessageId", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        observeMoveToTargetOffset()
        setupScrollListener()
    }

    private fun setupScrollListener() {
        // Clearing first means only this one paging listener is attached to the list.
        binding.recyclerView.clearOnScrollListeners()
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Near the top loads newer messages, near the bottom loads older ones
                if (firstVisibleItemPosition == 2) {
                    // Both tests compare exact positions, not ranges. With 50 items, the bottom
                    // branch fires only when the last visible position is 48. Repeated firings are
                    // filtered by the view model's loading and page flags.
                    viewModel.fetchLatestMessagesByScroll()
                } else if (lastVisibleItemPosition == layoutManager.itemCount - 2) {
                    viewModel.fetchLastMessagesByScroll()
                }
            }
        })
    }

    private fun observeMoveToTargetOffset() {
        // The event is observed with the activity as lifecycle owner, and it delivers the target
        // message's adapter index.
        viewModel.moveToTargetOffset.observe(this) {
            scrollToOffset(this, it)
        }
    }

    private fun scrollToOffset(activity: ResultPreviousChannelActivity, offset: Int) {
        val layoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
        // The value is used as an adapter position. The item's top edge is placed half the list's
        // height from the top, so a 1200-pixel list puts it 600 pixels down.
        layoutManager.scrollToPositionWithOffset(offset, activity.binding.recyclerView.height / 2)
    }

    companion object
}
