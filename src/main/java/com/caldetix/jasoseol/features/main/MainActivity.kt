/*
 * Hosts the main screen's bottom navigation and swaps one of five tab fragments into a single
 * container. Menu selections and back-press times are pushed into two relays, and Rx chains
 * subscribed in onCreate turn them into fragment switches, analytics and exit handling. Tab
 * fragments are built lazily through their getters, and only the one still in the container is
 * saved and restored by key. Popup banners, the chat badge and the notification permission are
 * wired up in onCreate alongside these chains.
 */
package com.caldetix.jasoseol.features.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.provider.AdvertisementIdProvider
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.toArrayList
import com.caldetix.jasoseol.core.constant.PermissionType
import com.caldetix.jasoseol.core.model.model.UserChange
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.main.chat.ChannelListTabFragment
import com.caldetix.jasoseol.features.main.dialog.close.ClosingDialogFragment
import com.caldetix.jasoseol.features.main.dialog.mainpopup.MainPopUpBannerDialogFragment
import com.caldetix.jasoseol.features.main.home.HomeFragment
import com.caldetix.jasoseol.features.main.home.toBannerImages
import com.caldetix.jasoseol.features.main.bravira.BraviraFragment
import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListFragment
import com.caldetix.jasoseol.features.main.resumelist.ResumeListFragment
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.BadgeVisibilityRelay
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter as ToastProvider
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.Gson
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable
import app.databinding.MainBinding
import remoteconfig.RemoteConfigProvider
import api.SettingsRepository
import resource.ResourceProvider
import app.inappreview.InAppReviewManager

/**
 * Acts as its own navigation listener, so bottom-navigation taps arrive through
 * onNavigationItemSelected once the binding variable is set in onCreate.
 */
