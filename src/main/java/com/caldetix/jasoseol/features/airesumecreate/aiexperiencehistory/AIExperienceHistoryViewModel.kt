/*
 * Loads the user's specs from UserService and keeps only category 10 entries whose content id is
 * 59 through 63. It exposes them as groups of five through a state flow, bound to the view
 * together with empty and loading flags. The init block starts two collectors: one does the first
 * load, and one applies edits from onUpdateUserSpec to the local list before sending them to the
 * server. Adding and deleting groups call the service and then re-emit the list, so every change
 * goes through emitExperiences, which keeps empty in step with the list.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import logging.Logger
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import api.UserService
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.model.model.UserSpec
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await

class AIExperienceHistoryViewModel(private val userRepository: UserService) : BaseViewModel() {

    @get:Bindable
    var empty: Boolean by bind(false)

    @get:Bindable
    var loading: Boolean by bind(false)

    // 경험 데이터를 5개 씩 나누어 rv 구성하기 위하여 List<List<Spec>>로 데이터를 불러온다.
    private val _experiencesFlow = MutableStateFlow<List<List<Spec>>>(emptyList())
    /**
     * Read-only view for the screen; only emitExperiences writes the backing flow.
     */
    val experiencesFlow = _experiencesFlow.asStateFlow()

    // 유저 경험 정보를 업데이트하는 데이터 플로우
    private val updateUserSpecFlow = MutableStateFlow(Spec.EMPTY)

    /**
     * Both collectors run as children of viewModelScope, so they stop when the view model is
     * cleared.
     */
    init {
        // 화면 초기화
        viewModelScope.launch {
            // 경험 데이터 수집하기
            launch {
                // Each spec list from the service is filtered and regrouped before it replaces the
                // current list.
                getSpecs()
                    .map { userSpec -> userSpec.specs }
                    .map { specs -> filterExperiences(specs) }
                    .collectWithHandler { experiences -> emitExperiences(experiences) }
            }

            // 업데이트된 유저 경험 반영하기
            launch {
                // The Spec.EMPTY start value is dropped here, and a StateFlow skips a value equal
                // to the previous one, so the same spec emitted twice in a row is handled once.
                updateUserSpecFlow
                    .filter { spec -> spec != Spec.EMPTY }
                    .collectWithHandler { spec ->
                        emitExperiences(experiencesFlow.value.map { specs ->
                            specs.map { if (it.number == spec.number && it.contentId == spec.contentId) spec else it }
                        })
                        // A spec replaces a listed one only when both number and contentId match,
                        // and the local list is updated before the request is awaited.
                        userRepository.updateSpec(
                            mapOf("content_id" to spec.contentId, "content" to spec.content, "category" to spec.category, "number" to spec.number)
                        ).await()
                    }
            }
        }
    }

    // 새로운 경험 등록
    private fun getEmptySpecs(): List<Map<String, Any>> {
        // The new group's number is one more than that of the last group's first spec, so if the
        // last group has number 3, the new specs get 4; with no groups it is 0.
        val startNumber = if(experiencesFlow.value.isNotEmpty()) {
            experiencesFlow.value.last().first().number + 1
        } else {
            0
        }

        // Five entries share one number, one for each content id 59 through 63, so after filtering
        // they form a single new group.
        return listOf(
            mapOf(Pair("content_id", 59), Pair("content", ""), Pair("category", 10), Pair("number", startNumber)),
            mapOf(Pair("content_id", 60), Pair("content", ""), Pair("category", 10), Pair("number", startNumber)),
            mapOf(Pair("content_id", 61), Pair("content", ""), Pair("category", 10), Pair("number", startNumber)),
            mapOf(Pair("content_id", 62), Pair("content", ""), Pair("category", 10), Pair("number", startNumber)),
            mapOf(Pair("content_id", 63), Pair("content", ""), Pair("category", 10), Pair("number", startNumber)),
        )
    }

    // 모든 경험 리스트를 받아오는 메소드
    private fun getSpecs(): Flow<UserSpec> = userRepository.getUserSpec(emptyList()).toObservable().asFlow()

    // 새로운 경험 등록하기 위한 버튼 클릭 시 호출되는 메소드
    fun onMoreExperienceButtonFocusChanged(v: View, hasFocus: Boolean) {
        // Focus acts as the click, and clearing it lets the next focus gain fire again.
        if(!hasFocus) return

        v.clearFocus()

        viewModelScope.launch {
            // Returned specs are filtered and appended after the current groups, and loading is
            // reset on completion even on error.
            userRepository.createSpecs(getEmptySpecs())
                .toObservable()
                .asFlow()
                .onStart { loading = true }
                .onCompletion { loading = false }
                .collectWithHandler { specs -> emitExperiences(experiencesFlow.value + filterExperiences(specs)) }
        }
    }

    // 유저 경험 업데이트 메소드
    fun onUpdateUserSpec(spec: Spec) {
        viewModelScope.launch {
            // Emitting through the flow lets the update collector in init do the local and server
            // update.
            updateUserSpecFlow.emit(spec)
        }
    }

    // 유저 경험 삭제
    fun onDeleteUserSpec(target: List<Spec>) {
        // An empty selection sends no request.
        if(target.isEmpty()) return

        viewModelScope.launch {
            // Specs with a null id are not sent for deletion, the full list is fetched again, and
            // any group equal to target is removed from the result.
            userRepository.deleteSpec(target.mapNotNull { it.id }).andThen(userRepository.getUserSpec(emptyList())).toObservable().asFlow()
                .onStart { loading = true }
                .map { userSpec -> filterExperiences(userSpec.specs) }
                .transform { experiences ->
                    emit(experiences.filterNot { specs -> specs == target })
                }
                .map { experiences -> experiences.filter { it.isNotEmpty() } }
                .onCompletion { loading = false }
                .collectWithHandler { experiences -> emitExperiences(experiences) }
        }
    }

    // spec을 hashMap으로 변환하기 위한 메소드
    private fun convertSpecToMap(number: Int, spec: Spec): HashMap<String, out Any?> {
        return hashMapOf(
            "content_id" to spec.contentId,
            "content" to spec.content,
            "category" to spec.category,
            "number" to number
        )
    }

    // 경험들을 저장하기 위한 메소드
    private suspend fun emitExperiences(experiences: List<List<Spec>>) {
        // Set before the list is emitted, so the empty state and the list change together.
        empty = experiences.isEmpty()
        _experiencesFlow.emit(experiences)
    }

    // 경험 리필터를 위한 메소드
    private fun filterExperiences(specs: List<Spec>): List<List<Spec>> =
        specs.filter { spec -> spec.category == 10 }
            .filter { spec ->
                try {
                    // After filtering, specs are grouped only by their order in the list, for
                    // example 12 matching specs give groups of 5, 5 and 2.
                    spec.contentId in 59..63
                } catch (e: Exception) {
                    // A failing spec is logged and left out instead of failing the whole list.
                    Logger.error(e)
                    false
                }
            }
            .chunked(5)
}
