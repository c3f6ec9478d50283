/*
 * Holds the career-detail step of sign-up, where total career, company name and duties (spec
 * content ids 112, 113 and 114) are bound to the screen. bind() loads saved specs, while
 * setCompanyData, setDutyData and the date picker update single fields; each of these calls
 * check(), which enables the next button only when all three texts are non-empty. A launcher must
 * be set through result() before the company or duty screens can open. clickOnNext deletes the
 * replaced specs on the server, adds the new ones, patches the parent's careerDetailData and moves
 * the flow to the duty step.
 */
package com.caldetix.jasoseol.features.signup.usercareerdetail

import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity

import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker
import com.caldetix.jasoseol.core.constant.DatePickerType
import com.caldetix.jasoseol.core.constant.SignUpType
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.searchcompany.SearchCompanyActivity
import com.caldetix.jasoseol.features.signup.SignUpActivity
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyActivity
import com.caldetix.jasoseol.newer.utils.CollectionUtils

import provider.ResourceProvider
import api.UserService
import util.ViewUtils

class UserCareerDetailViewModel (
    private val userRepository: UserService,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Null until result() is called and again after onCleared; while null, clickRecentCompany and
     * clickDuty do nothing.
     */
    private var launcher: ActivityResultLauncher<Intent>? = null

    // 프래그먼트 뷰 갱신 변수들

    @get:Bindable
    var career by bind("")

    @get:Bindable
    var companyName by bind("")

    @get:Bindable
    var dutyName by bind("")

    @get:Bindable
    var buttonCheck by bind(false)

    /**
     * Copies buttonCheck on each check(), is set false while clickOnNext's requests run, and is
     * set back to true when they end, whether they succeed or fail.
     */
    @get:Bindable
    var duplicateCheck by bind(false)

    // 서버 통신 후 갱신이 필요한 부분
    private var updatedDuty: List<Int> = emptyList()

    // 기존 & 새 로운 정보 업데이트를 위한 조회한 직무들 id / 인텐트 용
    private var selectedDuty: List<Int> = emptyList()

    // 내부 데이터
    private var removedDutyIds: List<Int> = emptyList() // 제거되어야 하는 duty ids 업데이트 시 내부적으로 계속 갱신


    // 바인드 데이터 & 서버에서 불러온 값을 여기서 가공 & 바인딩
    fun bind(careerDetailData: List<Spec>) {
        // Clears the duty change lists so edits from an earlier bind are not sent again on the
        // next save.
        selectedDuty = emptyList()
        updatedDuty = emptyList()
        removedDutyIds = emptyList()

        // 총 경력
        career = careerDetailData.firstOrNull { it.contentId == 112 }?.content ?: ""
        //회사명
        companyName = careerDetailData.firstOrNull { it.contentId == 113 }?.content ?: ""

        // 직무 관련 처리
        dutyName = careerDetailData
            .filter { it.contentId == 114 }
            .map { it.content.toInt() }
            .also{ selectedDuty = it }
            .let{
                // Shows a count, not names; for example, three 114 specs give formatter_count with
                // 3, and no 114 specs give an empty string, which keeps the button disabled.
                if(it.isNotEmpty()) { resourceProvider.getString(R.string.formatter_count, it.size) } else "" }

        check()
    }


    fun clickOnNext(parentViewModel: SignUpViewModel) {
        duplicateCheck = false

        // This is the parent's own list; the success handler below changes it in place.
        val deleteSpec = parentViewModel.careerDetailData
        val contentIdsToDelete = mutableListOf<Int>()

        if (deleteSpec.isNotEmpty()) {
            // Career and company specs are always replaced, and a spec with no id adds 0 to the
            // delete list.
            contentIdsToDelete.addAll(
                deleteSpec
                    .filter { it.contentId == 112 || it.contentId == 113 }
                    .map { it.id ?: 0 }
            )

            val dutySpecs = deleteSpec.filter { it.contentId == 114 }
            // Deletes only the duty specs whose content equals a removed duty id, so unchanged
            // duties stay on the server.
            for (idToRemove in removedDutyIds) {
                dutySpecs
                    .filter { idToRemove == it.content.toInt() }
                    .mapNotNull { contentIdsToDelete.add(it.id ?: 0) }
            }
        }

        val newSpecs = mutableListOf<Map<String, Any>>()
        newSpecs.add(createSpecJson(112, career))
        newSpecs.add(createSpecJson(113, companyName))
        // Sends only the newly added duty ids, and without the category and number fields that
        // createSpecJson adds.
        updatedDuty.forEach { updatedDutyId ->
            newSpecs.add(
                hashMapOf("content" to updatedDutyId, "content_id" to 114)
            )
        }

        // The add request starts only after the delete completes, so a failed delete also skips
        // the add.
        val disposable = userRepository.deleteSpec(contentIdsToDelete)
            .andThen(userRepository.addSpec(newSpecs))
            .doFinally { duplicateCheck = true }

        // 실행
        subscribeWithHandler( disposable
            ) {
                // Applies the same removals to the local list that were sent to the server, then
                // appends the returned specs grouped as 112, 113, 114.
                deleteSpec.removeAll { it.contentId == 112 || it.contentId == 113 }
                deleteSpec.removeAll { it.contentId == 114 && removedDutyIds.contains(it.content.toInt()) }

                val newSpecs = it

                deleteSpec.addAll(newSpecs.filter { it.contentId == 112 })
                deleteSpec.addAll(newSpecs.filter { it.contentId == 113 })
                deleteSpec.addAll(newSpecs.filter { it.contentId == 114 })

                parentViewModel.fragmentState(SignUpType.DUTY)
            }
    }


    // 회사 선택 시
    fun clickRecentCompany(view: View) {
        launcher?.let {
            val intent = Intent(view.context, SearchCompanyActivity::class.java)
            intent.putExtra("mode", MODE_COMPANY)
            it.launch(intent)
        }
    }

    // 직무 필터 페이지 이동
    fun clickDuty(view: View) {
        launcher?.let {
            val intent = Intent(view.context, UserCareerDutyActivity::class.java)
            // selectedDuty holds the ids from bind or from the latest setDutyData.
            intent.putExtra("dutyIds", CollectionUtils.toIntArray(selectedDuty))
            it.launch(intent)
        }
    }

    // 이전 버튼
    fun onBackPressed(requireActivity: FragmentActivity) {
        (requireActivity as SignUpActivity).viewModel
            .fragmentState(SignUpType.SELECT_CAREER)
    }

    // 데이터 세팅 모두
    fun setDutyData(
        updatedDuty: List<Int>,
        removedDuty: List<Int>,
        dutyCount: Int,
        selectedDuty: List<Int>) {

        // The text follows dutyCount, not the list sizes; for example, a count of 0 empties
        // dutyName and turns the button off.
        dutyName = if (dutyCount > 0) resourceProvider.getString(R.string.formatter_count, dutyCount) else ""

        this.updatedDuty = updatedDuty
        removedDutyIds = removedDuty
        this.selectedDuty = selectedDuty

        check()
    }

    fun setCompanyData(name: String) {
        companyName = name
        check()
    }


    /**
     * Needs all three fields; for example, a career set with an empty company leaves both flags
     * false.
     */
    private fun check() {
        buttonCheck = if(career.isNotEmpty() && companyName.isNotEmpty() && dutyName.isNotEmpty()) {
            true
        } else {
            false
        }
        duplicateCheck = buttonCheck
    }

    // 총 경력 데이터 처리
    fun clickTotalCareer(view: View) {
        // Shows the dialog, then subscribes to its result, and the first value of each emitted
        // pair becomes career.
        DatePicker.newInstance(DatePickerType.CAREER)
            .also { dialog ->
                dialog.show((ViewUtils.getActivity(view) as FragmentActivity).supportFragmentManager, "DatePicker")

                dialog.observeResult().let {
                        event ->

                        baseSubscribe(event) {
                            career = it.first
                            check()
                        }
                }
            }
    }


    /**
     * Used for text specs (career, company), which also carry category and number set to 0.
     */
    private fun createSpecJson(contentId: Int, content: String): HashMap<String, Any> {
        return hashMapOf(
            "content" to content,
            "content_id" to contentId,
            "category" to 0,
            "number" to 0
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the launcher so it is not kept after the view model is cleared.
        launcher = null
    }

    fun result(launcher: ActivityResultLauncher<Intent>) { this.launcher = launcher }

    companion object {
        private const val MODE_COMPANY: String = "company"
    }
}
