/*
 * Shows a non-cancelable dialog with a title, a description and two buttons, and reports the
 * choice as one Boolean through an Observable. newInstance wraps the fragment in Observable.using:
 * subscribing creates the fragment, stores title and desc in its arguments, commits it, and then
 * subscribes to closeSubject. When either button fires, true or false is emitted and the subject
 * completes, and Observable.using then dismisses the dialog. Disposing the subscription early also
 * dismisses it.
 */
package com.caldetix.jasoseol.common.dialog.alarmsetting

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.caldetix.jasoseol.BR
import app.R
import app.databinding.DialogTextButtonsBinding
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.ui.base.BaseDialogFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

class AlarmSettingDialogFragment : BaseDialogFragment<DialogTextButtonsBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_text_buttons

    private val disposables by lazy { CompositeDisposable() }
    /**
     * A PublishSubject delivers only to current subscribers, and Observable.using subscribes to it
     * right after the transaction is committed.
     */
    private val closeSubject by lazy { PublishSubject.create<Boolean>() }

    /**
     * Completing right after the value ends the Observable.using stream, which makes it run
     * dismissAllowingStateLoss.
     */
    private val onPositive: () -> Unit = {
        closeSubject.onNext(true)
        closeSubject.onComplete()
    }
    private val onNegative: () -> Unit = {
        closeSubject.onNext(false)
        closeSubject.onComplete()
    }

    private var title by bundle(TITLE_KEY, "")
    private var desc by bundle(DESC_KEY, "")

    /**
     * hide keeps callers from casting back to the subject and emitting into it.
     */
    fun observeResult(): Observable<Boolean> = closeSubject.hide().serialize()

    companion object {
        private const val TITLE_KEY: String = "title"
        private const val DESC_KEY: String = "desc"

        fun newInstance(
            manager: FragmentManager,
            title: String,
            desc : String,
        ): Observable<Boolean> {
            // Each subscription creates and shows a separate dialog, so subscribing twice opens
            // two dialogs.
            return Observable.using(
                { AlarmSettingDialogFragment().also { dialog ->

                    dialog.arguments = Bundle().also { args ->
                        args.putString(TITLE_KEY, title)
                        args.putString(DESC_KEY, desc)
                    }

                    manager.beginTransaction()
                        .add(dialog, "AlarmSettingDialogFragment")
                        .commit()
                }
                },
                { dialog -> dialog.observeResult() },
                { dialog -> dialog.dismissAllowingStateLoss() }
            )
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        disposables.dispose()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        activity?.let { a ->
            dialog?.window?.apply {
                attributes?.apply {
                    width = a.getUsableScreenWidth()
                    // Assigning the attributes back to the window applies the changed width.
                    dialog?.window?.attributes = this
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fragment recreated from saved state has a new closeSubject that nothing subscribes to,
        // so it closes itself.
        savedInstanceState?.let {
            dismissAllowingStateLoss()
        }

        // Back and outside touches cannot close the dialog, so closing always goes through
        // onPositive or onNegative.
        isCancelable = false
        binding.apply {
            setVariable(BR.title, title)
            setVariable(BR.desc, desc)
            setVariable(BR.onPositive, onPositive)
            setVariable(BR.onNegative, onNegative)
            executePendingBindings()
        }
    }
}
