/*
 * Runs the resume editor as a horizontal pager of question pages, with a row of dots below it and
 * an answer editor held by answerViewModel. The view model emits the pages together with their
 * answers, and showPages feeds both of them to answerViewModel and to the two adapters. Three
 * things can change the page: the list settling after a swipe, a tap on a dot, or a new emission.
 * Each of them goes through moveTo, which keeps answerViewModel.currentPosition, the selected dot,
 * the list's scroll position and viewModel.blockView in step. pageCount is the state that these
 * methods share. The binding, the pager and the observers are all set up before
 * viewModel.onCreate() is called.
 */
package com.caldetix.jasoseol.features.resume

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableInt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ResumeBinding
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.resume.adapter.IndicatorAdapter
import com.caldetix.jasoseol.features.resume.adapter.QuestionListAdapter
import com.caldetix.jasoseol.features.resume.dialog.WebViewDialogFragment
import com.caldetix.jasoseol.features.resume.model.ResumeQuestionIndicator
import com.caldetix.jasoseol.features.resume.resumecorrection.ResumeCorrectionBottomSheetDialogFragment
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.launch
import preference.PreferenceStore
import resource.ResourceProvider

/**
 * The resume editor: one question page at a time (its question above, its answer below), the
 * page dots to move between them, and for a resume that is no AI draft a trailing blank page that
 * adds a question. Extras: "resumeId" (required) and "resumeName"; the result carries "modified".
 */
