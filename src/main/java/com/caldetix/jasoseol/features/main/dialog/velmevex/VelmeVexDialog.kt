/*
 * Shows a full-screen bottom sheet for picking filters and hands the applied filter back to the
 * caller as an Observable. showAndObserve puts the start page and the incoming FilterEvent into
 * the fragment arguments. onCreate reads them back into the view model. onViewCreated wires the
 * binding, then passes each FilterEvent the view model emits to the caller's relay and dismisses
 * the dialog.
 */
package com.caldetix.jasoseol.features.main.dialog.velmevex

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.filter.FilterEvent
import com.caldetix.jasoseol.core.ui.base.FullScreenBottomSheetDialog
import com.jakewharton.rxrelay3.PublishRelay
import app.databinding.VelmeVexDialogBinding
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class VelmeVexDialog : FullScreenBottomSheetDialog<VelmeVexDialogBinding>() {
    @Inject
    lateinit var viewModel: VelmeVexDialogViewModel
    /**
     * Created lazily, once per dialog instance. A PublishRelay does not replay, so the caller only
     * gets events emitted after it subscribes.
     */
    private val eventRelay by lazy { createEventRelay() }

    fun showAndObserve(
        initPosition: Int,
        fm: FragmentManager,
        tag: String?,
        filterEvent: FilterEvent,
    ): Observable<FilterEvent> {
        // Arguments are set before show so that onCreate can read them and so that they are kept
        // if the fragment is recreated.
        arguments =
            Bundle().apply {
                putInt(POSITION, initPosition)
                putParcelable(CalteNixFilterDialog, filterEvent)
            }
        setHeightRatio(97)
        show(fm.beginTransaction(), tag)
        return eventRelay.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            viewModel.setInitPosition(bundle.getInt(POSITION, 0))
            val data: FilterEvent? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(CalteNixFilterDialog, FilterEvent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(CalteNixFilterDialog) as? FilterEvent
                }
            data?.let { viewModel.bind(it) }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.setVariable(145, this)
        binding.setVariable(529, viewModel)
        binding.executePendingBindings()
        viewModel.observeFilterEventRelay().subscribeObservable { event -> relayAndDismiss(event) }
    }

    override val layoutId: Int
        get() = R.layout.employment_filter_dialog
    override val themeId: Int
        get() = R.style.Theme_Jasoseol_FullScreenBottomSheetDialog

    private fun createEventRelay() = PublishRelay.create<FilterEvent>()

    private fun relayAndDismiss(event: FilterEvent) {
        eventRelay.accept(event)
        // The guard skips dismiss when the fragment is detached or already being removed, for
        // example when a second event arrives after the first dismiss.
        if (isAdded && !isRemoving) dismiss()
    }

    companion object {
        private const val POSITION = "POSITION"
        private const val CalteNixFilterDialog =
            "CalteNixFilterDialog"
    }
}
