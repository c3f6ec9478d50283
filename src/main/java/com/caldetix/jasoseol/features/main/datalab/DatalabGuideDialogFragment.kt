/*
 * Shows a non-cancelable guide dialog and reports its result as an Observable. newInstance adds
 * the fragment when subscribed, subscribes to the fragment's subject, and dismisses it on
 * disposal. Closing through the layout's dismiss action emits true and completes the subject. The
 * dialog is sized in onResume to the screen width, capped at 420 dp.
 */
package com.caldetix.jasoseol.features.main.datalab

import extensions.dpToPx

import databinding.DialogDatalabGuideBinding

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager

import io.reactivex.rxjava3.core.Observable

import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseDialogFragment
import com.caldetix.jasoseol.newer.utils.screenWidthOf

import io.reactivex.rxjava3.subjects.PublishSubject

class DatalabGuideDialogFragment : BaseDialogFragment<DialogDatalabGuideBinding>() {

    @LayoutRes
    override val layoutId = R.layout.dialog_datalab_guide

    /**
     * A PublishSubject does not replay, so only values emitted after subscription are seen.
     * newInstance subscribes right after adding the fragment.
     */
    private val resultSubject: PublishSubject<Boolean> by lazy { PublishSubject.create<Boolean>() }

    /**
     * Emitting true and then completing ends the stream. Observable.using then disposes and runs
     * its dismiss step.
     */
    private val dismissAction: () -> Unit = {
        resultSubject.onNext(true)
        resultSubject.onComplete()
    }

    override fun onResume() {
        super.onResume()
        val context = activity ?: return
        val maxWidth = 420.dpToPx()
        val screenWidth = context.screenWidthOf()
        val layoutParam = dialog?.window?.attributes
        // Takes the smaller of the screen width and the cap, and wraps the height to the content.
        layoutParam?.width = if (screenWidth < maxWidth) screenWidth else maxWidth
        layoutParam?.height = WRAP_CONTENT
        dialog?.window?.attributes = layoutParam
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A dialog recreated from saved state is closed at once instead of being shown again.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }

        // Back presses and outside touches cannot dismiss the dialog, so the bound dismiss action
        // is the only path that emits a result.
        isCancelable = false

        binding.setVariable(315, dismissAction)
        binding.executePendingBindings()
    }


    fun serializeResult(): Observable<Boolean> {
        return resultSubject.Z().serialize()
    }

    companion object {
        // Adds the dialog while subscribed and dismisses it on disposal.
        fun newInstance(manager: FragmentManager): Observable<Boolean> {
            return Observable
                .using<Boolean, DatalabGuideDialogFragment>(
                    {
                        DatalabGuideDialogFragment()
                            .also { manager.beginTransaction().add(it, "DatalabGuideDialogFragment").i() }
                    },
                    { it.serializeResult() },
                    { it.dismissAllowingStateLoss() }
                )
        }
    }
}
