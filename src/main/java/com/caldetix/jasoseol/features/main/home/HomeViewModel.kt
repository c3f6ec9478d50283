/*
 * Drives the home screen: each refresh reads the section ordering from settings, fetches one data
 * set per known section code in that order, turns every result into a section model or drops it
 * when empty, collapses repeated dividers and hands the list to the section channel. Refreshes are
 * pushed through a relay that is subscribed in the constructor; onCreate fires the first one and
 * later callers use refresh. The constructor also starts one-off work on the main thread: the
 * settings badge, the settings tooltip, the floating action bar and a possible password-change
 * prompt. Navigation requests go out as single events, and bindable properties carry header,
 * loading and badge state to the layout.
 */
package com.caldetix.jasoseol.features.main.home

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.R
import api.BannerRepository
import api.ChatRepository
import api.CompanyCurationRepository
import api.CompanyRepository
import api.DatalabsRepository
import api.EmploymentService
import api.FloatingActionBarService
import api.SettingsRepository
import api.TrainingBannerService
import api.UserService
import preference.PreferenceStore
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import logging.Logger
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.model.model.BannerImages
import com.caldetix.jasoseol.core.model.model.Banners
import com.caldetix.jasoseol.core.model.model.BurningChats
import com.caldetix.jasoseol.core.model.model.CompanyStories
import com.caldetix.jasoseol.core.model.model.Datalabs
import com.caldetix.jasoseol.core.model.model.EndSoonEmployments
import com.caldetix.jasoseol.core.model.model.HomeSettingBadge
import com.caldetix.jasoseol.core.model.model.HomeTooltipMessage
import com.caldetix.jasoseol.core.model.model.PremiumCompanyGroups
import com.caldetix.jasoseol.core.model.model.RecentEmployments
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployments
import com.caldetix.jasoseol.core.model.model.TopDutyAd
import com.caldetix.jasoseol.core.model.model.TopDutyAds
import com.caldetix.jasoseol.core.model.model.CompanyCurations
import com.caldetix.jasoseol.core.model.model.TopDutyEmployment
import com.caldetix.jasoseol.core.model.model.TopDutyEmployments
import com.caldetix.jasoseol.core.model.model.serverdriven.FloatingActionBarUi
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.main.home.model.HomeCompanyCurationItems
import com.caldetix.jasoseol.features.main.home.model.HomeSectionOrdering
import com.caldetix.jasoseol.features.main.home.model.HomeTrainingBanners
import com.caldetix.jasoseol.features.main.home.model.LineBanners
import resource.ResourceProvider
import ui.livedata.SealedState
import ui.livedata.SingleLiveEvent
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable

/**
 * State such as the requested sub banner id is delegated to the given StateSaver, so values stored
 * through bundle are kept with its saved state.
 */
