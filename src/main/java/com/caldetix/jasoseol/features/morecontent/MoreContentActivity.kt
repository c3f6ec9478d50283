/*
 * Shows one of several "more content" lists, picked by the integer `category` intent extra: 0 for
 * promotion banners, 2 for employment lists filtered by applied conditions, 3 for closed-company
 * groups. In onCreate, setupLayout sets padding and a layout manager, observeViewModel subscribes
 * to the category's source, and initWithCategory is then called on the view model. Every source
 * ends in `listAdapter.listData.replaceAllObservable`, so the adapter is built once with an empty
 * list and each emission swaps its whole content. Banner clicks and exposures come back from the
 * adapter through lambda fields. Screen-view and path logging run again on each onResume.
 */
package com.caldetix.jasoseol.features.morecontent

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.window.layout.WindowMetricsCalculator
import app.main.viewmodels.BannerViewModel
import app.garmeren.listitem.ClosedCompanyItemViewModel
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.features.main.ObleRiaHelper
import com.caldetix.jasoseol.features.main.home.toBannerImages
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MoreContentBinding
import recyclerview.DecorationFactory
import app.mivavio.item.MivaVioItemViewModel
import extras.IntentExtra
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asObservable
import features.layout.di.LayoutManagerFactory
import logging.Logger

