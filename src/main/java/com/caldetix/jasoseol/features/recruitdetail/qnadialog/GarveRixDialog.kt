/*
 * Shows a full-screen bottom sheet that lists a posting's recruit fields and their employment
 * questions, and lets the user start a resume or add one to a list. The Factory packs the
 * arguments, and bundle delegates read them back; onViewCreated binds the injected view model and
 * list adapter into the layout. User actions go to the view model, which answers through
 * uiStateFlow. observeViewModel turns each QnaDialogAction into a list update, a confirm dialog, a
 * toast, a snackbar, a resume screen launch, a web navigation, a dismissal or an error log.
 * Confirm dialogs send the user's choice back to the view model, so one tap can reach the view
 * model twice.
 */
package com.caldetix.jasoseol.features.recruitdetail.qnadialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope

import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.toArrayList
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.ExistingResumeInfo
import com.caldetix.jasoseol.core.model.model.RecruitField
import com.caldetix.jasoseol.core.ui.base.FullScreenBottomSheetDialog
import com.caldetix.jasoseol.features.recruitdetail.qnadialog.adapter.employmentquestion.EmploymentQuestionAdapter
import com.caldetix.jasoseol.features.recruitdetail.qnadialog.adapter.recruitfield.RecruitFieldListAdapter
import com.caldetix.jasoseol.features.resume.ResumeActivity
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.databinding.GarveRixDialogBinding
import app.dialog.RxAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import resource.ResourceProvider
import ui.livedata.SnackbarPresenter

/**
 * Implements HasAndroidInjector so that Dagger can inject children through the injected
 * DispatchingAndroidInjector.
 */