class HomeViewModel(
    private val userRepo: UserService,
    private val adRepo: BannerRepository,
    private val employmentRepo: EmploymentService,
    private val chatRepo: ChatRepository,
    private val datalabRepo: DatalabsRepository,
    private val companyCurationRepo: CompanyCurationRepository,
    private val configRepository: SettingsRepository,
    private val uiRepository: FloatingActionBarService,
    private val trainingRepository: TrainingBannerService,
    private val companyRepository: CompanyRepository,
    private val analyticsManager: AnalyticsManager,
    private val resourceProvider: ResourceProvider,
    private val pref: PreferenceStore,
    bundleDelegator: StateSaver,
) : BaseViewModel(), StateSaver by bundleDelegator {

    /**
     * Refresh trigger; a PublishRelay keeps no value, so an accept made before the subscription in
     * init would be lost, and the subscription therefore has to exist before onCreate calls
     * refresh.
     */
    private val dataRelay: PublishRelay<Unit> by lazy {
        PublishRelay.create()
    }

    /**
     * Buffered so that a finished section list can be handed over while the screen is not
     * collecting yet, up to the buffer size.
     */
    internal val _sectionChannel: Channel<List<Any>> = Channel(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each list to only one collector, so two collectors would split the lists
     * between them.
     */
    val sectionFlow = _sectionChannel.receiveAsFlow()

    private val _tooltipRelay = PublishRelay.create<HomeTooltipMessage>()
    /**
     * serialize makes accept calls from different threads reach subscribers one at a time, and
     * hide keeps callers from casting back to the relay and emitting into it.
     */
    val tooltipRelay: Observable<HomeTooltipMessage> = _tooltipRelay.serialize().hide()

    /**
     * Each navigation request is a target paired with the extras Bundle, read by the screen
     * through getMoveActivity.
     */
    private val moveActivity = SingleLiveEvent<Pair<NavigationTargets, Bundle>>()

    private val _badgeCount = MutableLiveData(0)
    /**
     * Exposes the mutable holder as read-only LiveData; setBadge writes it from preferences on
     * every resume.
     */
    val badgeCount: LiveData<Int>
        get() {
            return _badgeCount
        }

    /**
     * Read as relatedAdvertiseId when sub banners are fetched and cleared after its first use in
     * makeSubBannerSection, so only the next load after it is set keeps the server order.
     */
    private var subBannerId: Int? by bundle("homeSubBannerId", null)

    val onFabShow: () -> Unit = {
        analyticsManager.mixpanelEvent("impression_floatingActionBar")
    }

    /**
     * Resetting to EMPTY means a later bind shows no bar until showFloatingActionBar assigns a new
     * one.
     */
    val onFabClosed: () -> Unit = {
        floatingActionBar = FloatingActionBarUi.EMPTY
    }

    val onFabClicked: () -> Unit = {
        analyticsManager.mixpanelEvent("click_floatingActionBarButton")
    }

    @get:Bindable
    var loading: Boolean by bind(false)

    @get:Bindable
    var logoAlpha by bind(0f)

    @get:Bindable
    var iconTint: Int by bind(resourceProvider.getColor(R.color.gray0))

    @get:Bindable
    var badgeHomeSetting: HomeSettingBadge? by bind(null)

    @get:Bindable
    var floatingActionBar: FloatingActionBarUi by bind(FloatingActionBarUi.EMPTY)

    @get:Bindable
    var appbarBackground: Drawable by bind(resourceProvider.getDrawable(R.drawable.bg_home_header))

    /**
     * Holds the top and bottom header colours; on every new pair the callback rebuilds the header
     * drawable and assigns it to appbarBackground, so the layout only ever binds the drawable.
     */
    var appbarBackgroundColor: Pair<Int, Int> by bind(
        /* gradient end top */
        resourceProvider.getColor(R.color.splash_setup_background_end_top) to
            /* bottom */
            resourceProvider.getColor(R.color.splash_setup_background_end_bottom)
    ) { _, new ->
        val layer =
            resourceProvider.getDrawable(R.drawable.bg_home_header) as LayerDrawable

        /* gradient */
        (layer.findDrawableByLayerId(R.id.item_gradient) as GradientDrawable).apply {
            // mutate gives this layer its own state, so recolouring it does not change other
            // drawables loaded from the same resource.
            mutate()
            setColor(new.first)
        }

        /* color */
        (layer.findDrawableByLayerId(R.id.view_bottom) as ColorDrawable).apply {
            mutate()
            setColor(new.second)
        }

        // Assigning the bindable property is what pushes the recoloured header to the layout.
        appbarBackground = layer
    }

    init {
        // doOnSubscribe runs when this subscription is made here, and each emission after it
        // rebuilds the sections through getData.
        emitter()
            .doOnSubscribe {
                loading = true
            }.baseSubscribe {
                getData()
            }

        // The four steps run one after another on the main thread; the tooltip is emitted through
        // a PublishRelay, so only subscribers present at that moment get it.
        viewModelScope.launch(Dispatchers.Main) {
            setHomeSettingBadge()
            showTooltipOnSettingButton()
            showFloatingActionBar()
            needPasswordUpdate()
        }
    }

    private fun emitter(): Observable<Unit> = dataRelay.hide()

    fun refresh() {
        dataRelay.accept(Unit)
    }

    /**
     * loading is set back to false in doFinally, so it ends on both success and error of the
     * section build.
     */
    private fun getData() {
        makeSection().doFinally {
            loading = false
        }.subscribeWithHandler {
            viewModelScope.launch {
                sendSection(it)
            }
        }
    }

    fun moveToDeveloperActivity() {
    }

    private fun logEvent(eventName: EventNames, params: Map<EventParams, Any>) {
        analyticsManager.logEvent(eventName, params)
    }

    /**
     * Codes that HomeSectionOrdering cannot resolve are dropped by mapNotNull, so an unknown code
     * from settings removes that slot instead of failing the load.
     */
    private fun getSourcesFromConfig(configRepository: SettingsRepository): List<Single<out Any>> {
        return configRepository.getHomeSectionOrdering().mapNotNull { code ->
            HomeSectionOrdering.getOrNull(
                code
            )
        }.map {
            when (it) {
                HomeSectionOrdering.BurningChats -> getBurningChatList()
                HomeSectionOrdering.CompanyCuration -> getCompanyCurations()
                HomeSectionOrdering.CompanyStories -> getCompanyStories()
                HomeSectionOrdering.Datalab -> getDatalabs()
                // A divider needs no fetch; SealedState.Idle is passed through and becomes a
                // divider in makeSectionActual.
                HomeSectionOrdering.Divider -> Single.just(SealedState.Idle)
                HomeSectionOrdering.EndSoonEmployments -> getEndSoonEmploymentsSection()
                HomeSectionOrdering.MainBanner -> getMainBannerList()
                HomeSectionOrdering.PremiumCompanyGroups -> getPremiumCompanyGroups()
                HomeSectionOrdering.RecentEmployments -> getRecentEmploymentsSection()
                HomeSectionOrdering.RecommendedEmployments -> getRecommendedEmployments()
                HomeSectionOrdering.RollingLineBanner -> getRollingLineBanner()
                HomeSectionOrdering.SubBanner -> getSubBanners()
                HomeSectionOrdering.TopDuty -> getTopDutyEmployments()
                HomeSectionOrdering.Training -> getHomeTrainingBanners()
            }
        }
    }

    private fun makeSection(): Single<List<Any>> {
        val sources = Observable.fromIterable(getSourcesFromConfig(configRepository))
        // concatMap subscribes each source only after the previous one finishes, so the fetches
        // run one at a time and the list keeps the configured order; an error that a source does
        // not handle itself fails the whole list.
        return sources.concatMap { it.toObservable() }.toList().map {
            makeSectionActual(it)
        }
    }

    /**
     * Any result type not listed maps to null and is dropped, as are sections whose make function
     * returns null; the main banner section never drops because it falls back to a placeholder.
     */
    private fun makeSectionActual(sections: List<Any>): List<Any> {
        return sections.mapNotNull { section ->
            when (section) {
                is BannerImages -> makeMainBannerSection(section)
                is Banners -> makeSubBannerSection(section)
                is HomeCompanyCurationItems -> makeCompanyCurationSection(section)
                is SectionRecommendedEmployments -> makeRecommendedEmploymentsSection(section)
                is PremiumCompanyGroups -> makePremiumCompanyGroupsSection(section)
                is RecentEmployments -> makeRecentEmploymentsSection(section)
                is EndSoonEmployments -> makeEndSoonEmploymentsSection(section)
                is TopDutyEmployments -> makeTopDutyEmploymentsSection(section)
                is LineBanners -> makeRollinLineBannerSection(section)
                is Datalabs -> makeDatalabSection(section)
                is CompanyStories -> makeCompanyStoriesSection(section)
                is BurningChats -> makeBurningChatsSection(section)
                is HomeTrainingBanners -> makeTrainingSection(section)
                is SealedState.Idle -> makeDivider()
                else -> null
            }
        }.removeConsecutiveDivider()
    }

    /**
     * Any chat error becomes an empty list, which makeBurningChatsSection then drops.
     */
    private fun getBurningChatList(): Single<BurningChats> {
        return chatRepo.getBurningChats().flatMap { Single.just(BurningChats(it.chats)) }
            .onErrorResumeNext { Single.just(BurningChats(emptyList())) }
    }

    private fun makeBurningChatsSection(params: BurningChats): BurningChats? {
        return if (params.chats.isEmpty()) null else params
    }

    /**
     * The three curation types are requested separately with their own error fallbacks, so one
     * failing type does not fail the zip.
     */
    private fun getCompanyCurations(): Single<HomeCompanyCurationItems> {
        val individual = companyCurationRepo.getCompanyCurations("individual")
            .onErrorResumeNext(CompanyCurationsErrorFallback)
        val collection = companyCurationRepo.getCompanyCurations("collection")
            .onErrorResumeNext(CompanyCurationsErrorFallbackAlt)
        val collectionItem = companyCurationRepo.getCompanyCurations("collection_item")
            .onErrorResumeNext(CompanyCurationsErrorFallbackSecond)

        // Each curation type falls back separately: the first two individual curations, the first
        // collection and the collection items' symbols.
        return Single.zip(
            individual,
            collection,
            collectionItem,
            HomeCompanyCurationCombiner<CompanyCurations, CompanyCurations, CompanyCurations, HomeCompanyCurationItems>()
        )

    }

    /**
     * Returns null unless the combined items pass the property checks, which removes the curation
     * section from the list.
     */
    private fun makeCompanyCurationSection(response: HomeCompanyCurationItems): HomeCompanyCurationItems? {
        return response.takeIf { it.hasAnyNonNullProperty || !it.areAllPropertiesNull }
    }

    private fun getDatalabs(): Single<Datalabs> {
        return datalabRepo.getDatalabs().onErrorResumeNext(DatalabsFallback)
    }

    private fun makeDatalabSection(params: Datalabs): Datalabs? {
        return if (params.datalabs.isEmpty()) null else params
    }

    private fun getCompanyStories(): Single<CompanyStories> {
        // The server title is replaced by the settings title, empty when none is set, and at most
        // five stories are kept.
        return employmentRepo.getCompanyStories().flatMap {
            Single.just(
                it.copy(title = configRepository.getHomeArticleSectionTitle().orEmpty(), companyStories = it.companyStories.take(5))
            )
        }.onErrorResumeNext {
            // On error an empty story list is returned, so the section is dropped rather than
            // failing the load.
            Single.just(CompanyStories("", emptyList()))
        }
    }

    private fun makeCompanyStoriesSection(response: CompanyStories): CompanyStories? {
        return if (response.companyStories.isEmpty()) {
            null
        } else response
    }

    /**
     * Area 24 is passed to the closing-soon query; area 23 below is the ad slot for the same
     * section.
     */
    private fun getEndSoonEmployments(): Single<EndSoonEmployments> {
        return employmentRepo.getTopClosingEmployments(24).flatMap(EndSoonEmploymentsWrapper)
    }

    private fun getEndSoonAdEmployments(): Single<EndSoonEmployments> {
        return employmentRepo.getEmploymentsByArea(23).flatMap(EndSoonEmploymentsWrapperAlt)
    }

    /**
     * Each half falls back to an empty list by itself, so ads still show if the base list fails;
     * ads come first, for example ads [x] and base [a, b] give [x, a, b].
     */
    private fun getEndSoonEmploymentsSection(): Single<EndSoonEmployments> {
        return Singles.zip(
            getEndSoonEmployments().onErrorReturn { EndSoonEmployments(emptyList()) },
            getEndSoonAdEmployments().onErrorReturn { EndSoonEmployments(emptyList()) },
        ) { base, ad ->
            EndSoonEmployments(ad.employments + base.employments)
        }
    }

    private fun makeEndSoonEmploymentsSection(response: EndSoonEmployments): EndSoonEmployments? {
        return if (response.employments.isEmpty()) null else response
    }

    private fun getMainBannerList(): Single<BannerImages> {
        return adRepo.getMainBannerImages().onErrorResumeNext { Single.just(BannerImages(emptyList())) }
    }

    // Without banners a single placeholder banner is shown
    private fun makeMainBannerSection(response: BannerImages): BannerImages {
        return if (response.banners.isEmpty()) {
            BannerImages(listOf(BannerImage(-1, 9, "", null, null)))
        } else response
    }

    private fun getSubBanners(): Single<Banners> {
        return adRepo.getMainSubBanners(relatedAdvertiseId = subBannerId).onErrorResumeNext(BannersErrorFallback)
    }

    // A requested sub banner keeps the server order once, otherwise the banners are shuffled
    private fun makeSubBannerSection(response: Banners): Banners? {
        // An empty list drops the section, and the requested id is kept for a later load.
        if (response.banners.isEmpty()) return null
        // With a requested id the server order is kept once and the id is cleared, so the
        // following refresh shuffles again.
        return if (subBannerId != null) {
            subBannerId = null
            response
        } else response.copy(banners = response.banners.shuffled())
    }

    /**
     * Errors go to the fallback, so this source never fails the combined list on its own.
     */
    private fun getRecommendedEmployments(): Single<SectionRecommendedEmployments> {
        return employmentRepo.getRecommendedEmployments()
            .onErrorResumeNext(RecommendedEmploymentsErrorFallback)
    }

    private fun getHomeTrainingBanners(): Single<HomeTrainingBanners> {
        return trainingRepository.getTrainingBanners()
            .flatMap(HomeTrainingBannersMapper)
            .onErrorResumeNext(HomeTrainingBannersFallback)
    }

    private fun makeTrainingSection(response: HomeTrainingBanners): HomeTrainingBanners? {
        return if (response.trainingBanners.isEmpty()) null else response
    }

    private fun makeRecommendedEmploymentsSection(response: SectionRecommendedEmployments): SectionRecommendedEmployments? {
        return if (response.employments.isEmpty()) null else response
    }

    /**
     * The flow must yield exactly one value: singleOrError errors on none or on more than one, and
     * catch only covers errors thrown upstream of it.
     */
    private fun getPremiumCompanyGroups(): Single<PremiumCompanyGroups> {
        return PremiumCompanyGroupsFlow(companyRepository.getPremiumCompanyGroups())
            .catch { emitEmptyPremiumCompanyGroups(it) }
            .asObservable()
            .singleOrError()
    }

    private fun makePremiumCompanyGroupsSection(response: PremiumCompanyGroups): PremiumCompanyGroups? {
        return if (response.companyGroups.isEmpty()) null else response
    }

    private fun getRecentAdEmployments(): Single<RecentEmployments> {
        return employmentRepo.getEmploymentsByArea(22).flatMap(RecentEmploymentsWrapperAlt)
    }

    private fun getRecentEmployments(): Single<RecentEmployments> {
        return employmentRepo.getTopRecentEmployments(20).flatMap(RecentEmploymentsWrapper)
    }

    /**
     * Both halves fall back to empty lists independently; ads go after the first base item, so
     * base [a, b, c] with ads [x, y] gives [a, x, y, b, c].
     */
    private fun getRecentEmploymentsSection(): Single<RecentEmployments> {
        return Singles.zip(
            getRecentEmployments().onErrorReturn { RecentEmployments(emptyList()) },
            getRecentAdEmployments().onErrorReturn { RecentEmployments(emptyList()) },
        ) { base, ad ->
            RecentEmployments(base.employments.take(1) + ad.employments + base.employments.drop(1))
        }
    }

    private fun makeRecentEmploymentsSection(response: RecentEmployments): RecentEmployments? {
        return if (response.employments.isEmpty()) null else response
    }

    private fun getRollingLineBanner(): Single<LineBanners> {
        // The line banners (area 24) in their server order.
        return adRepo.getMainBannerImages(areaNumber = 24).flatMap(BannerImagesToLineBanners)
            .onErrorResumeNext(LineBannersErrorFallback)
    }

    private fun makeRollinLineBannerSection(response: LineBanners): LineBanners? {
        return if (response.banners.isEmpty()) null else response
    }

    private fun makeDivider(): SealedState.Idle {
        return SealedState.Idle
    }

    /**
     * Works on the finished section list, after empty sections have been removed, so dividers that
     * end up next to each other are merged.
     */
    private fun List<Any>.removeConsecutiveDivider(): List<Any> {
        return fold(emptyList()) { acc: List<Any>, v: Any ->
            if (acc.isNotEmpty() && acc.last() == SealedState.Idle && v == SealedState.Idle) {
                acc
            } else {
                acc + v
            }
        }
    }

    /**
     * Ads fall back to an empty list and employments to their own fallback, so the zip only fails
     * if the fallback itself fails.
     */
    private fun getTopDutyEmployments(): Single<TopDutyEmployments> {
        val ads =
            adRepo.getTopDutyAds().onErrorResumeNext { Single.just(TopDutyAds(listOf())) }
        val employments =
            employmentRepo.getTopDutyEmployments().onErrorResumeNext(TopDutyEmploymentsFallback)

        return Singles.zip(ads, employments) { ad, employments ->
            TopDutyAdsMerger().apply(ad, employments)
        }
    }

    private fun makeTopDutyEmploymentsSection(response: TopDutyEmployments): TopDutyEmployments? {
        return if (response.topDutyEmployments.isEmpty()) null else response
    }

    /**
     * Read on every resume so the count follows changes written to preferences elsewhere; 0 is
     * used when nothing is stored.
     */
    private fun setBadge() {
        val countKey = PreferenceKeys[PreferenceKeys.BADGE_COUNT]
        val count = pref[countKey, 0]
        _badgeCount.value = count
    }

    /**
     * Exceptions from the settings lookup are logged and leave the badge unchanged; a null badge
     * also leaves the current value.
     */
    private fun setHomeSettingBadge() {
        try {
            configRepository.getSettingBadge()?.apply {
                badgeHomeSetting = this
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Nothing is emitted when settings hold no tooltip message.
     */
    private fun showTooltipOnSettingButton() {
        configRepository.getHomeTooltipMessage()?.let {
            _tooltipRelay.accept(it)
        }
    }

    fun getMoveActivity(): SingleLiveEvent<Pair<NavigationTargets, Bundle>> {
        return moveActivity
    }

    fun moveToAlarm() {
        logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.SECTION to GNB,
                EventParams.ELEMENT to ICON_ALARM,
                EventParams.SCREEN_VIEW to HOME_FRAGMENT
            )
        )
        // Each tap sends an empty Bundle, so the target screen gets no extras.
        moveActivity.value = NavigationTargets.Alarm to Bundle()
    }

    fun moveToSearchRecruit() {
        logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.SECTION to GNB,
                EventParams.ELEMENT to ICON_SEARCH,
                EventParams.SCREEN_VIEW to HOME_FRAGMENT
            )
        )
        moveActivity.value = NavigationTargets.SearchRecruit to Bundle()
    }

    fun moveToMore() {
        logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.SECTION to GNB,
                EventParams.ELEMENT to ICON_SETTING,
                EventParams.SCREEN_VIEW to HOME_FRAGMENT
            )
        )
        // The settings badge is cleared before navigating, so it stays hidden on return until
        // setHomeSettingBadge runs again.
        badgeHomeSetting = null
        moveActivity.value = NavigationTargets.Setting to Bundle()
    }

    /**
     * Runs last in the init coroutine; when needed it posts a ChangePassword request with optional
     * set to true.
     */
    private fun needPasswordUpdate() {
        if (userRepo.needPasswordUpdate()) {
            moveActivity.value = NavigationTargets.ChangePassword to bundleOf("optional" to true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The first section load starts here, which relies on the relay subscription made in init.
        refresh()
    }

    override fun onResume() {
        super.onResume()
        setBadge()
    }

    /**
     * Only the first mapped bar is assigned, and errors are ignored by the empty handler, so a
     * failure leaves the current bar.
     */
    private fun showFloatingActionBar() {
        baseSubscribe(
            uiRepository.getFloatingActionBarUi().map(FirstFloatingActionBarMapper),
            { floatingActionBar = it },
            {},
        )
    }

    /**
     * Text values sent as analytics parameters for the top navigation bar taps.
     */
    companion object {
        private const val HOME = "홈"
        private const val GNB = "GNB"
        private const val HOME_FRAGMENT = "HomeFragment"

        private const val ICON_ALARM = "알림아이콘"
        private const val ICON_SETTING = "더보기아이콘"
        private const val ICON_SEARCH = "검색아이콘"
    }
}

// Each ad is put in front of the companies of the duty group it targets
internal tailrec fun mergeAds(
    ads: List<TopDutyAd>,
    employments: List<TopDutyEmployment>
): List<TopDutyEmployment> {
    // Stops once either list is empty; with no employments nothing can receive an ad, so remaining
    // ads are discarded.
    return if (ads.isEmpty() || employments.isEmpty()) {
        employments
    } else {
        val ad = ads.first()
        // An ad without content targets -1, so it only reaches employments whose target is -1.
        val groupId = ad.content?.dutyGroupId ?: -1
        // Ads are applied one at a time, so for ads [A1, A2] aimed at the same group the result
        // starts [A2, A1, ...], the later ad in front.
        mergeAds(
            ads.drop(1),
            employments.map {
                // listOfNotNull drops a null ad payload, so a matching employment whose ad has no
                // data is left as it was.
                if (it.target == groupId) it.copy(
                    employmentCompanies = listOfNotNull(ad.data) + it.employmentCompanies
                ) else it
            }
        )
    }
}