class ResumeActivity(
    override val layoutId: Int = R.layout.resume,
) : BaseActivity<ResumeBinding>() {

    @Inject
    lateinit var viewModel: ResumeViewModel

    @Inject
    lateinit var answerViewModel: ResumeAnswerViewModel

    @Inject
    lateinit var preferenceStore: PreferenceStore

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var sharedResultReceiver: SharedResultBroadcastReceiver

    @Inject
    lateinit var toastPresenter: ToastPresenter

    /** Declared before the extras are restored into it (BaseActivity.onCreate), as the view model reads it too. */
    private val resumeId: Int by requireBundle<Int>("resumeId")

    /**
     * lazy, so viewModel (a lateinit injected field) is not read while the activity object is
     * being built, before that field is set.
     */
    private val questionListAdapter by lazy { QuestionListAdapter(viewModel.questionChangedListener) }
    private val indicatorAdapter by lazy { IndicatorAdapter(::moveTo) }
    /**
     * The number of pages from the last showPages call. moveTo uses it as its bound, and
     * isBlankPage uses it to find the last page. It stays 0 until the first emission, so every
     * moveTo before that is ignored.
     */
    private var pageCount = 0

    /** The answer view model's expand listener: a collapsed answer gives the keyboard back. */
    fun getAnswerSource(): (Boolean) -> Unit = { expanded ->
        if (!expanded) hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.answerViewModel, answerViewModel)
        binding.setVariable(BR.qnaListAdapter, questionListAdapter)
        binding.setVariable(BR.questionIndicatorAdapter, indicatorAdapter)
        binding.setVariable(BR.onAnswerFocusChange, { hasFocus: Boolean -> answerViewModel.answerFocus = hasFocus })
        binding.setVariable(BR.questionBackgroundColor, ObservableInt(getColor(R.color.resume_surface)))
        binding.setVariable(BR.answerBackgroundColor, ObservableInt(getColor(R.color.resume_background)))
        // Applies the variables set above right away, instead of waiting for the next frame.
        binding.executePendingBindings()

        setupQuestionPages()
        answerViewModel.onAnswerChanged = viewModel.onAnswerChanged
        // RECEIVER_NOT_EXPORTED means only broadcasts sent from inside this app reach the
        // receiver. It stays registered until onReleaseResources removes it.
        ContextCompat.registerReceiver(
            this, sharedResultReceiver, IntentFilter(SHARE_RESULT_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        observeViewModel()

        viewModel.onCreate()
        viewModel.sendAbEvent()
        viewModel.sendMixpanelEvent()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onReleaseResources() {
        // Pairs with the registration made in onCreate.
        unregisterReceiver(sharedResultReceiver)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("MissingSuperCall")
    override fun onBackPressed() {
        // super is not called, so Back does not finish the activity by itself; the decision goes
        // to viewModel.goBack.
        viewModel.goBack(this)
    }

    private fun setupQuestionPages() {
        // Together with PagerSnapHelper, this makes the list show one question page at a time,
        // swiped sideways.
        binding.questionList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.questionList)
        binding.questionList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a settled list has a page to report; drag and fling states are skipped.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // The snapped view is the page the helper lines up. Its adapter position is null
                // when the list has no children, and it can be NO_POSITION while the data is
                // pending.
                val page = snapHelper.findSnapView(recyclerView.layoutManager)?.let(recyclerView::getChildAdapterPosition)
                // moveTo runs only when the settled page differs from the page answerViewModel
                // already holds.
                if (page != null && page != RecyclerView.NO_POSITION && page != answerViewModel.currentPosition) moveTo(page)
            }
        })
    }

    private fun observeViewModel() {
        // Pages and answers are emitted in pairs (on load and on each added question); the answers
        // must be in place before a page is shown.
        Observable.zip(viewModel.positionAndQnaRelay, viewModel.answerListRelay) { pages, answers -> pages to answers }
            .observeNext { (pages, answers) -> showPages(pages.first, pages.second, answers) }
        viewModel.keyboardRelay.observeNext { hideKeyboard() }
        // Opens the correction sheet for this resume. The action is passed along so its share
        // result comes back to sharedResultReceiver.
        viewModel.resumeCorrectionRelay.observeNext { correction ->
            ResumeCorrectionBottomSheetDialogFragment.show(this, resumeId, correction, SHARE_RESULT_ACTION)
                .observeNext { }
        }
        sharedResultReceiver.resultStream.observeNext { toastPresenter.showMessage(R.string.resume_url_shared) }
        // finish is a LiveData; when it turns true, the activity closes with the view model's
        // "modified" flag in its result.
        viewModel.finish.observe(this) { finished ->
            if (finished) finishActivity(withResult = true) { it.putExtra("modified", viewModel.modified) }
        }
        lifecycleScope.launch {
            // Each notice pair carries the EmploymentNotice in first. The view model decides
            // whether it is shown, and "do not show again" reports that notice back to it.
            viewModel.openNotice.collectFlow { notice ->
                if (viewModel.shouldShowNotice(notice)) {
                    WebViewDialogFragment.show(supportFragmentManager, notice.first) {
                        viewModel.noMoreEmploymentNotice(notice.first)
                    }
                }
            }
        }
    }

    /**
     * Order matters here. pageCount is set first because isBlankPage reads it while the dots are
     * built. The answers are in answerViewModel before the pages are redrawn. moveTo runs in the
     * commit callback of submitList, so the new dots exist when it selects one. Example: a resume
     * with 4 pages that is no AI draft gets dots 0–2 plain and dot 3 drawn as the question circle.
     */
    private fun showPages(position: Int, qnas: List<QnA>, answers: List<String>) {
        pageCount = qnas.size
        answerViewModel.setQnas(qnas)
        answerViewModel.setAnswers(answers)
        questionListAdapter.submitQuestions(qnas)
        // The trailing blank page of a resume that is no AI draft adds a question.
        indicatorAdapter.submitList(qnas.indices.map { index ->
            if (isBlankPage(index)) ResumeQuestionIndicator(R.drawable.img_question_circle)
            else ResumeQuestionIndicator()
        }) { moveTo(position) }
    }

    /**
     * Example: with resumeIsAi false and pageCount 4, only position 3 is blank. With an AI draft
     * no page is blank. With pageCount 0 the value pageCount - 1 is -1, which no valid position
     * matches.
     */
    private fun isBlankPage(position: Int) = !viewModel.resumeIsAi && position == pageCount - 1

    private fun moveTo(position: Int) {
        // Positions outside the current pages are dropped. Example: with 4 pages, 4 and -1 do
        // nothing.
        if (position !in 0 until pageCount) return
        answerViewModel.currentPosition = position
        indicatorAdapter.select(position)
        binding.questionList.scrollToPosition(position)
        // blockView is true only while the page that adds a question is shown.
        viewModel.blockView = isBlankPage(position)
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard through the root view's window token, with no flags.
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    companion object {
        /** Broadcast by the share chooser once a target was picked (see SharedResultBroadcastReceiver). */
        const val SHARE_RESULT_ACTION = "com.caldetix.jasoseol.RESUME_SHARED"
    }
}
