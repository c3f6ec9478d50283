/*
 * Loads the recruit list screen's recommended ads and recent job postings together each time a
 * reload is triggered, and exposes the results as streams the view subscribes to. Calling refresh
 * pushes Unit into a trigger relay. The subscription set up in init sets loading and hands getData
 * as the handler. getData zips the recommended-ad chain with the all-employments chain and pushes
 * each part into its own relay. Each repository branch falls back to an empty result on error.
 * Separate flows carry bookmark and read events between tabs, and saved-state calls are forwarded
 * to the injected StateSaver.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import api.BannerRepository
import api.EmploymentService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.model.model.AllEmployments
import com.caldetix.jasoseol.core.model.model.RecommendedAd
import com.caldetix.jasoseol.core.model.model.RecommendedAds
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.features.searchrecruit.SearchRecruitActivity
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.prefs.MapBackedPref
import app.prefs.RequiredPref
import resource.ResourceProvider
import app.savedstate2.StateSaver

class RecruitListViewModel(
    val bundleDelegator: StateSaver,
    val resourceProvider: ResourceProvider,
    private val employmentRepo: EmploymentService,
    private val advertiseRepo: BannerRepository,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(), StateSaver by bundleDelegator {

    companion object {
        private const val ICON_SEARCH = "검색아이콘"
    }

    /**
     * A behavior relay keeps the last Unit, so a trigger pushed before the init subscription is
     * attached is still replayed to it.
     */
    private val dataTriggerRelay: BehaviorRelay<Unit> by lazy { BehaviorRelay.create() }
    /**
     * Both result relays keep their latest value, so a view that subscribes after a load gets the
     * current data straight away.
     */
    private val recommendedAds: BehaviorRelay<List<RecommendedAd>> by lazy { BehaviorRelay.create() }
    private val employments: BehaviorRelay<AllEmployments> by lazy { BehaviorRelay.create() }

    val tabItems = listOf(
        resourceProvider.getString(R.string.recruit_list),
        resourceProvider.getString(R.string.dashboard),
        resourceProvider.getString(R.string.bookmark),
        resourceProvider.getString(R.string.recruit_calendar_title)
    )

    /**
     * Set true when the trigger stream or makeSection is subscribed, and cleared in getData's
     * doFinally.
     */
    @get:Bindable
    var loading: Boolean by bind(false)

    // 북마크 Tab arg (first:기업 Id & second:색마크 상태)
    private val _recommendedAdFavoriteFlow = MutableStateFlow<Pair<Int, Boolean>>(Pair(0, false))
    /**
     * Starts at Pair(0, false); being a StateFlow, emitting a pair equal to the current value does
     * not notify collectors again.
     */
    val recommendedAdFavoriteFlow: StateFlow<Pair<Int, Boolean>> = _recommendedAdFavoriteFlow.asStateFlow()

    // 북마크 Tab arg (first:기업 Id & second:색마크 상태)
    private val _favoriteFlow = MutableSharedFlow<Pair<Int, Boolean>>()
    /**
     * Created with no replay, so a pair emitted while nothing collects is dropped.
     */
    val favoriteFlow: SharedFlow<Pair<Int, Boolean>> = _favoriteFlow.asSharedFlow()

    // 대시보드 Tab arg (기업Id)
    private val _notifyReadFlow = MutableSharedFlow<Int>()
    val notifyReadFlow: SharedFlow<Int> = _notifyReadFlow.asSharedFlow()

    // 배너 이벤트 로그
    // adIndex - 배너 광고 번호 / contentIndex - 배너 콘텐츠 번호
    val bannerExposeAlEvent : (adIndex: Int, contentIndex: Int) -> Unit = { adIndex, contentIndex ->
        analyticsManager.analyticsLogs(AnalyticsLogTypeNumber.AND_EXPOSURE, adIndex,
            "${AnalyticsLogName.getOrNull(AnalyticsLogName.APP_RECRUIT_BANNER)}_$contentIndex")
    }

    val bannerClickAlEvent : (adIndex: Int, contentIndex: Int) -> Unit = { adIndex, contentIndex ->
        analyticsManager.analyticsLogs(AnalyticsLogTypeNumber.AND_CLICK, adIndex,
            "${AnalyticsLogName.getOrNull(AnalyticsLogName.APP_RECRUIT_BANNER)}_$contentIndex")
    }

    init {
        subscribeWithHandler(
            emitter().`doOnSubscribe` { loading = true }
        ) { getData() }
    }

    /**
     * The refresh call here starts the first load.
     */
    override fun onCreate() {
        super.onCreate()
        refresh()
    }

    /**
     * hide exposes the relay only as an Observable, so callers cannot push triggers except through
     * refresh.
     */
    private fun emitter() = dataTriggerRelay.hide()

    /**
     * doFinally clears loading on success, error or disposal alike.
     */
    private fun getData() {
        makeSection()
            .doFinally { loading = false }
            .baseSubscribe { (ads, allEmployments) ->
                recommendedAds.accept(ads.recommendedAds)
                employments.accept(allEmployments)
            }
    }

    private fun getAllEmploymentsList(): Single<AllEmployments> {
        // Postings opened within the last two months are zipped with the recruit banner list; each
        // source turns an error into an empty list, so one failing call does not fail the zip.
        return Single.zip(
            employmentRepo.getAllEmployments(
                all = true,
                afterOpenedAt = DateUtils.dateBeforeMonths(2)
            ).onErrorResumeNext { Single.just(emptyList()) },
            advertiseRepo.getRecruitBannerList().onErrorResumeNext { Single.just(emptyList()) },
            ::AllEmployments
        )
    }

    private fun getRecommendedEmploymentsList(): Single<RecommendedAds> {
        // Ids are collected in ad order, duplicates included. An error at any step, including the
        // lookup below, gives an empty RecommendedAds.
        return advertiseRepo.getRecommendAds()
            .flatMap { response: RecommendedAds ->
                val ecData = ArrayList<Int>()
                response.recommendedAds.forEach {
                    ecData.add(it.content.mivaVioId)
                }
                getEmploymentsByEcIds(response, ecData)
            }
            .onErrorResumeNext { Single.just(RecommendedAds(emptyList())) }
    }

    private fun getEmploymentsByEcIds(response: RecommendedAds, ecData: List<Int>): Single<RecommendedAds> {
        return employmentRepo.getEmploymentsByEcIds(ecData, true)
            .flatMap { ecList ->
                for (recommended in response.recommendedAds) {
                    for (ec in ecList) {
                        if (ec.id == recommended.content.mivaVioId)
                            recommended.employment = ec
                    }
                }

                // employment 객체를 가지고 있는 adContent 가 아닌 경우 필터링
                Single.just(response.copy(response.recommendedAds.filter {
                    it.employment != null
                }))
            }
            .onErrorResumeNext { Single.just(RecommendedAds(emptyList())) }

    }

    private fun makeSection(): Single<Pair<RecommendedAds, AllEmployments>> {
        // Both branches run and are paired. Each has its own error fallback, so repository errors
        // do not reach this zip.
        return Singles.zip(getRecommendedEmploymentsList(), getAllEmploymentsList())
            .`doOnSubscribe` { loading = true }
    }

    fun emitFavorite(mivaVioId: Int, favorite: Boolean) {
        // Emission runs in viewModelScope, so it is cancelled along with the view model.
        viewModelScope.launch {
            _favoriteFlow.emit(Pair(mivaVioId, favorite))
        }
    }

    fun emitRead(mivaVioId: Int) {
        viewModelScope.launch {
            _notifyReadFlow.emit(mivaVioId)
        }
    }

    fun emitRecommendedAdFavorite(mivaVioId: Int, favorite: Boolean) {
        viewModelScope.launch {
            _recommendedAdFavoriteFlow.emit(Pair(mivaVioId, favorite))
        }
    }

    fun refresh(): Unit = dataTriggerRelay.accept(Unit)

    fun getEmployments(): Observable<AllEmployments> {
        return employments.hide()
    }

    fun getRecommendedAds(): Observable<List<RecommendedAd>> {
        return recommendedAds.hide()
    }

    fun searchRecruit(v: View) {
        // The tap is logged before the search screen is started from the activity that holds the
        // view.
        analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to ICON_SEARCH))
        DisplayUtils.getActivity(v).let {
            val intent: Intent = Intent(v.context, SearchRecruitActivity::class.java)
            it.startActivity(intent)
        }
    }

    /**
     * These overrides forward each call straight to bundleDelegator.
     */
    override fun <T : Any?> bundle(
        key: String,
        defaultValue: T,
        expression: ((T, T) -> Unit)?
    ): MapBackedPref<T> = bundleDelegator.bundle(key, defaultValue, expression)

    override fun <T : Any> requireBundle(
        key: String,
        transformer: ((Any) -> T)?,
        expression: ((T, T) -> Unit)?
    ): RequiredPref<T> = bundleDelegator.requireBundle(key, transformer, expression)

    override fun restoreState(savedState: Bundle) = bundleDelegator.restoreState(savedState)

    override fun saveState(outState: Bundle, isDebug: Boolean) =
        bundleDelegator.saveState(outState, isDebug)
}
