/*
 * Shows a message-report dialog for a title and message id and exposes its outcome as an
 * Observable<Boolean>. showForResult builds the fragment, stores the arguments, adds it through a
 * FragmentManager transaction and ties its lifetime to the subscription with Observable.using.
 * Once the view exists, the title, id, fragment and injected view model are bound to the layout.
 * When the view model's finish LiveData fires, that value goes into a PublishSubject, which is
 * then completed, and the dialog dismisses itself. onResume widens the window and opens the
 * keyboard, and view-model state survives instance-state bundles.
 */
package com.caldetix.jasoseol.features.channel.dialog

import javax.inject.Inject
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.ui.base.BaseDialogFragment
import app.databinding.MessageReportBinding
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * 메시지 신고 다이얼로그 프래그먼트
 */
class MessageReportDialogFragment : BaseDialogFragment<MessageReportBinding>() {
    
    override val layoutId: Int = 2131558543
    
    /**
     * The keys "title" and "message_id" must match those written by putArgs, with "" and 0 as
     * defaults.
     */
    private var title by bundle("title", "")
    private var messageId by bundle("message_id", 0)
    
    @Inject
    lateinit var viewModel: MessageReportViewModel
    
    /**
     * Created on first access by either the result mapper or the finish observer, so both share
     * one subject.
     */
    private val resultSubject: PublishSubject<Boolean> by lazy { PublishSubject.create() }
    
    override fun onResume() {
        super.onResume()
        
        val params = dialog?.window?.attributes
        // If there is no window attributes object or no activity, the width is left unchanged.
        activity?.let { activity ->
            if (params != null) {
                val currentScreenSize = activity.getUsableScreenWidth()
                
                //너비설정
                val screenWidth = currentScreenSize - DisplayUtils.dpToPx(16)
                // Width is the usable screen width less 16 dp: e.g. 1080 px usable with 16 dp as
                // 48 px gives 1032.
                params.width = screenWidth
            }
        }
        
        //Width 적용
        dialog?.window?.let {
            // Reassigning the attributes makes the changed width take effect; the soft-input mode
            // shows the keyboard and resizes content around it.
            it.attributes = params as WindowManager.LayoutParams
            it.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Paired with onRestoreState in onViewCreated, so view-model state survives recreation.
        viewModel.onSaveState(outState)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        savedInstanceState?.let { viewModel.onRestoreState(it) }
        
        // 데이터 바인딩 변수: 제목, 메시지 ID, 이벤트 핸들러, 뷰모델
        binding.setVariable(490, title)
        binding.setVariable(307, messageId)
        binding.setVariable(145, this@MessageReportDialogFragment)
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
        
        // Emits one result, completes the stream so subscribers terminate, then dismisses without
        // failing if state was already saved.
        viewModel.finish.observe(viewLifecycleOwner) {
            resultSubject.onNext(it)
            resultSubject.onComplete()
            dismissAllowingStateLoss()
        }
    }
    
    /**
     * hide() keeps callers from pushing into the subject, and serialize() orders emissions from
     * several threads; each access wraps anew.
     */
    val serializedResult: Observable<Boolean>
        get() = resultSubject.hide().serialize()
    
    companion object {
        private fun createFragment(
            manager: FragmentManager,
            title: String,
            messageId: Int,
        ): MessageReportDialogFragment = MessageReportDialogFragment().apply {
            // Arguments are set before the fragment is added, so the bundle delegates can read
            // them once the view is created.
            attachArgsAndShow(manager, title, messageId, this)
        }
        
        private fun attachArgsAndShow(
            manager: FragmentManager,
            title: String,
            messageId: Int,
            dialog: MessageReportDialogFragment,
        ) {
            dialog.arguments = Bundle().apply {
                putArgs(title, messageId)
            }
            // commit() is asynchronous, so the dialog's view is created after this call returns.
            manager.beginTransaction().add(dialog, "MessageReportDialogFragment").commit()
        }
        
        private fun Bundle.putArgs(title: String, messageId: Int) {
            putString("title", title)
            putInt("message_id", messageId)
        }
        
        fun showForResult(
            manager: FragmentManager,
            title: String,
            messageId: Int,
        ): Observable<Boolean> {
            // Each subscription creates and shows a new dialog. The result is subscribed to
            // synchronously, before the asynchronous commit builds the view, so no value from
            // finish is missed.
            return Observable.using(
                { createFragment(manager, title, messageId) },
                SerializedResultMapper,
                DialogDismisser,
            )
        }
        
        private object SerializedResultMapper : Function<MessageReportDialogFragment, ObservableSource<out Boolean>> {
            override fun apply(t: MessageReportDialogFragment): ObservableSource<out Boolean> = t.serializedResult
        }
        
        // Runs when the stream ends or the subscriber disposes, so cancelling early also closes
        // the dialog.
        private object DialogDismisser : Consumer<MessageReportDialogFragment> {
            override fun accept(value: MessageReportDialogFragment) {
                value.dismissAllowingStateLoss()
            }
        }
    }
}