class GarveRixDialog: FullScreenBottomSheetDialog<GarveRixDialogBinding>(),HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: GarveRixDialogViewModel

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var snackBarProvider: SnackbarPresenter

    @Inject
    lateinit var listAdapter: RecruitFieldListAdapter

    @Inject
    lateinit var toastProvider: ToastPresenter

    /**
     * Unlike listAdapter, this adapter is built here on first access, and only ClickEmployment
     * states fill it.
     */
    val employmentQuestionAdapter by lazy { EmploymentQuestionAdapter() }

    // Values read from the fragment arguments set in newInstance
    val fieldList: List<RecruitField> by bundle("FieldList", emptyList())
    /**
     * Falls back to -1 when the argument is absent, and that value would then be sent in the
     * apply-mode tap event.
     */
    val ecId: Int by bundle("mivaVioId", -1)
    val isJobApplication: Boolean by bundle("isApply", false)

    override val themeId: Int get() = R.style.DetailsDialogTheme

    override val layoutId: Int get() = R.layout.recruit_qna_dialog

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * In apply mode the tap event records the chosen field and ecId; otherwise it records a fixed
     * element label. Either way the field is then forwarded to viewModel.onClickEmployment.
     */
    val fieldClickHandler: (RecruitField) -> Unit by lazy {
        { recruitField: RecruitField ->
            if(isJobApplication) {
                analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to recruitField.field, EventParams.EMPLOYMENT_COMPANY_ID to ecId))
            }else {
                analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "직무별 문항"))
            }
            viewModel.onClickEmployment(recruitField)
        }
    }

    /**
     * Only logs the tap; it does not call the view model.
     */
    val writeResumeAction: () -> Unit = {
        analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "자기소개서 쓰기 버튼"))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog logs the screen view again.
        logResumeScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A restored instance dismisses itself rather than rebuilding its state, but the rest of
        // this method still runs.
        if(savedInstanceState != null) dismissAllowingStateLoss()

        binding.apply {
            setVariable(BR.dialog, this@GarveRixDialog)

            setVariable(BR.viewModel, this@GarveRixDialog.viewModel)
            setVariable(BR.listAdapter, listAdapter)
        }

        viewModel.onCreate()

        observeViewModel()

        // Applies the variables set above at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    private fun logResumeScreenView() {
        // Skips logging once the fragment is detached, where the context is gone.
        if (!isAdded || context == null) return
        analyticsManager.airbridgeEvent("ab_view_garveRix")
    }

    private fun observeViewModel() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.collectFlow { uiSt ->
                when (uiSt) {
                    QnaDialogAction.Dismiss -> {
                        // Guards against dismissing a dialog that is already detached or being
                        // removed.
                        if (isAdded && !isRemoving) {
                            dismissAllowingStateLoss()
                        }
                    }
                    is QnaDialogAction.ClickEmployment -> {
                        employmentQuestionAdapter.submitList(uiSt.employmentQuestions)
                    }
                    is QnaDialogAction.ClickWriteButton -> {
                        // When isResult is true, the user chooses between the existing resume and
                        // a new one; otherwise a new resume is created without asking.
                        if(uiSt.existingResumeInfo.isResult) {
                            showMoveResumeDialog(uiSt.existingResumeInfo)
                        }else {
                            viewModel.addNewEmploymentResume()
                        }
                    }
                    is QnaDialogAction.ClickAddResumeToListButton -> {
                        if(uiSt.existingResumeInfo.isResult) {
                            showAddResumeConfirmDialog(uiSt.existingResumeInfo)
                        }else {
                            viewModel.addResumeToList()
                        }
                    }
                    is QnaDialogAction.ShowToast -> {
                        toastProvider.showMessage(uiSt.messageRes)
                    }
                    is QnaDialogAction.ShowSnackBar -> {
                        showResumeSavedSnackbar(uiSt.resumeId, uiSt.resumeTitle)
                    }
                    is QnaDialogAction.MoveActivity -> {
                        // Returns only from this emission, so later states are still collected.
                        if (!isAdded || context == null) return@collectFlow
                        openResumeActivity(requireContext(), uiSt.resumeId, uiSt.resumeTitle)
                    }
                    is QnaDialogAction.MoveWebView -> {
                        // The sheet is dismissed only after navigateToUrl emits.
                        navigateToUrl(uiSt.url).subscribeSingle {
                            dismiss()
                        }
                    }
                    is QnaDialogAction.Failure -> {
                        Logger.logError(uiSt.throwable)
                    }
                }
            }
        }
    }

    private fun openResumeActivity(context: Context, resumeId: Int, resumeName: String) {
        val intent = Intent(context, ResumeActivity::class.java).apply {
            putExtra("resumeId", resumeId)
            putExtra("resumeName", resumeName)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the given context is not
            // an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Returns null while the fragment is detached, so callers use ?. and show nothing in that
     * case.
     */
    private fun createConfirmDialog(message: String, positiveRes: Int?, negativeRes: Int?) =
        if (!isAdded || context == null) null
        else RxAlertDialogBuilder.create(requireContext())
            .setMessage(message)
            .setCancelable(true)
            .buildObservable(positiveRes, negativeRes)

    private fun showAddResumeConfirmDialog(existingResumeInfo: ExistingResumeInfo) {
        val title = existingResumeInfo.title
        val count = existingResumeInfo.count
        val message = resourceProvider.getFormattedString(R.string.stored_resume_info, title, count)
        // A true result adds the resume to the list; false leaves everything unchanged.
        createConfirmDialog(message, R.string.yes, R.string.no)?.subscribeObservable { result ->
            when(result) {
                true -> viewModel.addResumeToList()
                false -> Unit
            }
        }
    }

    private fun showMoveResumeDialog(existingResumeInfo: ExistingResumeInfo) {
        val title = existingResumeInfo.title
        val count = existingResumeInfo.count
        val message = resourceProvider.getFormattedString(R.string.existing_resume_message, title, count)
        // A true result opens the existing resume through the view model; false starts a new one
        // instead.
        createConfirmDialog(message, R.string.move_Existing_resume, R.string.start_new_resume)?.subscribeObservable { result ->
            when(result) {
                true -> viewModel.moveResumeActivity(existingResumeInfo.resumeId, existingResumeInfo.title)
                false -> viewModel.addNewEmploymentResume()
            }
        }
    }

    private fun showResumeSavedSnackbar(resumeId: Int, resumeTitle: String) {
        if (!isAdded || context == null) return

        // The snackbar uses the confirm button both as its view and as its anchor.
        snackBarProvider.showActionSnackbar(
            view = binding.confirmButton,
            message = R.string.qna_dialog_saved_title,
            buttonMessage = R.string.view_resume,
            anchorView = binding.confirmButton,
            onClick = { view ->
                analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "보러가기 버튼"))

                if (resumeId == 0 || resumeTitle.isEmpty() || !isAdded || context == null) return@showActionSnackbar
                openResumeActivity(requireContext(), resumeId, resumeTitle)
            }
        )
    }

    companion object Factory {
        fun newInstance(
            mivaVioId: Int,
            isJobApplication: Boolean,
            recruitFields: List<RecruitField>
        ): GarveRixDialog {
            val instance = GarveRixDialog()
            // These keys must match the argument delegates: "mivaVioId", "isApply" and
            // "FieldList".
            val arg = Bundle().apply {
                // These keys must match the argument delegates: "mivaVioId", "isApply"
                // and "FieldList".
                putInt("mivaVioId", mivaVioId)
                putBoolean("isApply", isJobApplication)
                // putParcelableArrayList needs an ArrayList, so the list is converted first.
                putParcelableArrayList("FieldList", recruitFields.toArrayList())
            }
            instance.arguments = arg
            return instance
        }
    }
}
