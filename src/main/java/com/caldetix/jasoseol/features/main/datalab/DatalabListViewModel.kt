/*
 * Builds the datalab list state by combining three streams: the recommended datalabs, a paged list
 * of popular companies, and one randomly chosen company group. pagingDelegator drives paging
 * through pageRequest, and each page is appended to popularDatalabs, so every Loaded state carries
 * all pages so far. The bindable loading flag is raised while a page request runs and cleared when
 * it ends or a combined result arrives. A stored preference records whether the guide dialog was
 * shown.
 */
package com.caldetix.jasoseol.features.main.datalab

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.domain.model.DatalabCompany
import com.caldetix.jasoseol.core.domain.model.DatalabCompanyGroup
import com.caldetix.jasoseol.core.domain.model.RecommendedDatalab
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.utilmodule.toMaybe
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import kotlin.random.Random
import paging.PagingDelegator
import preference.PreferenceStore
import api.DatalabsRepository

class DatalabListViewModel(
    private val datalabRepository: DatalabsRepository,
    private val pagingDelegator: PagingDelegator,
    private val pref: PreferenceStore,
) : BaseViewModel() {
    @get:Bindable
    var loading by bind(true)
    private val _uiRelay = BehaviorRelay.create<DatalabListState>()
    val uiRelay: Observable<DatalabListState> = _uiRelay.o0().hide()
    /**
     * This list grows with each combined emission. toList() copies it, so states already emitted
     * do not change as later pages are added.
     */
    private val popularDatalabs = mutableListOf<DatalabCompany>()
    private val limitOfPage = 5
    /**
     * The fragment requests the next page once the last visible row is within this many rows of
     * the end.
     */
    val remoteItemCount = 10

    init {
        pagingDelegator.setCurrentPage(1)

        // combineLatest emits only after every source has emitted once. That is why the group
        // stream falls back to an empty list and the paged source turns errors into an empty list.
        baseSubscribe(
            Observable.combineLatest(
                datalabRepository.datalabs.toObservable(),
                recommendedDatalabsPagingSource(),
                datalabCompanyGroup.map { listOf(it) }.defaultIfEmpty(listOf()),
            ) { recommended, popular, group ->
                popularDatalabs.addAll(popular)

                Triple(
                    listOf(RecommendedDatalab(recommended.datalabs)),
                    popularDatalabs.toList(),
                    group,
                )
            }.doOnNext {
                loading = false
            },
            { (recommended, popular, employment) ->
                _uiRelay.accept(
                    DatalabListState.Loaded(
                        recommended = recommended,
                        popular = popular,
                        companyGroups = employment,
                    ),
                )
            },
            {
                // This runs when the recommended-datalabs or company-group stream fails, since
                // only the paged source has an error fallback. The combined stream then
                // terminates.
                _uiRelay.accept(
                    DatalabListState.Error(it),
                )
            },
        )
        // This is called after the combined subscription is in place, to ask the delegator for the
        // first page.
        requestNext()
    }

    // Picks one random company group from the loaded groups
    private val datalabCompanyGroup: Observable<DatalabCompanyGroup>
        get() =
            datalabRepository.datalabCompanyGroup
                .flatMapMaybe {
                    if (it.isEmpty()) Maybe.empty<DatalabCompanyGroup>() else Maybe.fromCallable {
                        // An empty group list yields no group rather than an out-of-range index.
                        it[Random.nextInt(
                            0,
                            it.size,
                        )]
                    }
                }.toObservable()

    private fun recommendedDatalabsPagingSource(): Observable<List<DatalabCompany>> {
        return pagingDelegator.paginate(::pageRequest)
            .onErrorReturn { listOf() }
    }

    /**
     * Observable.using brackets each page request: it sets the loading flags on subscribe and
     * clears them on completion, error or disposal. canRequestNextPage reads these flags to avoid
     * overlapping requests.
     */
    private fun pageRequest(page: Int?): Observable<List<DatalabCompany>> =
        Observable.using(
            {
                pagingDelegator.isLoading.set(true)
                loading = true
            },
            {
                page.toMaybe()
                    .doOnSuccess {
                        // With limitOfPage 5, pages 1 to 4 advance the current page to page + 1.
                        // Page 5 marks the delegator finished, but its data is still fetched
                        // below.
                        if (it >= limitOfPage) {
                            pagingDelegator.markFinished()
                        } else {
                            pagingDelegator.setCurrentPage(page?.plus(1))
                        }
                    }
                    .flatMapObservable {
                        // A failed page becomes an empty list, which adds nothing and lets paging
                        // continue.
                        datalabRepository.getDatalabCompanies(it).toObservable()
                            .onErrorReturn { listOf() }
                    }
            },
            {
                pagingDelegator.isLoading.set(false)
                loading = false
            },
        )

    /**
     * This is true only when no page is in flight and the delegator still has pages.
     */
    fun canRequestNextPage(): Boolean =
        !pagingDelegator.isLoading.get() && pagingDelegator.hasMore.get()

    /**
     * The value is false when the key was never written, so the dialog shows on the first load.
     */
    fun isDatalabGuideDialogShown(): Boolean =
        pref[PreferenceKeys[PreferenceKeys.SHOULD_SHOW_DATALAB_GUIDE_DIALOG], false]

    fun requestNext() {
        pagingDelegator.next()
    }

    fun setDialogShown() {
        pref[PreferenceKeys[PreferenceKeys.SHOULD_SHOW_DATALAB_GUIDE_DIALOG]] = true
    }
}