class MainActivity(override val layoutId: Int = R.layout.main) : BaseActivity<MainBinding>(), HasAndroidInjector,
    NavigationBarView.OnItemSelectedListener {
    // Each tab fragment is created on first access
    private var homeFragment: HomeFragment? = null
        get() = field ?: HomeFragment.newInstance(subBannerId).also { field = it }

    /**
     * A null assigned by restoreFragments only clears the cache, and the next read builds a fresh
     * instance, so reading these properties never yields null.
     */
    private var recruitListFragment: RecruitListFragment? = null
        get() = field ?: RecruitListFragment().also { field = it }

    private var resumeListFragment: ResumeListFragment? = null
        get() = field ?: ResumeListFragment().also { field = it }

    private var channelListTabFragment: ChannelListTabFragment? = null
        get() = field ?: ChannelListTabFragment().also { field = it }

    private var braviraFragment: BraviraFragment? = null
        get() = field ?: BraviraFragment().also { field = it }

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var configRepository: SettingsRepository

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var toastProvider: ToastProvider

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var badgeManager: BadgeVisibilityRelay

    @Inject
    lateinit var alarmManager: AlarmManager

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    @Inject
    lateinit var inAppReviewProvider: InAppReviewManager

    @Inject
    lateinit var viewModel: MainViewModel

    @Inject
    lateinit var advertisementIdProvider: AdvertisementIdProvider

    /**
     * BehaviorRelay replays its latest id to a new subscriber, so observeSwitchFragment shows the
     * home tab as soon as it subscribes. The serialized wrapper lets accept be called from any
     * thread.
     */
    private val tabClicks: Relay<Int> = BehaviorRelay.createDefault(R.id.tab_home).toSerialized()
    /**
     * The 0L seed pairs with the first real press. For example, a press at time T gives the pair
     * (0, T), whose gap is far above 1000 ms, so a first press can never finish the activity.
     */
    private val timeClicks: Relay<Long> = BehaviorRelay.createDefault(0L).toSerialized()
    private val disposables = CompositeDisposable()

    /**
     * Passed to HomeFragment.newInstance when the home tab is first read.
     */
    private val subBannerId: Int? by bundle("homeSubBannerId", null)
    /**
     * Written back into the bottom navigation's selected item on each new intent, when it is set.
     */
    private var page: Int? by bundle("MainPage", null)
    /**
     * Captured when the activity is constructed. Back presses within 2000 ms of it skip the
     * closing-dialog branch.
     */
    private val startTime = System.currentTimeMillis()

    override val pendingAction: () -> Unit = {}

    /**
     * Each call with a valid user launches one more ad-id collection in lifecycleScope. Invalid
     * users start nothing.
     */
    override fun onUserChanged(userChange: UserChange) {
        super.onUserChanged(userChange)
        if (userChange.user.isValid) {
            observeAdvertisementIdProvider()
        }
    }

    /**
     * Records the time of a back press for the exit check.
     */
    @Suppress("unused")
    fun tickTime() {
        // observeBackPress pairs each time sent here with the one before it.
        timeClicks.accept(System.currentTimeMillis())
    }

    /**
     * method related to the dagger-android injector
     */
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
    /**
     * Only records the id; the actual switch happens in observeSwitchFragment. Returning true lets
     * the navigation view mark the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        tabClicks.accept(item.itemId)
        return true
    }

    /**
     * After recreation, view-model state and saved fragments are restored, and popup banners are
     * not observed again. On a fresh start only the banner observer is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            viewModel.onRestoreState(savedInstanceState)
            restoreFragments(savedInstanceState)
        } else {
            observePopupBanners()
        }
        binding.apply {
            setVariable(BR.navigationListener, this@MainActivity)
            setVariable(BR.viewModel, this@MainActivity.viewModel)
            executePendingBindings()
        }
        observeSwitchFragment()
        observeBackPress()
        observeChatBadge()
        requestNotificationPermission()
    }

    /**
     * Disposing ends the back-press chain, whose doFinally then calls setMainActive(false).
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        page?.let { binding.bottomNavigation.selectedItemId = it }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Each getter read creates an instance if none exists, but that new instance is not added.
     * Because replace leaves only the shown fragment in the container, usually just the current
     * tab is stored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveState(outState)
        val home = homeFragment
        if (home != null && home.isAdded) supportFragmentManager.putFragment(outState, HOME_FRAGMENT, home)
        val recruit = recruitListFragment
        if (recruit != null && recruit.isAdded) supportFragmentManager.putFragment(outState, RECRUIT_FRAGMENT, recruit)
        val resume = resumeListFragment
        if (resume != null && resume.isAdded) supportFragmentManager.putFragment(outState, RESUME_FRAGMENT, resume)
        val channel = channelListTabFragment
        if (channel != null && channel.isAdded) supportFragmentManager.putFragment(
            outState,
            CHANNEL_LIST_TAB_FRAGMENT,
            channel
        )
        val bravira = braviraFragment
        if (bravira != null && bravira.isAdded) supportFragmentManager.putFragment(
            outState,
            BRAVIRA_FRAGMENT,
            bravira
        )
    }

    /**
     * Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    private fun observeAdvertisementIdProvider() {
        lifecycleScope.launch {
            advertisementIdProvider.adIdFlow.collectFlowNoCallback()
        }
    }

    /**
     * buffer(2, 1) emits sliding pairs of consecutive press times (previous, current). For
     * example, with no banners, presses at S+3000 and S+3500 (S = startTime) give a toast first
     * and then finish, because 500 < 1000. After 2000 ms, when banners exist and the remote flag
     * is on, every press opens the closing dialog instead.
     */
    private fun observeBackPress() {
        disposables += timeClicks.toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(AndroidSchedulers.mainThread())
            .buffer(2, 1)
            .map {
                it[0] to it[1]
            }
            .doFinally { configRepository.setMainActive(false) }
            .subscribe { time ->
                val config: Boolean = remoteConfigProvider.getBoolean("isClosePopupActive")
                val bannerList = viewModel.showPopupBanner.value

                when {
                    time.second - startTime > 2000 -> {
                        when {
                            bannerList.isNullOrEmpty().not() && config -> {
                                // The banner list is passed to the dialog as a Gson JSON string.
                                ClosingDialogFragment.newInstance(
                                    supportFragmentManager,
                                    Gson().toJson(bannerList)
                                )
                            }

                            time.second - time.first < 1000 -> finish()
                            else -> toastProvider.showMessage(
                                R.string.main_msg_exit_with_back
                            )
                        }
                    }

                    // Within the first 2000 ms, only a double press under 1000 ms apart finishes
                    // the activity.
                    time.second - time.first < 1000 -> finish()
                    else -> toastProvider.showMessage(
                        R.string.main_msg_exit_with_back
                    )
                }
            }
    }

    private fun observeChatBadge() {
        // distinctUntilChanged runs before the lifecycle filter, so the filter only sees changed
        // values, and those arriving while not RESUMED are dropped.
        val badgeObservable = badgeManager.observeBadge().distinctUntilChanged().filter {
            lifecycle.currentState == Lifecycle.State.RESUMED
        }
        badgeObservable.subscribeNext { activate -> updateChatBadge(activate) }
    }

    private fun updateChatBadge(activate: Boolean) {
        // getOrCreateBadge makes the badge on the first call. The color is reapplied every time,
        // and each activation sends the chat badge event.
        binding.bottomNavigation.getOrCreateBadge(R.id.tab_chat).apply {
            backgroundColor = resourceProvider.getColor(R.color.error)
            isVisible = activate
            if (activate) {
                viewModel.sendChatBadgeEvent()
            }
        }
    }

    private fun observePopupBanners() {
        // Each emission of the banner list loads ad banners, merges and shuffles them with the
        // list, and opens the popup dialog unless the result is empty. Emissions after finishing
        // has begun are ignored.
        viewModel.showPopupBanner.observe(this) { banners ->
            if (isFinishing) return@observe
            lifecycleScope.launch {
                // The flow is mapped and then bridged to an Observable, so the dialog's own
                // Observable can be flat-mapped in.
                val bannerObservable = ObleRiaHelper.loadMainPopupBannerAds(
                    this@MainActivity,
                    userRepository.getUserIdentifier().toString()
                ).map { ads ->
                    (banners + ads.toBannerImages()).shuffled()
                }.asObservable()
                    .filter { it.isNotEmpty() }
                    .flatMap { result ->
                        MainPopUpBannerDialogFragment.newInstance(supportFragmentManager, result.toArrayList())
                    }
                bannerObservable.subscribeNext {}
            }
        }
    }

    private fun observeSwitchFragment() {
        // Maps each distinct tab id to a property reference rather than a fragment, so the lazy
        // getter runs only in the subscriber after observeOn, on the main thread. An id outside
        // the five tabs emits an error and terminates this subscription.
        val fragmentObservable = tabClicks.distinctUntilChanged()
            .flatMap { tabId ->
                Observable.create<Pair<Int, KMutableProperty0<out Fragment?>>> { emitter ->
                    when (tabId) {
                        R.id.tab_home      -> emitter.onNext(tabId to this@MainActivity::homeFragment)
                        R.id.tab_recruit   -> emitter.onNext(tabId to this@MainActivity::recruitListFragment)
                        R.id.tab_resume    -> emitter.onNext(tabId to this@MainActivity::resumeListFragment)
                        R.id.tab_chat      -> emitter.onNext(tabId to this@MainActivity::channelListTabFragment)
                        R.id.tab_bravira -> emitter.onNext(tabId to this@MainActivity::braviraFragment)
                        else               -> emitter.onError(IllegalStateException("Invalid tabId $tabId"))
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
        // The tab id is stored before the fragment is shown, then the analytics event and tap log
        // are sent.
        fragmentObservable.subscribeNext { (tabId, fragmentProperty) ->
            val fragment = fragmentProperty()
            if (fragment != null) {
                updateTabId(tabId)
                showFragment(fragment)
                trackTabEvent(tabId)
                logTabSelection(fragment)
            }
        }
    }

    /**
     * replace removes whatever the container held. commit is asynchronous and must run before the
     * activity's state is saved.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    private fun requestNotificationPermission() {
        // The alarm manager is started before it is observed, as its other observers do; its
        // settings load is what emits on observeChat.
        alarmManager.start()
        // Each emission of observeChat after the permission request triggers fetchPopupBanner.
        val permissionObservable = requestPermissionsRx(
            PermissionType.NOTIFICATION
        ).flatMap { alarmManager.observeChat() }
        permissionObservable.subscribeNext { viewModel.fetchPopupBanner() }
    }

    /**
     * getFragment returns null for a key that was never saved. The as? cast keeps that null, so
     * the field is reset and the getter rebuilds it.
     */
    private fun restoreFragments(savedInstanceState: Bundle) {
        homeFragment =
            supportFragmentManager.getFragment(savedInstanceState, HOME_FRAGMENT) as? HomeFragment
        recruitListFragment =
            supportFragmentManager.getFragment(savedInstanceState, RECRUIT_FRAGMENT) as? RecruitListFragment
        resumeListFragment =
            supportFragmentManager.getFragment(savedInstanceState, RESUME_FRAGMENT) as? ResumeListFragment
        channelListTabFragment =
            supportFragmentManager.getFragment(savedInstanceState, CHANNEL_LIST_TAB_FRAGMENT) as? ChannelListTabFragment
        braviraFragment =
            supportFragmentManager.getFragment(savedInstanceState, BRAVIRA_FRAGMENT) as? BraviraFragment
    }

    /**
     * Writes only when the id differs, so repeated selections leave the view model untouched.
     */
    private fun updateTabId(tabId: Int) {
        if (viewModel.tabId != tabId) {
            viewModel.tabId = tabId
        }
    }

    /**
     * Runs only when the tab actually changes, because distinctUntilChanged sits upstream.
     */
    private fun trackTabEvent(tabId: Int) {
        when (tabId) {
            R.id.tab_chat -> {
                analyticsManager.mixpanelEvent(
                    "view_chat"
                )
            }
            R.id.tab_home -> {
                analyticsManager.mixpanelEvent(
                    "view_home"
                )
            }
            R.id.tab_bravira -> {
                analyticsManager.mixpanelEvent(
                    "view_bravira"
                )
            }
            // Besides its event, the recruit tab shows the career curation dialog and asks for an
            // in-app review on every switch to it.
            R.id.tab_recruit -> {
                viewModel.showCareerCurationDialog(
                    this@MainActivity,
                    "APP_RECRUIT_LIST_BOTTOM_MODAL"
                )
                inAppReviewProvider.requestReview(this)
                analyticsManager.mixpanelEvent(
                    "view_recruit"
                )
            }
            R.id.tab_resume -> {
                analyticsManager.mixpanelEvent(
                    "view_resume"
                )
            }
        }
    }

    private fun logTabSelection(fragment: Fragment) {
        // The screen value reuses the saved-state keys. An unknown fragment type logs empty
        // strings.
        val (selectedTabName, selectedTabScreen) = when (fragment) {
            is HomeFragment -> "홈" to HOME_FRAGMENT
            is RecruitListFragment -> "채용공고" to RECRUIT_FRAGMENT
            is ResumeListFragment -> "자기소개서" to RESUME_FRAGMENT
            is ChannelListTabFragment -> "채팅" to CHANNEL_LIST_TAB_FRAGMENT
            is BraviraFragment -> "합격코치" to BRAVIRA_FRAGMENT
            else -> "" to ""
        }
        analyticsManager.logEvent(
            EventNames.TAP, mapOf(
                EventParams.SECTION to "탭메뉴",
                EventParams.ELEMENT to selectedTabName,
                EventParams.SCREEN_VIEW to selectedTabScreen
            )
        )
    }

    /**
     * These keys tie onSaveInstanceState to restoreFragments, so each key must match in both
     * places.
     */
    companion object {
        private const val HOME_FRAGMENT = "HOME_FRAGMENT"
        private const val RECRUIT_FRAGMENT = "RECRUIT_FRAGMENT"
        private const val RESUME_FRAGMENT = "RESUME_FRAGMENT"
        private const val CHANNEL_LIST_TAB_FRAGMENT = "CHANNEL_LIST_TAB_FRAGMENT"
        private const val BRAVIRA_FRAGMENT = "BRAVIRA_FRAGMENT"
    }
}
