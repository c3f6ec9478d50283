/*
 * Searches recruitment postings by a keyword that can change over time and exposes the results,
 * plus loading and empty flags, to data binding. Each keyword from the injected flow starts three
 * repository searches, which are merged and de-duplicated in getEmploymentsBySearch. Each result
 * is wrapped with the keyword and the title type. The companion factory lets a ViewModelProvider
 * build the instance through the assisted-inject factory.
 */
package com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import api.EmploymentService
import com.caldetix.jasoseol.core.model.model.MivaVioWithKeyword
import com.caldetix.jasoseol.core.model.model.TitleType
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import logging.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class ProceedingRecruitListViewModel @AssistedInject constructor(
    private val employmentRepo: EmploymentService,
    @Assisted("keywordFlow") private val keywordFlow: StateFlow<String>
) : BaseViewModel() {
    @AssistedFactory
    interface ViewModelFactory {
        fun createViewModel(@Assisted("keywordFlow") keywordFlow: StateFlow<String>): ProceedingRecruitListViewModel
    }

    @get:Bindable
    var empty by bind(false)
    @get:Bindable
    var loading by bind(false)

    /**
     * flatMapLatest cancels the running search when a new keyword arrives, and onCompletion also
     * runs on that cancellation, so loading is cleared. stateIn starts from an empty list and
     * keeps the search running for 5 seconds after the last subscriber leaves.
     */
    val employments = keywordFlow.onEach { loading = true }.flatMapLatest { keyword ->
        getEmploymentsBySearch(keyword).map { employments ->
            employments.map {
                MivaVioWithKeyword(
                    ec = it,
                    keyword = keyword,
                    type = TitleType.TITLE
                )
            }
        }.onCompletion { loading = false }
    }.onEach { empty = it.isEmpty() }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList()
    )

    /**
     * Each search is sorted newest first by openedAt, and the lists are joined in the order field,
     * title, query. distinctBy keeps the first copy, so an id found by both field and title stays
     * at its field position. A failing search becomes an empty list, so the other two still count.
     */
    fun getEmploymentsBySearch(keyword: String) =
        combine(
            employmentRepo.getEmploymentsBySearch(
                fieldQuery = keyword,
                all = false
            ).catch { emit(emptyList()) },
            employmentRepo.getEmploymentsBySearch(
                titleQuery = keyword,
                all = false
            ).catch { emit(emptyList()) },
            employmentRepo.getEmploymentsBySearch(
                query = keyword,
                all = false
            ).catch { emit(emptyList()) },
        ) { employmentsByKeywords, employmentsByTitle, employmentsByCompanyName ->
            ( employmentsByKeywords.sortedBy { it.openedAt }.reversed() + employmentsByTitle.sortedBy { it.openedAt }.reversed() + employmentsByCompanyName.sortedBy { it.openedAt }.reversed() ).distinctBy { it.id }
        }.catch {
            Logger.error(it)
            emit(emptyList())
        }

    companion object {
        /**
         * modelClass is ignored, so this factory always returns this view model cast to T.
         */
        fun provideFactory(keywordFlowFactory: ViewModelFactory, keywordFlow: StateFlow<String>) = object  : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return keywordFlowFactory.createViewModel(keywordFlow) as T
            }
        }
    }
}
