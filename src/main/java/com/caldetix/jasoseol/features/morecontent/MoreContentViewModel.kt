/*
 * Loads one of three content lists, chosen by a category number, and exposes it to the screen
 * along with bindable loading, padding and empty-text properties. Banner and applied-employment
 * results go out once through RxJava MaybeSubjects, which hand observers a single success or
 * error. Closed company groups go out through a StateFlow built by a coroutine chain that bridges
 * two Rx calls. Each loader clears loading when it ends. The class also forwards ad impression and
 * click events and analytics logs.
 */
package com.caldetix.jasoseol.features.morecontent

import androidx.databinding.Bindable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.BannerRepository
import api.EmploymentService
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.model.model.ClosedCompanyGroup
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.R
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.MaybeSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import resource.ResourceProvider
import javax.inject.Inject

@HiltViewModel
class MoreContentViewModel @Inject constructor(
    private val employmentRepository: EmploymentService,
    private val advertisementRepository: BannerRepository,
    private val analyticsManager: AnalyticsManager,
    savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel() {

    @get:Bindable
    var layoutPaddingData by bind(LayoutPaddingData.empty)

    @get:Bindable
    var loading by bind(true)

    @get:Bindable
    var emptyText by bind("")

    /**
     * Read from saved state under "title". When it is null, category 3 loads nothing and loading
     * stays true.
     */
    private val keyword = savedStateHandle.get<String?>("title")

    // 메인 배너 리스트
    private val _mainBannerList = MaybeSubject.create<List<BannerImage>>()
    /**
     * A MaybeSubject ignores results once it has finished, so only the first banner load reaches
     * observers.
     */
    val mainBannerList = _mainBannerList.hide()

    // 지원 기업 채용 리스트
    private val _applyEmploymentList = MaybeSubject.create<List<MivaVio>>()
    val applyEmploymentList = _applyEmploymentList.hide()

    // 마감된 기업 채용 리스트
    private val _closedCompanyGroupsFlow = MutableStateFlow<List<ClosedCompanyGroup>>(listOf())
    /**
     * Starts as an empty list, so collectors see empty before the first load completes.
     */
    val closedCompanyGroupsFlow: StateFlow<List<ClosedCompanyGroup>> = _closedCompanyGroupsFlow.asStateFlow()

    /**
     * Category 0 loads banners, 2 loads applied employments and 3 loads closed company groups. Any
     * other value, such as 1, starts no load, so loading remains true.
     */
    fun initWithCategory(category: Int) {
        when (category) {
            0 -> {
                loadMainBannerList()
            }

            2 -> {
                getAllEmployment()
            }

            3 -> {
                getClosedCompanyGroups()
            }

            else -> {}
        }
    }

    private fun loadMainBannerList() {
        // doFinally clears loading on both success and error. emptyText is never set on this path.
        fetchMainBannerList().doFinally {
            loading = false
        }.baseSubscribe({
            _mainBannerList.onSuccess(it)
        }, {
            _mainBannerList.onError(it)
        })
    }

    private fun fetchMainBannerList(): Single<List<BannerImage>> {
        return advertisementRepository.getMainBannerImages().map { it.banners.toList() }
    }

    private fun getAllEmployment() {
        // Requests employments with the flag true and a date two months in the past.
        employmentRepository.getAllEmployments(
            true,
            DateUtils.dateBeforeMonths(2)
        ).doFinally {
            loading = false
        }.doOnSuccess {
            // Checked with the same apply filter as the displayed list, so the text is shown
            // whenever no entry has apply set.
            if (it.none { employment -> employment.apply ?: false }) emptyText = resourceProvider.getString(R.string.MORE_CONTENT_EMPTY_APPLY)
        }.baseSubscribe({ employmentList ->
            val resultList: List<MivaVio> = employmentList.filter { it.apply ?: false }
            _applyEmploymentList.onSuccess(resultList)
        }, { throwable ->
            _applyEmploymentList.onError(throwable)
        })
    }

    private fun getClosedCompanyGroups() {
        keyword ?: return

        viewModelScope.launch {
            employmentRepository.getCompanyGroupsByName(
                keyword,
                1000
            ).toObservable().asFlow().map {
                // Sorting before deduplication decides which entry stands for a repeated id. For
                // example, id 5 under "A" and under "B" keeps "A".
                it.sortedBy { companyGroup -> companyGroup.companyName }
            }.transform {
                // mutableMapOf keeps insertion order, so the groups stay sorted by name.
                // putIfAbsent keeps the first group seen for each id and ignores later duplicates.
                val closedCompanyGroupsMap = mutableMapOf<Int, ClosedCompanyGroup>()
                it.forEach { companyGroup ->
                    closedCompanyGroupsMap.putIfAbsent(
                        companyGroup.id, closedCompanyGroupsMap.getOrDefault(
                            companyGroup.id, ClosedCompanyGroup(companyGroup)
                        )
                    )
                }

                if (closedCompanyGroupsMap.isNotEmpty()) {
                    // The map keys are sent as one comma-separated string, such as "5,9". The two
                    // timestamps come from formatDate, the second called with 2.
                    emitAll(
                        employmentRepository.getEmploymentsGroupsCount(
                            closedCompanyGroupsMap.keys.joinToString(separator = ","),
                            formatDate("yyyy-MM-dd HH:mm:ss"),
                            formatDate("yyyy-MM-dd HH:mm:ss", 2)
                        ).toObservable().asFlow().map {
                            // A count whose id is not in the map inserts an EMPTY copy with that
                            // count, placed after the sorted entries.
                            it.forEach { companyGroupCount ->
                                val closedCompanyGroup = closedCompanyGroupsMap.getOrDefault(
                                    companyGroupCount.companyGroupId,
                                    ClosedCompanyGroup.EMPTY
                                )
                                closedCompanyGroupsMap[companyGroupCount.companyGroupId] =
                                    closedCompanyGroup.copy(count = companyGroupCount.count)
                            }
                            // Only groups whose count is not 0 are emitted. An id seen twice in
                            // the counts keeps the last count.
                            closedCompanyGroupsMap.values.filter { closedCompanyGroup ->
                                closedCompanyGroup.count != 0
                            }
                        }
                    )
                } else {
                    // An empty list is still emitted, so the collector clears loading and replaces
                    // the StateFlow value.
                    emitAll(flow { emit(listOf()) })
                }
            }.catch {
                // On error nothing is emitted, so the StateFlow keeps its previous value while
                // loading is cleared.
                loading = false
            }.collectWithHandler { closedCompanyGroups ->
                loading = false
                _closedCompanyGroupsFlow.emit(closedCompanyGroups)
            }
        }
    }

    /**
     * Returns null when the banner carries no ObleRiaNativeCustomAd payload.
     */
    fun sendObleRiaExposeEvent(bannerImage: BannerImage): Unit? =
        (bannerImage.obleRiaPayload as? ObleRiaNativeCustomAd)?.recordImpression()

    /**
     * Returns null when the banner carries no ObleRiaNativeCustomAd payload. The click is reported
     * with the label "banner".
     */
    fun sendObleRiaClickEvent(bannerImage: BannerImage): Unit? =
        (bannerImage.obleRiaPayload as? ObleRiaNativeCustomAd)?.performClick("banner")

    fun sendScreenViewLogEvent(screen: Screen) {
        analyticsManager.sendScreenViewLogEvent(screen)
    }

    /**
     * displayPosition is turned into a string and paired with name through
     * AnalyticsLogName.getOrNull before logging.
     */
    fun analyticsLogs(typeNumber: Int, adId: Int, name: AnalyticsLogName, displayPosition: Int) {
        analyticsManager.analyticsLogs(
            typeNumber,
            adId,
            AnalyticsLogName.getOrNull(name, displayPosition.toString())
        )
    }

}
