/*
 * Shows a year, month and day picker as a dialog, hands the caller's type and starting values to
 * the injected view model, and passes the view model's confirmed triple back to the caller before
 * closing. Factory.create stores the values in plain fields before any view exists. onViewCreated
 * then gives them to setDefaultView and subscribes to the view model's result. Callers subscribe
 * through getResult, which delivers at most one triple and then completes.
 */
package com.caldetix.jasoseol.common.dialog.datepicker

import android.os.Bundle
import android.view.View
import app.databinding.DatePickerDialogBinding
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.constant.DatePickerType
import com.caldetix.jasoseol.core.ui.base.BaseDialogFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class DatePicker : BaseDialogFragment<DatePickerDialogBinding>() {

    @Inject
    lateinit var viewModel: DatePickerViewModel

    /**
     * Because this is a PublishSubject, a caller that subscribes only after a result was emitted
     * receives just the completion.
     */
    private val resultSubject by lazy { createResultSubject() }
    private var type: DatePickerType? = null
    private var year: String? = null
    private var month: String? = null
    private var day: String? = null

    override val layoutId: Int
        get() = R.layout.date_picker_dialog

    override fun onResume() {
        super.onResume()

        activity?.let { activity ->
            dialog?.window?.apply {
                attributes?.let { attributes ->
                    attributes.width = activity.getUsableScreenWidth() - DisplayUtils.dpToPx(16)
                    dialog?.window?.attributes = attributes
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated picker has lost its values and its caller's subscription, so it closes.
        if (savedInstanceState != null) dismiss()

        binding.apply {
            setVariable(BR.dialog, this@DatePicker)
            setVariable(BR.viewModel, viewModel)
            executePendingBindings()
        }

        // This needs the fields set by create; if type is null, setDefaultView leaves every
        // default unchanged.
        viewModel.setDefaultView(type, year, month, day)
        subscribeObservable(viewModel.getResult()) { result -> emitAndDismiss(result) }
    }

    private fun emitAndDismiss(results: Triple<String?, String?, String?>) {
        resultSubject.onNext(results)
        // Completing right after the first value means any later confirm reaches no caller.
        resultSubject.onComplete()
        dismiss()
    }

    companion object Factory {
        fun create(
            type: DatePickerType,
            year: String? = null,
            month: String? = null,
            day: String? = null
        ): DatePicker = DatePicker().apply {
            this.type = type
            this.year = year
            this.month = month
            this.day = day
        }

        private fun createResultSubject() = PublishSubject.create<Triple<String?, String?, String?>>()
    }

    fun getResult(): Observable<Triple<String?, String?, String?>> = resultSubject.hide()
}
