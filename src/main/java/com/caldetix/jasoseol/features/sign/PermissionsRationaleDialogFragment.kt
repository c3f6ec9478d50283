/*
 * Shows a one-button dialog and reports, as an RxJava Single, when the user has seen it. show adds
 * a new instance through a fragment transaction and subscribes to that instance's result subject.
 * A button click or any dismissal completes the subject, and disposing the Single dismisses the
 * dialog. The window is made transparent and its width capped each time the fragment starts.
 */
package com.caldetix.jasoseol.features.sign

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.ui.base.BaseDialogFragment
import app.databinding.CardButtonBinding2
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.SingleSubject

class PermissionsRationaleDialogFragment(
    @LayoutRes override val layoutId: Int = R.layout.card_button
) : BaseDialogFragment<CardButtonBinding2>() {

    /**
     * Emits at most once: whichever of the click or onDismiss calls onSuccess first wins, and
     * SingleSubject ignores any later call.
     */
    private val resultSubject by lazy { SingleSubject.create<Unit>() }

    private fun showInManager(manager: FragmentManager) {
        manager.beginTransaction()
            .add(this, PermissionsRationaleDialogFragment::class.java.simpleName)
            .commit()
    }

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        resultSubject.onSuccess(Unit)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        activity?.let {
            // Width is the smaller of the usable screen width and 328dp, so a 300dp-wide screen
            // gives a 300dp dialog.
            val maxDialogWidth = 328.dpToPx()
            val screenWidth = it.getUsableScreenWidth()

            with(dialog?.window?.attributes) {
                this?.width = if (screenWidth < maxDialogWidth) screenWidth else maxDialogWidth
                this?.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog?.window?.attributes = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A restored instance is not the one returned by show, so no Single from show observes it,
        // and it is closed at once.
        savedInstanceState?.run { dismissAllowingStateLoss() }

        setClickListeners()
    }

    private fun setClickListeners() {
        binding.button.setOnClickListener {
            resultSubject.onSuccess(Unit)
        }
    }

    /**
     * hide keeps callers from pushing values into the subject.
     */
    fun observeResult(): Single<Unit> = resultSubject.hide()

    companion object {
        // The dialog is dismissed once the result stream ends or is disposed.
        fun show(manager: FragmentManager): Single<Unit> = Single.using(
            { createAndShow(manager) },
            { it.observeResult() },
            { it.dismissAllowingStateLoss() }
        )
        private fun createAndShow(manager: FragmentManager) =
            PermissionsRationaleDialogFragment().also { it.showInManager(manager) }
    }
}
