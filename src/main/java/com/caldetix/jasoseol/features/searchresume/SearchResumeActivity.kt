/*
 * Lists resumes that match a search, with a remove button that a swipe reveals on each row. A
 * swipe looks up the resume at that position, asks for confirmation in a yes/no dialog, and on yes
 * hands the resume to the view model to delete. The view model's resume list feeds the adapter.
 * Its finish event or the back button closes the screen and returns the view model's
 * removedResumeIds in the result intent under "removedResumeIds". onCreate wires the bindings,
 * clears the removed IDs, then starts observing and attaches the swipe handler.
 */
package com.caldetix.jasoseol.features.searchresume

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.searchresume.listadapter.SearchResumeListAdapter
import app.databinding.SearchResumeBinding
import app.dialog.RxAlertDialogBuilder
import app.navigation.Navigator
import resource.ResourceProvider
import app.swipebutton.SwipeButtonCallback
import javax.inject.Inject

/**
 * 이력서 검색/목록을 표시하는 Activity.
 *
 * @param layoutId 해당 액티비티에 바인딩할 레이아웃 리소스 ID.
 */
class SearchResumeActivity(override val layoutId: Int = R.layout.search_resume) : BaseActivity<SearchResumeBinding>() {


    /**
     * 검색 결과를 유지 / 관리하는 ViewModel 입니다.
     */
    @Inject
    lateinit var viewModel: SearchResumeViewModel
    @Inject
    lateinit var searchResumeListAdapter: SearchResumeListAdapter
    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * These helpers receive the activity as a parameter and reach its injected fields through it.
     */
    companion object {
        /**
         * 이력서 목록 어댑터에 데이터를 설정합니다.
         */
        private fun updateResumeList(activity: SearchResumeActivity, resumes: List<Resume>) {
            // Each emission of resumeData replaces the whole adapter list.
            activity.searchResumeListAdapter.submitList(resumes)
        }

        /**
         * finish 상태 처리 (결과 반환 + Activity 종료)
         */
        private fun handleFinish(activity: SearchResumeActivity, finished: Boolean) {
            // Only a true finish event closes the screen, and a false value is ignored.
            if (finished)
                Navigator.finishWithResult(activity) { intent ->
                    setRemovedIdsResult(activity, intent)
                }
        }

        private fun setRemovedIdsResult(activity: SearchResumeActivity, intent: Intent) {
            intent.putExtra(
                "removedResumeIds",
                activity.viewModel.removedResumeIds
            )
        }

        private fun setRemovedIdsResultOnBack(activity: SearchResumeActivity, intent: Intent) {
            intent.putExtra(
                "removedResumeIds",
                activity.viewModel.removedResumeIds
            )
        }

        /**
         * 스와이프 삭제 버튼 클릭 처리 (삭제 확인)
         */
        private fun onResumeItemClicked(activity: SearchResumeActivity, position: Int) {
            // The swipe position indexes the adapter's currentList, so it must match the row order
            // the adapter is showing.
            val resume = activity.searchResumeListAdapter.currentList[position]
            activity.confirmRemove(resume)
        }

        /**
         * 삭제 확인 후 삭제 실행
         */
        private fun removeIfConfirmed(
            activity: SearchResumeActivity,
            resume: Resume,
            confirmed: Boolean
        ) {
            if (!confirmed) return
            activity.viewModel.removeResume(resume)
        }
    }

    /**
     * The dialog is exposed as an observable whose emitted Boolean reaches confirmRemove, and yes
     * and no are only the button labels.
     */
    private fun createConfirmDialog(
        context: Context,
        titleText: String
    ) = RxAlertDialogBuilder.create(context)
        .setMessage(titleText)
        .buildObservable(
            R.string.common_yes,
            R.string.common_no
        )

    /**
     * ViewModel LiveData 관찰 및 데이터 변화 처리.
     */
    private fun observeViewModel() {
        viewModel.resumeData.observe(this) { updateResumeList(this, it) }
        viewModel.finish.observe(this) { handleFinish(this, it) }
    }

    /**
     * 검색 결과 RecyclerView 설정 (Swipe 버튼 등).
     */
    private fun setupRecyclerView() {
        val removeText = resourceProvider.getString(R.string.resume_remove_item)
        val buttonSpec = SwipeButtonCallback.ButtonSpec(
            text = removeText,
            textSize = DisplayUtils.dpToPx(12f, this),
            textColor = R.color.white,
            width = DisplayUtils.dpToPx(72),
            radius = DisplayUtils.dpToPx(4f, this),
            background = R.color.on_error
        )

        val swipeCallback = SwipeButtonCallback(
            context = this,
            buttonSpec = buttonSpec,
            onSwipeAction = { position -> onResumeItemClicked(this, position) }
        )

        // Attaching to resultList is what makes a swipe on one of its rows call onSwipeAction with
        // that row's position.
        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.resultList)
    }

    /**
     * 특정 이력서 삭제 여부를 사용자에게 확인 후 삭제.
     */
    private fun confirmRemove(resume: Resume) {
        val message = resourceProvider.getFormattedString(
            R.string.resume_remove_message,
            resume.title
        )

        createConfirmDialog(this, message).subscribeNext { confirmed ->
            removeIfConfirmed(
                this,
                resume,
                confirmed
            )
        }
    }

    /**
     * A back press finishes with the same removedResumeIds result as the finish event, so removals
     * made here are reported on either exit.
     */
    override fun onBackPressed() {
        Navigator.finishWithResult(this) { intent ->
            setRemovedIdsResultOnBack(this, intent)
        }
    }

    // 라이프사이클
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding variables are set and flushed at once, so the layout reflects viewModel and
        // listAdapter before observation starts.
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.listAdapter, searchResumeListAdapter)
        binding.executePendingBindings()

        // Clearing the removed IDs first limits the returned result to removals made after this
        // call.
        viewModel.initialize()
        observeViewModel()
        setupRecyclerView()
    }
}
