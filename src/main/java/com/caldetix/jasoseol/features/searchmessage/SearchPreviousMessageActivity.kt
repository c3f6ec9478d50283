/*
 * Shows the search results list for one chat channel. The channel and chat user ids come from the
 * launch bundle, and the view model and resource provider are injected. onCreate binds the view
 * model into the layout, then attaches the lazily built adapter and a dark divider to the message
 * list.
 */
package com.caldetix.jasoseol.features.searchmessage

import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.searchmessage.adapter.SearchMessageListAdapter
import app.databinding.SearchPreviousMessagesBinding
import javax.inject.Inject
import resource.ResourceProvider

/**
 * 이전 메시지(=예전 메시지)에서 입력 글과 같은 단어를 찾는 화면
 */
class SearchPreviousMessageActivity(override val layoutId: Int = R.layout.search_previous_messages) : BaseActivity<SearchPreviousMessagesBinding>() {

    private val channelId: Int by requireBundle("ChannelId")
    private var chatUserId: Int by requireBundle("ChatUserId")

    @Inject
    lateinit var viewModel: SearchPreviousMessagesViewModel

    @Inject
    lateinit var resourceProvider: ResourceProvider

    private val listAdapter by lazy {
        // A tap logs event 343 with the position and a channelId_text label, then asks the view
        // model to open that result.
        SearchMessageListAdapter { position ->
            viewModel.sendLog(343, position, "${channelId}_${viewModel.text}")
            viewModel.onClickMoveToResultPreviousChat(position)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()

        binding.messageList.run {
            adapter = listAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(resourceProvider.getDrawable(R.drawable.horizontal_divider_dark))
            })
        }
    }
}
