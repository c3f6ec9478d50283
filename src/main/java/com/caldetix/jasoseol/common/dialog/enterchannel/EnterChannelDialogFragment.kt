/*
 * Shows a two-button confirm/cancel dialog and reports the choice as an RxJava stream. The
 * companion's show wraps everything in Observable.using: the factory builds the fragment, stores
 * title and desc in its arguments and commits it, the mapper subscribes to its closeSubject, and
 * the disposer dismisses it. A button click emits true or false and then completes the subject,
 * and dismissal also completes it, so a subscriber sees at most one value.
 */
package com.caldetix.jasoseol.common.dialog.enterchannel

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.ui.base.BaseDialogFragment
import app.databinding.DialogButtonsBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject
import app.savedstate2.StateSaver

class EnterChannelDialogFragment : BaseDialogFragment<DialogButtonsBinding>() {

    override val layoutId: Int = R.layout.dialog_buttons

    private val disposables by lazy { CompositeDisposable() }
    /**
     * A PublishSubject does not replay, so a click emitted before observeResult is subscribed
     * would be lost; show subscribes right after creating the fragment.
     */
    private val closeSubject by lazy { PublishSubject.create<Boolean>() }

    private val onConfirm: () -> Unit = { emitConfirm() }
    private val onCancel: () -> Unit = { emitCancel() }

    /**
     * The keys must match those written in putArguments.
     */
    private var title by bundle("title", "")
    private var desc by bundle("desc", "")

    override fun onResume() {
        super.onResume()

        val params = dialog?.window?.attributes
        activity?.let {
            // For example, a 1080-pixel usable width with dpToPx(16) returning 32 gives a
            // 1048-pixel dialog.
            val width = it.getUsableScreenWidth() - DisplayUtils.dpToPx(16)
            params?.width = width
            // The attributes object is assigned back so that the window applies the new width.
            dialog?.window?.attributes = params!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setVariable(BR.title, title)
            setVariable(BR.desc, desc)
            // The layout's onPositive variable is the confirm action, and onNegative is the cancel
            // action.
            setVariable(BR.onPositive, onConfirm)
            setVariable(BR.onNegative, onCancel)
        }
        // This applies the variables now rather than on the next frame.
        binding.executePendingBindings()
    }

    private fun emitConfirm() {
        closeSubject.onNext(true)
        // Once the subject is complete, it ignores later onNext and onComplete calls, including
        // the one in onDismiss.
        closeSubject.onComplete()
    }

    private fun emitCancel() {
        closeSubject.onNext(false)
        closeSubject.onComplete()
    }

    fun observeResult(): Observable<Boolean> {
        // hide keeps callers from casting the result back to a subject, and serialize orders
        // emissions that come from several threads.
        return closeSubject.hide().serialize()
    }

    override fun onDismiss(dialog: DialogInterface) {
        disposables.dispose()
        // A dismissal without a click, such as a back press, completes the stream with no value.
        closeSubject.onComplete()
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        // The dialog is shown on subscription and dismissed when the subscription ends.
        fun show(
            manager: FragmentManager,
            title: String,
            desc: String,
        ): Observable<Boolean> {
            return Observable.using(
                { createFragment(manager, title, desc) },
                ResultMapper,
                DismissConsumer
            )
        }

        private fun createFragment(
            supportFragmentManager: FragmentManager,
            title: String,
            desc: String,
        ) = EnterChannelDialogFragment().apply {
            configureFragment(supportFragmentManager, title, desc, this)
        }

        private fun configureFragment(
            supportFragmentManager: FragmentManager,
            title: String,
            desc: String,
            dialogFragment: EnterChannelDialogFragment
        ) {
            dialogFragment.arguments = Bundle().apply {
                putArguments(title, desc, this)
            }

            // commit is asynchronous, so the dialog appears only after the transaction runs.
            supportFragmentManager.beginTransaction()
                .add(dialogFragment, "EnterChannelDialogFragment")
                .commit()
        }

        private fun putArguments(
            title: String,
            desc: String,
            bundle: Bundle
        ) {
            bundle.apply {
                putString("title", title)
                putString("desc", desc)
            }
        }

        private object DismissConsumer :
            Consumer<EnterChannelDialogFragment> {
            override fun accept(value: EnterChannelDialogFragment) {
                // This still dismisses the dialog when disposal happens after the host has saved
                // its state.
                value.dismissAllowingStateLoss()
            }
        }

        private object ResultMapper :
            Function<EnterChannelDialogFragment, ObservableSource<out Boolean>> {
            override fun apply(receiver: EnterChannelDialogFragment): ObservableSource<out Boolean> {
                return receiver.observeResult()
            }
        }
    }
}