@AndroidEntryPoint(HiltInjectedBaseActivity::class)
class MoreContentActivity @JvmOverloads constructor(
    @LayoutRes override val layoutId: Int = R.layout.more_content,
) : Hilt_MoreContentActivity<MoreContentBinding>() {
    /**
     * Defaults to -1 when the extra is absent; observeViewModel then calls finishActivity for -1.
     */
    private var category: Int by IntentExtra.create(this, "category", -1)
    private val title: String? by IntentExtra.create(this, "title", null)

    private val viewModel: MoreContentViewModel by viewModels()

    @Inject
    lateinit var toastProvider: ToastPresenter

    @Inject
    lateinit var employmentItemViewModelProvider: Provider<MivaVioItemViewModel>

    @Inject
    lateinit var closedCompanyGroupItemViewModelProvider: Provider<ClosedCompanyItemViewModel>

    @Inject
    lateinit var bannerViewModelProvider: Provider<BannerViewModel>

    /**
     * Only setWindowSizeClass writes these two fields, so `columnCount` always matches
     * `windowSizeClass`.
     */
    private var windowSizeClass: WindowSizeClass = WindowSizeClass.COMPACT
    private var columnCount: Int = 1

    private fun onBannersLoaded(banners: List<BannerImage>) {
        listAdapter.listData.replaceAllObservable(banners)
    }

    /**
     * A failed banner load is logged, shown as a connection-error toast, and then finishActivity
     * is called.
     */
    private fun onBannersError(e: Throwable) {
        Logger.error(e)
        toastProvider.showMessageWithOffset(R.string.app_error_connect)
        this@MoreContentActivity.finishActivity()
    }

    private fun onBannerClicked(position: Int, item: BannerImage) {
        // When the ObleRia call returns null, the in-house log (code 311) is sent instead, so each
        // click is logged once.
        viewModel.sendObleRiaClickEvent(item)
            ?: viewModel.analyticsLogs(
                AnalyticsLogTypeNumber.AND_CLICK,
                item.id,
                AnalyticsLogName.APP_MAIN_MODAL,
                position
            )

        // 이동할 url이 없으면 return
        item.linkUrl?.takeIf { !it.isBlank() }?.let { linkURl ->
            subscribeSingle(navigateToUrl(linkURl)) {}
        }
    }

    /**
     * Uses the same fallback as clicks: when sendObleRiaExposeEvent returns null, the in-house
     * exposure log is sent with the item id and position.
     */
    private fun onBannerExposed(position: Int, item: BannerImage) {
        viewModel.sendObleRiaExposeEvent(item) ?: viewModel.analyticsLogs(
            AnalyticsLogTypeNumber.AND_EXPOSURE,
            item.id,
            AnalyticsLogName.APP_MAIN_MODAL,
            position
        )
    }

    /**
     * Categories other than 0, 2 and 3 send no screen view. The call comes from onResume, so the
     * screen view is sent again each time the screen returns to the foreground.
     */
    private fun sendScreenView(view: Int) {
        when (view) {
            0 -> { // 프로모션 배너
                viewModel.sendScreenViewLogEvent(Screen.MORE_CONTENT_MAIN_BANNER)
            }

            3 -> { // 마감된 채용 정보
                viewModel.sendScreenViewLogEvent(Screen.MORE_CONTENT_CLOSED_RECRUIT)
            }

            2 -> { // 조건별 채용 정보
                viewModel.sendScreenViewLogEvent(Screen.MORE_CONTENT_APPLY_FILTER)
            }
        }
    }

    /**
     * 카테고리별 레이아웃 구성
     */
    private fun setupLayout(category: Int, binding: MoreContentBinding) = when (category) {
        // Only the banner category picks its decoration and layout manager from the window size.
        // Categories 2 and 3 always use a single linear list.
        0 -> {
            setupBinding(binding)
            // 화면회전 시 갱신
            val rootView = object : View(this@MoreContentActivity) {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    super.onConfigurationChanged(newConfig)
                    setupBinding(binding)
                }
            }
            binding.coordinator.addView(rootView)

            // 프로모션 배너 패딩 값
            val padding16 = 16.dpToPx()
            val padding = LayoutPaddingData(
                start = padding16,
                end = padding16,
                top = padding16,
                bottom = 40.dpToPx()
            )
            // setupLayout runs before observeViewModel and initWithCategory in onCreate, so this
            // padding is already set when the category is initialised.
            viewModel.layoutPaddingData = padding
        }

        2 -> {
            // 적용한 조건별 채용 패딩 값
            val padding = LayoutPaddingData(
                start = 0,
                end = 0,
                top = 0,
                bottom = 40.dpToPx()
            )
            viewModel.layoutPaddingData = padding
            binding.setVariable(BR.layoutManager, LinearLayoutManager(this))
        }

        3 -> {
            // 마감된 채용 공고 패딩 값
            val padding = LayoutPaddingData(
                start = 0,
                end = 0,
                top = 16.dpToPx(),
                bottom = 40.dpToPx()
            )
            viewModel.layoutPaddingData = padding
            binding.setVariable(BR.layoutManager, LinearLayoutManager(this))
        }

        else -> Unit
    }

    /** 윈도우 크기 변경 시 */
    private fun setupBinding(binding: MoreContentBinding) {
        // Only the width class (`first`) decides the layout; the height class is ignored here.
        setWindowSizeClass(computeWindowSizeClasses().first)
        val isFold = windowSizeClass != WindowSizeClass.COMPACT
        // When the window is not COMPACT, the grid gets a padding decoration built from
        // `columnCount` and two 8dp values. A COMPACT window gets an empty decoration and a linear
        // list.
        val itemDecoration = if (isFold) {
            DecorationFactory.createPaddingDecoration(
                false,
                columnCount,
                0,
                8.dpToPx(),
                0,
                8.dpToPx(),
            )
        } else {
            DecorationFactory.createEmptyDecoration()
        }
        binding.setVariable(BR.decoration, itemDecoration)

        val layoutManager = if (isFold) {
            LayoutManagerFactory.createGridLayoutManager(this, columnCount)
        } else {
            LayoutManagerFactory.createLinearLayoutManager(this)
        }
        binding.setVariable(BR.layoutManager, layoutManager)
    }

    private fun setWindowSizeClass(value: WindowSizeClass) {
        windowSizeClass = value
        // Example: a 700dp-wide window is MEDIUM, so `columnCount` is 2 and setupBinding builds a
        // two-column grid.
        columnCount = when (windowSizeClass) {
            WindowSizeClass.COMPACT -> 1
            WindowSizeClass.MEDIUM -> 2
            WindowSizeClass.EXPANDED -> 3
        }
    }

    /**
     * 뷰 레이어 로깅-아이템별
     */
    private fun logPath(category: Int) = when (category) {
        2 -> PathTracker.push(Path.APPLY)
        else -> PathTracker.push(Path.MORE)
    }

    private fun computeWindowSizeClasses(): Pair<WindowSizeClass, WindowSizeClass> {
        val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
        val metrics = resources.displayMetrics
        // Dividing the pixel bounds by density gives dp. For example, 1400px at density 2.0 is
        // 700dp, which is at least 600 and under 840, so the width class is MEDIUM.
        val widthDp = windowMetrics.bounds.width() / metrics.density
        val heightDp = windowMetrics.bounds.height() / metrics.density

        return Pair(
            if (widthDp < 600f) WindowSizeClass.COMPACT
            else if (widthDp < 840f) WindowSizeClass.MEDIUM
            else WindowSizeClass.EXPANDED,
            if (heightDp < 480f) WindowSizeClass.COMPACT
            else if (heightDp < 900f) WindowSizeClass.MEDIUM
            else WindowSizeClass.EXPANDED
        )
    }

    /**
     * @see MoreContentListAdapter.updateFavorite
     */
    private val list: (Int, Boolean) -> Unit = { position, isFavorite ->
        listAdapter.updateFavorite(position to isFavorite)
    }

    /**
     * @see MoreContentListAdapter.markAsRead
     */
    private val markAsRead: (Int) -> Unit = { position: Int ->
        listAdapter.markAsRead(position)
    }

    /**
     * These lambdas are created before `listAdapter`'s lazy delegate, which is fine because they
     * read `listAdapter` only when invoked, and invoking them initialises it if needed.
     */
    private val onBannerClick: (Int, BannerImage) -> Unit = { position, item ->
        onBannerClicked(position, item)
    }

    private val onBannerExpose: (Int, BannerImage) -> Unit = { position, item ->
        onBannerExposed(position, item)
    }

    // region Adapter

    private val listAdapter: MoreContentListAdapter by lazy { createAdapter() }

    /**
     * The adapter starts with an empty observable list. All content comes later through
     * `listData.replaceAllObservable`.
     */
    private fun createAdapter(): MoreContentListAdapter {
        return MoreContentListAdapter(
            observableListOf(),
            bannerViewModelProvider,
            closedCompanyGroupItemViewModelProvider,
            employmentItemViewModelProvider,
            list,
            markAsRead,
            onBannerClick,
            onBannerExpose
        )
    }


    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order matters: layout and padding are set first, then the subscriptions, and only
        // after that is initWithCategory called.
        setupLayout(category, binding)
        observeViewModel(category)
        viewModel.initWithCategory(category)

        binding.setVariable(BR.title, title)
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.listAdapter, listAdapter)

        // Applies the four binding variables immediately rather than at the next frame.
        binding.executePendingBindings()
    }

    override fun onResume() {
        super.onResume()
        sendScreenView(category)
        logPath(category)
    }

    /**
     * 카테고리별 관찰할 ViewModel 설정
     */
    private fun observeViewModel(category: Int) = when (category) {
        2 -> { // 적용한 조건별 채용
            // A single result replaces the whole list. An error is logged, shown as a toast, and
            // followed by finishActivity, the same as a banner failure.
            subscribeSingle(
                viewModel.applyEmploymentList,
                { onApplyListLoaded(it) },
                { onApplyListError(it) }
            )
        }

        3 -> { // 마감된 채용
            // The collection runs in `lifecycleScope`, so it is cancelled when the activity is
            // destroyed. Each emitted list of groups replaces the adapter's content.
            lifecycleScope.launch {
                collectFlow(viewModel.closedCompanyGroupsFlow) {
                    listAdapter.listData.replaceAllObservable(it)
                }
            }
        }

        0 -> { // 프로모션 배너
            // Server banners are merged with ObleRia banners and shuffled, so the order changes
            // with every emission; an error from either source closes the screen.
            val bannerFlow = viewModel.mainBannerList.flatMapObservable { banners ->
                ObleRiaHelper.loadMainPopupBannerAds(this, userRepository.getUserIdentifier().toString())
                    .asObservable()
                    .map { obleRia -> (banners + obleRia.toBannerImages()).shuffled() }
            }
            // A new ObleRia request is made for each emission of `mainBannerList`, keyed by the
            // user identifier in string form.
            subscribeObservable(
                bannerFlow,
                { onBannersLoaded(it) },
                { onBannersError(it) }
            )
        }

        -1 -> finishActivity()
        else -> Unit
    }

    private fun onApplyListLoaded(list: List<Any>) {
        listAdapter.listData.replaceAllObservable(list)
    }

    private fun onApplyListError(error: Throwable) {
        Logger.error(error)
        toastProvider.showMessageWithOffset(R.string.app_error_connect)
        finishActivity()
    }

    // endregion
}
