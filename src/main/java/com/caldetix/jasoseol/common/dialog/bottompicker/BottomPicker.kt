/*
 * Shows a bottom sheet listing the strings passed under "VALUE_LIST" and reports the tapped one
 * through observeSelection. A tap emits the item and then dismisses the sheet, and onDismiss
 * completes the subject. If the user cancels instead, onCancel sends UserCancellationException as
 * an error. The fragment also exposes a Dagger injector for its children.
 */
package com.caldetix.jasoseol.common.dialog.bottompicker

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.caldetix.jasoseol.BR
import app.R
import app.databinding.BottomPickerBinding
import app.ui.adapter2.ClickableListAdapter
import com.caldetix.jasoseol.core.logger.UserCancellationException
import com.caldetix.jasoseol.core.ui.base.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class BottomPicker : BaseBottomSheetDialogFragment<BottomPickerBinding>(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    private val disposables by lazy { CompositeDisposable() }
    private val selectionSubject by lazy { PublishSubject.create<String>() }
    /**
     * These items are filled in onViewCreated before the lazy adapter is first read at the binding
     * step, so the adapter receives the filled list.
     */
    private val items = ArrayList<String>()

    override val layoutId: Int
        get() = R.layout.bottom_picker
    override val themeId: Int
        get() = R.style.BaseBottomSheetDialogFragmentStyle

    private val adapter: ClickableListAdapter<String> by lazy {
        ClickableListAdapter<String>().apply {
            setItems(items)
        }
    }

    fun observeSelection(): Observable<String> = selectionSubject.hide()
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Android calls onCancel before onDismiss, so a cancel ends the stream with this error,
        // and the later onComplete has no effect on the already terminated subject.
        selectionSubject.onError(UserCancellationException())
    }

    override fun onDismiss(dialog: DialogInterface) {
        selectionSubject.onComplete()
        // clear disposes the click subscription but leaves the composite usable for a later
        // onViewCreated.
        disposables.clear()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getStringArrayList("VALUE_LIST")?.let { items.addAll(it) }
        binding.apply {
            setVariable(BR.fragment, this@BottomPicker)
            setVariable(BR.listAdapter, adapter)
        }

        // The item is emitted before dismiss, so subscribers receive it before the onComplete sent
        // from onDismiss.
        adapter.clicks.subscribe {
            selectionSubject.onNext(it)
            dismiss()
        }.addTo(disposables)
    }

    companion object {
        fun create(): BottomPicker = BottomPicker()
    }
}
