/*
 * Shows the AI resume list. onCreate hands the view model and adapter to the layout, attaches
 * swipe-to-delete and starts collecting UI state. Each Success replaces the adapter's list and
 * records its size as the activity result, and a Failure logs and closes the screen. A swipe sends
 * the row's resume id to the view model and does not touch the adapter directly.
 */
package com.caldetix.jasoseol.features.airesumelist

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import logging.Logger
import app.model.result.ResumeListResult
import app.resume.item.ResumeItemViewModel
import app.swipebutton.SwipeButtonCallback
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.airesumelist.adapter.VeltaRoListAdapter
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import app.databinding.VeltaRoListBinding
import resource.ResourceProvider

class VeltaRoListActivity(
    override val layoutId: Int = R.layout.activity_ai_resume_list,
) : BaseActivity<VeltaRoListBinding>() {

    @Inject
    lateinit var veltaRoListViewModel: VeltaRoListViewModel
    @Inject
    lateinit var itemViewModelProvider: Provider<ResumeItemViewModel>
    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Lazy, so the lateinit provider is not read while the activity is being constructed, before
     * injection has filled it; reading it then would throw UninitializedPropertyAccessException.
     */
    private val adapter by lazy { createAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(BR.viewModel, veltaRoListViewModel)
        // This is the first access to adapter, which creates it.
        binding.setVariable(BR.adapter, adapter)
        setupSwipeToDelete()
        collectViewModel()
    }

    private fun collectViewModel() {
        lifecycleScope.launch {
            veltaRoListViewModel.uiStateFlow.collectFlow { uiState ->
                when (uiState) {
                    is ResumeListResult.Failure -> {
                        Logger.error(uiState.throwable)
                        // No result is set in this branch, so a result left by an earlier Success
                        // still reaches the caller.
                        finish()
                    }
                    is ResumeListResult.Success -> {
                        adapter.submitList(uiState.list)
                        // Report the current number of AI resumes back to the caller
                        setResult(RESULT_OK, Intent().apply {
                            putExtra("veltaRoCount", uiState.list.size)
                        })
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun setupSwipeToDelete() {
        ItemTouchHelper(
            SwipeButtonCallback(
                this,
                SwipeButtonCallback.ButtonSpec(
                    text = resourceProvider.getString(R.string.ai_universal_button_delete),
                    textSize = DisplayUtils.dpToPx(16f, this),
                    textColor = R.color.white,
                    width = DisplayUtils.dpToPx(64),
                    radius = DisplayUtils.dpToPx(4f, this),
                    background = R.color.red,
                )
            ) { position ->
                deleteResumeAt(position)
            }
        ).attachToRecyclerView(binding.resumeList)
    }

    private fun deleteResumeAt(position: Int) {
        // The swipe callback reports an adapter position, and it is resolved against currentList,
        // the list the adapter is showing.
        val resume: Resume = adapter.currentList[position]
        veltaRoListViewModel.onClickDeleteButton(resume.id)
    }

    companion object {
        /**
         * A companion has no activity instance, so the activity is passed in explicitly to reach
         * its injected provider.
         */
        private fun createAdapter(activity: VeltaRoListActivity) =
            VeltaRoListAdapter(activity.itemViewModelProvider)
    }
}
