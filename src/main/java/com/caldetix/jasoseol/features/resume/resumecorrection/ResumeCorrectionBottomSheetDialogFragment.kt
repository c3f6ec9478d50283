/*
 * Shows a non-cancelable bottom sheet for one resume correction and reports each dismissal as an
 * Observable. show() packs the resume id, the correction and a broadcast action into arguments,
 * which the fragment reads back through bundle delegates. onViewCreated binds the injected view
 * model and subscribes to its share and close relays, and both paths end in dismiss(). onDismiss
 * then emits on the relay that the Observable from show() wraps. Both injected fields must be set
 * before onViewCreated, because binding and subscriptions use the view model there.
 */
package com.caldetix.jasoseol.features.resume.resumecorrection

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.model.model.ResumeCorrection
import com.caldetix.jasoseol.core.ui.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxrelay3.PublishRelay
import app.databinding.ResumeCorrectionBinding
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import resource.ResourceProvider

class ResumeCorrectionBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<ResumeCorrectionBinding>() {
    /**
     * Falls back to -1 when the argument is absent.
     */
    private val resumeId: Int by bundle("resume_id", defaultValue = -1)
    private val resumeCorrection: ResumeCorrection by
        bundle("resume_correction", defaultValue = ResumeCorrection.EMPTY)
    private val pendingIntentActionForSharing: String by
        bundle(
            "resume_correction_pending_action",
            defaultValue = "",
        )

    /**
     * serialize() delivers concurrent accepts one at a time, and hide() keeps subscribers from
     * casting back to the relay and emitting.
     */
    private val dismissObservable: Observable<Unit>
        get() = dismissRelay.serialize().hide()

    /**
     * Created on first use, and shared by dismissObservable and onDismiss, so both see the same
     * instance.
     */
    private val dismissRelay: PublishRelay<Unit> by lazy { PublishRelay.create() }

    lateinit var resumeCorrectionViewModel: ResumeCorrectionViewModel
        @Inject set

    lateinit var resourceProvider: ResourceProvider
        @Inject set

    override val layoutId: Int
        get() = R.layout.resume_correction

    override val themeId: Int
        get() = R.style.BaseDialogTheme

    companion object {
        /**
         * The dialog is shown when the returned Observable is subscribed, not when show() is
         * called. The Observable then emits Unit on each dismissal.
         */
        fun show(
            activity: FragmentActivity,
            resumeId: Int,
            resumeCorrection: ResumeCorrection,
            pendingIntentActionForSharing: String,
        ): Observable<Unit> {
            val dialog =
                ResumeCorrectionBottomSheetDialogFragment().apply {
                    arguments =
                        Bundle().also {
                            // These keys must match the bundle delegates above, or the delegates
                            // fall back to their defaults.
                            it.putInt("resume_id", resumeId)
                            it.putParcelable("resume_correction", resumeCorrection)
                            it.putString("resume_correction_pending_action",
                                pendingIntentActionForSharing)
                        }
                }
            return dialog.showObservable(activity.supportFragmentManager)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Throws ClassCastException if the base class creates anything other than a
            // BottomSheetDialog.
            this as BottomSheetDialog

            // Sheet sizing and behavior are applied once the dialog is shown and its
            // design_bottom_sheet container is available.
            setOnShowListener { it: DialogInterface ->
                it as BottomSheetDialog

                setupRatio(it)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Subscribers hear of the dismissal before the fragment's own dismiss handling runs.
        dismissRelay.accept(Unit)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A restored instance dismisses itself at once, because the Observable returned by show()
        // was tied to the previous instance's relay.
        if (savedInstanceState != null) dismiss()
        super.onViewCreated(view, savedInstanceState)
        // Requires resumeCorrectionViewModel to be injected already, or the lateinit access
        // throws.
        binding.setVariable(BR.viewModel, resumeCorrectionViewModel)
        bindActions()
    }

    private fun bindActions() {
        resumeCorrectionViewModel.shareButtonRelay.subscribeObservable {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            // FLAG_ACTIVITY_NEW_DOCUMENT lets the share target open as its own task entry.
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            sendIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                resourceProvider.getString(R.string.resume_url_share_subject)
            )
            sendIntent.putExtra(Intent.EXTRA_TEXT, resumeCorrection.url)
            sendIntent.type = "text/plain"

            // Launching the chooser needs an attached context, but dismiss() below runs either
            // way.
            if (isAdded && context != null) {
                sendBroadcastOnClickShareButton(requireContext(), sendIntent)
            }
            dismiss()
        }
        resumeCorrectionViewModel.closeRelay.subscribeObservable {
            dismiss()
        }
    }

    // Opens the share chooser; the chosen target is reported through a broadcast of the pending action
    @SuppressLint("WrongConstant")
    private fun sendBroadcastOnClickShareButton(context: Context, intent: Intent) {
        // Request code -1 with FLAG_UPDATE_CURRENT means repeated shares with the same action
        // string update one PendingIntent rather than creating new ones.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                -1,
                Intent(pendingIntentActionForSharing),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        context.startActivity(
            Intent.createChooser(
                intent,
                resourceProvider.getString(R.string.resume_url_share_subject),
                pendingIntent.intentSender
            )
        )
    }

    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        // If the container view is missing, sizing and behavior setup are skipped.
        val bottomSheet =
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet) as FrameLayout?
                ?: return
        setupSheetMaxWidth(bottomSheetDialog, bottomSheet)
        val behavior: BottomSheetBehavior<FrameLayout?> = BottomSheetBehavior.from((bottomSheet))
        if (behavior != null) {
            // Expanded, no collapsed step, not draggable and not cancelable. Back presses, outside
            // taps and drags do nothing, so only the close and share actions dismiss the sheet.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isDraggable = false
            this.setCancelable(false)
        }
    }

    // Limits the sheet width to 400dp or the usable screen width, whichever is smaller
    private fun setupSheetMaxWidth(dialog: Dialog, bottomSheet: ViewGroup) {
        // For example, at density 2.0, 400dp is 800px. A 720px usable width gives a 720px sheet,
        // while a 1440px usable width gives 800px.
        val defPeekHeight = dpToPx(400)
        val usableScreenWidth = dialog.context.findActivity().getUsableScreenWidth()
        val maxPeekHeight = if (usableScreenWidth < defPeekHeight) usableScreenWidth else defPeekHeight

        val layoutParams = bottomSheet.layoutParams
        // Reassigning the params below makes the sheet lay out again at the new width; if the
        // params are null, the width is left unchanged.
        layoutParams?.run { width = maxPeekHeight }
        bottomSheet.layoutParams = layoutParams
    }

    private fun showObservable(manager: FragmentManager): Observable<Unit> {
        // The resource factory shows this dialog at subscription time, and the source is the
        // dismissal stream. The disposer is empty, so disposing the subscription does not dismiss
        // the dialog.
        return Observable.using(
            { apply { showOnManager(manager, this@apply) } },
            { it.dismissObservable },
            {}
        )
    }

    private fun showOnManager(manager: FragmentManager, fragment: DialogFragment) {
        // Commits through a new transaction under a fixed tag.
        fragment.show(manager.beginTransaction(), "ResumeCorrectionBottomSheetDialog")
    }
}
