package com.caldetix.jasoseol.features.airesumecreate.aikick

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateActivity
import com.caldetix.jasoseol.features.airesumecreate.DutyStubListener
import com.caldetix.jasoseol.features.airesumecreate.aikick.dialog.AIKickDialog
import app.databinding.AIKickBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import state.UiState

/**
 * AIKickFragment
 *
 * 이 클래스는 AI 킥 기능을 수행하는 Fragment 입니다.
 * BaseFragment를 확장하여 공통 기능을 공유하고, DutyStubListener를 통해 VeltaRoCreateActivity와 상호작용합니다.
 */
class AIKickFragment @JvmOverloads constructor(
    @LayoutRes override val layoutId: Int = R.layout.fragment_aikick,
) : BaseFragment<AIKickBinding>() {

    private var listener: DutyStubListener? = null

    /**
     * AIKickViewModel 인스턴스
     * Kick의 동작을 관리하고 데이터를 처리하는 클래스입니다.
     */
    @Inject
    lateinit var aiKickViewModel: AIKickViewModel

    companion object {
        /**
         * newInstance
         *
         * AIKickFragment의 새 인스턴스를 생성하고, 주어진 번들(bundle)을 인자로 설정합니다.
         *
         * @param bundle 인스턴스 생성 시 사용할 인자 번들
         * @return AIKickFragment의 새 인스턴스
         */
        fun newInstance(bundle: Bundle? = null) = AIKickFragment().apply {
            arguments = bundle
        }
    }

    /**
     * getLayoutId
     *
     * Fragment에서 사용할 레이아웃의 ID를 반환합니다.
     *
     * @return 레이아웃 ID
     */

    /**
     * collectViewModel
     *
     * ViewModel의 데이터를 수집하고 처리하는 함수입니다.
     * 각 KickContent 플로우의 업데이트를 확인하고, 해당 데이터에 따라 다이얼로그를 표시합니다.
     * 삭제 이벤트가 오면 해당 킥 콘텐츠를 빈 값으로 전달합니다.
     */
    private fun collectViewModel() {
        // Collectors are tied to the view lifecycle, so they are cancelled when the view is
        // destroyed and a recreated view does not collect twice.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                aiKickViewModel.firstContentFlow.collectFlow { value ->
                    showKickDialog(value) {
                        // Slot index 0 is the first kick. The value is stored in the view model
                        // before the listener is notified, so saved state matches what the
                        // activity last received.
                        aiKickViewModel.firstKickContent = it
                        listener?.onDutyStub(UiState.KickContentUpdate(0, it))
                    }
                }
            }
            launch {
                aiKickViewModel.secondContentFlow.collectFlow { value ->
                    showKickDialog(value) {
                        aiKickViewModel.secondKickContent = it
                        listener?.onDutyStub(UiState.KickContentUpdate(1, it))
                    }
                }
            }
            launch {
                aiKickViewModel.thirdContentFlow.collectFlow { value ->
                    showKickDialog(value) {
                        aiKickViewModel.thirdKickContent = it
                        listener?.onDutyStub(UiState.KickContentUpdate(2, it))
                    }
                }
            }
            launch {
                aiKickViewModel.deleteEventFlow.collectFlow {
                    // The event carries the slot index. Sending an empty string clears that slot
                    // in the activity.
                    listener?.onDutyStub(UiState.KickContentUpdate(it, ""))
                }
            }
        }
    }

    /**
     * showKickDialog
     *
     * 주어진 내용으로 다이얼로그를 표시하고 결과에 따라 작업을 수행하는 함수입니다.
     * 다이얼로그 결과 수집은 주어진 스코프에서 새 코루틴으로 실행됩니다.
     *
     * @param initialContent 다이얼로그에 표시할 초기 콘텐츠
     * @param block 다이얼로그 결과를 처리할 블록 함수
     */
    private suspend fun CoroutineScope.showKickDialog(initialContent: String, block: (String) -> Unit) {
        // Each dialog's result collection runs in its own child coroutine, so the content-flow
        // collector that called this is not suspended while the dialog is open.
        launch {
            val dialog = AIKickDialog()
            dialog.showForResult(
                initialContent,
                childFragmentManager,
                null
            ).collectFlow {
                block(it)
            }
        }
    }

    /**
     * onAttach
     *
     * Fragment가 연결되었을 때 호출되는 함수입니다.
     * Activity를 VeltaRoCreateActivity로 캐스팅하여 리스너로 설정합니다.
     *
     * @param context 연결될 Context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must be an VeltaRoCreateActivity; any other host makes this cast
        // throw ClassCastException when the fragment attaches.
        listener = DisplayUtils.getActivity(context) as VeltaRoCreateActivity
    }

    /**
     * onResume
     *
     * Fragment가 재개될 때 호출되는 함수입니다.
     * 루트 뷰의 레이아웃을 다시 요청하고, 로깅 스크린을 설정합니다.
     */
    override fun onResume() {
        super.onResume()
        requiredBinding.root.requestLayout()
        sendScreenView(Screen.AI_KICK_FRAGMENT)
    }

    /**
     * onSaveInstanceState
     *
     * Fragment의 인스턴스 상태를 저장하는 함수입니다.
     * Fragment의 재생성 시 사용할 데이터를 Bundle에 저장합니다.
     *
     * @param outState 상태를 저장할 Bundle 객체
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onViewStateRestored.
        outState.putString("firstKickContent", aiKickViewModel.firstKickContent)
        outState.putString("secondKickContent", aiKickViewModel.secondKickContent)
        outState.putString("thirdKickContent", aiKickViewModel.thirdKickContent)
    }

    /**
     * onViewCreated
     *
     * 뷰가 생성되었을 때 호출되는 함수입니다.
     * 바인딩에 ViewModel을 설정하고 데이터 수집을 시작합니다.
     *
     * @param view 생성된 뷰
     * @param savedInstanceState 이전 상태를 저장한 Bundle 객체
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // aiKickViewModel must be assigned before this point. onSaveInstanceState and
        // onViewStateRestored also read it, and an unset lateinit throws.
        requiredBinding.setVariable(BR.viewModel, aiKickViewModel)
        collectViewModel()
    }

    /**
     * onViewStateRestored
     *
     * 뷰 상태가 복원되었을 때 호출되는 함수입니다.
     * 이전에 저장된 상태 데이터를 복원하고 각 킥 콘텐츠의 UI를 업데이트합니다.
     *
     * @param savedInstanceState 이전 상태를 저장한 Bundle 객체
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // This only runs on recreation. Restored values are pushed to the activity again for slots
        // 0, 1 and 2.
        if (savedInstanceState != null) {
            with(aiKickViewModel) {
                // A missing key falls back to an empty string, the same value a delete event
                // sends.
                firstKickContent = savedInstanceState.getString("firstKickContent", "")
                secondKickContent = savedInstanceState.getString("secondKickContent", "")
                thirdKickContent = savedInstanceState.getString("thirdKickContent", "")
            }

            listener?.onDutyStub(UiState.KickContentUpdate(0, aiKickViewModel.firstKickContent))
            listener?.onDutyStub(UiState.KickContentUpdate(1, aiKickViewModel.secondKickContent))
            listener?.onDutyStub(UiState.KickContentUpdate(2, aiKickViewModel.thirdKickContent))
        }
    }
}
