package com.caldetix.jasoseol.features.searchresume

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ResumeService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import ui.livedata.SingleLiveEvent
import resource.ResourceProvider

/**
 * 이력서 검색/목록 화면의 상태 및 동작을 관리하는 ViewModel.
 *
 * @param resumeRepository 이력서 데이터를 제공하거나 관련 작업을 수행하는 리포지토리.
 * @param toastProvider Toast 또는 유사한 알림 메세지룰 표시하는 제공자.
 * @param resourceProvider 문자열 리소스를 제공하는 제공자.
 */
class SearchResumeViewModel(
    private val resumeRepository: ResumeService,
    private val toastProvider: ToastPresenter,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * 사용자가 입력한 검색어를 바인딩하여 관리.
     */
    @get:Bindable
    var query by bind("")

    /**
     * 데이터 로딩 상태를 나타냅니다.
     */
    @get:Bindable
    var loading by bind(false)

    // 내부에서만 변경 가능한 LiveData
    private val _resumeData = MutableLiveData<List<Resume>>(emptyList())
    /**
     * Exposed read-only; only this class writes _resumeData.
     */
    val resumeData: LiveData<List<Resume>> = _resumeData

    // 화면 종료 이벤트
    val finish = SingleLiveEvent<Boolean>()

    /**
     * Grows with each successful removal and is returned as a result extra; ArrayList is
     * Serializable, so putExtra accepts it.
     */
    val removedResumeIds: ArrayList<Int> = arrayListOf()

    /**
     * 키보드의 검색 동작을 처리하는 리스너.
     */
    val searchListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            handleSearchAction(this, actionId)
        }

    /**
     * 입력한 검색 조건 키워드를 기반으로 이력서 목록을 조회.
     */
    private fun fetchResumes() {

        // loading turns on at subscribe, and doFinally clears it on success, error or disposal
        // alike.
        val observable = resumeRepository.getResumeList(
            categories = emptyList(),
            search = query,
            orderByUpdatedAt = "desc"
        ).doOnSubscribe { loading = true }
            .doFinally { clearLoading(this) }


        // A result replaces the whole list; it is not merged with the previous one.
        subscribeWithHandler(observable) { updateResumes(this, it) }

    }

    /**
     * 삭제할 이력서를 목록에서 찾아 상태를 업데이트.
     */
    private fun findResumeAndRemove(oldList: List<Resume>, id: Int) {
        // Copies the list so LiveData receives a new instance and the list already handed to the
        // adapter is not mutated.
        val newList = oldList.toMutableList()
        val item = newList.firstOrNull { it.id == id }

        // If the ID is not in the list, no new value is posted.
        item?.let {
            newList.remove(it)
            _resumeData.value = newList
        }
    }

    /**
     * 검색 조건에 따라 이력서를 검색.
     */
    private fun search() {
        // The length check uses the trimmed query, so " a " is rejected (length 1), but the
        // untrimmed query is what gets sent.
        if (query.trim().length < 2) {
            toastProvider.showMessage(R.string.search_query_length)
            return
        }

        fetchResumes()
    }

    /**
     * 화면 종료 이벤트를 보냅니다.
     */
    fun cancel() {
        finish.value = true
    }

    /**
     * 사용자가 입력한 검색어를 초기화.
     */
    fun clear() {
        query = ""
    }

    /**
     * 삭제된 이력서 ID 목록을 초기화.
     */
    fun initialize() {
        removedResumeIds.clear()
    }

    /**
     * 이력서를 삭제.
     */
    fun removeResume(resume: Resume) {

        subscribeWithHandler(resumeRepository.removeResumeById(resume.id)) {
            handleRemoveResponse(
                this,
                resume,
                it
            )
        }
    }

    companion object {
        private fun clearLoading(vm: SearchResumeViewModel) {
            vm.loading = false
        }

        private fun updateResumes(vm: SearchResumeViewModel, resumes: List<Resume>) {
            vm._resumeData.value = resumes
        }

        private fun handleRemoveResponse(
            vm: SearchResumeViewModel,
            resume: Resume,
            response: Resume
        ) {
            // The ID is recorded before the list check and taken from the response, so it is
            // reported even when the list is empty.
            vm.removedResumeIds.add(response.id)

            val oldList = vm._resumeData.value
            // A null or empty list returns early, so no toast is shown in that case.
            if (oldList.isNullOrEmpty()) return

            vm.findResumeAndRemove(oldList, response.id)

            vm.toastProvider.showMessage(
                message = vm.resourceProvider.getFormattedString(
                    R.string.resume_removed_message,
                    resume.title
                )
            )
        }

        private fun handleSearchAction(vm: SearchResumeViewModel, actionId: Int): Boolean {
            // Only the IME search action is consumed; other actions return false so the default
            // handling still runs.
            return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                vm.search()
                true
            } else {
                false
            }
        }
    }
}
