/*
 * Shows a full-screen bottom sheet for a counseling request and reports its outcome through a
 * shared flow. Callers get that flow from showForResult. The confirm handler submits user info one
 * request at a time under a mutex and emits the name and phone pair on success, while the dismiss,
 * cancel and failure paths emit null. Tap events are logged with the eligibility flag before
 * closing or submitting.
 */
package com.caldetix.jasoseol.features.survey.dialog

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.ui.base.HiltFullScreenBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.EducationSurveyDialogBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import logging.Logger

@AndroidEntryPoint(HiltFullScreenBottomSheetDialog::class)
class EducationSurveyDialog : Hilt_EducationSurveyDialog<EducationSurveyDialogBinding>() {

    override val layoutId: Int = 2131558537
    override fun getStyleRes(): Int = 2131951911

    private val viewModel by viewModels<EducationSurveyDialogViewModel>()

    // 신청 성공 시 (이름, 전화번호), 그 외에는 null
    private val resultFlow = MutableSharedFlow<Pair<String, String>?>(extraBufferCapacity = 1)

    /**
     * Guards onConfirmClicked: it is held from the tap until the submission flow finishes, so
     * repeated taps return early.
     */
    private val submitMutex = Mutex()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setVariable(529, viewModel)
        binding.setVariable(145, this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    fun onCloseClicked() {
        viewModel.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "교육 서베이 상담신청 바텀시트 닫기 버튼",
                EventParams.IS_SUBJECT to viewModel.isEligible
            )
        )
        dismiss()
    }

    fun onConfirmClicked() {
        // 연타 방어 - 이중 클릭, 이중 전송 방지
        if (!submitMutex.tryLock()) return

        viewModel.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "교육 서베이 상담신청 바텀시트 신청 버튼",
                EventParams.IS_SUBJECT to viewModel.isEligible
            )
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // The unlock sits in finally so that a failure or cancellation during collection still
            // frees the mutex for a later tap.
            try {
                collectFlow(
                    viewModel.updateUserInfoFlow(),
                    {
                        // Emitted before dismiss(), which then emits null, so collectors see the
                        // pair first.
                        resultFlow.tryEmit(
                            viewModel.nameFlow.value to viewModel.phoneFlow.value
                        )
                        dismiss()
                    },
                    {
                        Logger.logException(it)
                        resultFlow.tryEmit(null)
                        dismiss()
                    }
                )
            } finally {
                submitMutex.unlock()
            }
        }
    }

    fun showForResult(
        fm: FragmentManager,
        tag: String?
    ): Flow<Pair<String, String>?> {
        setRatio(97)
        show(fm.beginTransaction(), tag)
        return resultFlow.asSharedFlow()
    }

    // 닫히면 null 결과를 전달
    override fun dismiss() {
        // Also runs on success, after the pair has already been emitted.
        resultFlow.tryEmit(null)
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside touch arrives here rather than through the overridden dismiss(),
        // so null is emitted separately.
        resultFlow.tryEmit(null)
    }

    val urlHandler: (String) -> Unit = { url ->
        handleLink(Uri.parse(url))
    }

    companion object
}
