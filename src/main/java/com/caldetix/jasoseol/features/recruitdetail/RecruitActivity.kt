/*
 * Hosts a two-page pager holding the recruit and preview-channel fragments and binds itself, the
 * injected view model and the recommended-insights adapter into the layout. It then starts the
 * view model and collects two of its flows. UI events from the view model all pass through
 * handleEvent, which turns each one into a toast, dialog, menu, bottom-sheet state, share chooser,
 * coach mark or finish(). Screenshot detection runs only between onStart and onStop. A detected
 * screenshot is copied from the window, saved to a file, exposed as a FileProvider URI and shown
 * in an anchored popup; a click on that popup copies a web link and shares the image. Window-inset
 * handling is handed to the base class as pendingAction.
 */
package com.caldetix.jasoseol.features.recruitdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.widget.FrameLayout
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.common.dialog.alarmsetting.AlarmSettingDialogFragment
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.ImageHelper
import com.caldetix.jasoseol.core.android.ScreenshotDetectionDelegate
import com.caldetix.jasoseol.core.android.dpToPx
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter
import com.caldetix.jasoseol.features.recruitdetail.adapter.RecommendedCompanyInsightsListAdapter
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.PreviewChannelFragment
import com.caldetix.jasoseol.features.recruitdetail.qnadialog.GarveRixDialog
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import coachmark.CoachMarkPopup
import app.ui.companyinsight.CompanyInsightItemViewModel
import app.databinding.RecruitDetailBinding
import app.dialog.RxAlertDialogBuilder
import app.inappreview.InAppReviewManager
import logging.Logger
import app.ui.popup.AnchoredPopup
import app.event.UiEvent

class RecruitActivity @JvmOverloads constructor(
    @LayoutRes override val layoutId: Int = R.layout.recruit_detail,
) : BaseActivity<RecruitDetailBinding>(), HasAndroidInjector {
    companion object

    /**
     * Returned from androidInjector, so fragments attached to this activity, such as the pager
     * pages and dialogs, are injected through it.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModel: RecruitViewModel

    @Inject
    lateinit var toastProvider: ToastPresenter

    @Inject
    lateinit var inAppReviewProvider: InAppReviewManager

    @Inject
    lateinit var recommendedCompanyInsightsViewModelProvider: Provider<CompanyInsightItemViewModel>

    /**
     * Both values are read through delegates on first access; mivaVioId is required, while
     * recommendType falls back to false.
     */
    private val mivaVioId: Int by requireBundle("mivaVioId")
    private val recommendType: Boolean by bundle("recommendType", false)

    /**
     * Built on first use, which is the binding step in onCreate. By then the injected provider
     * field is set, whereas at construction it is still unset.
     */
    private val recommendedCompanyInsightsListAdapter: RecommendedCompanyInsightsListAdapter by lazy {
        RecommendedCompanyInsightsListAdapter(recommendedCompanyInsightsViewModelProvider)
    }

    /**
     * The getter returns the stored applyWindowInsets reference, so the base class always receives
     * the same function.
     */
    override val pendingAction: (() -> Unit)?
        get() = insetsApplier

    /**
     * Lazy because buildTooltip reads binding.toolbar and string resources, which need the
     * inflated layout.
     */
    private val tooltip: AnchoredPopup by lazy { buildTooltip() }

    /**
     * Lazy for the same reason: binding.frameContainer does not exist before the layout is inflated.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> by lazy {
        // Dragging is off, so the sheet only moves when a ChangeBehaviorState event sets its
        // state.
        BottomSheetBehavior.from(binding.frameContainer)
            .apply {
                isDraggable = false
            }
    }

    /**
     * Created at construction, but the callback can only fire while detection is started in
     * onStart and stopped in onStop.
     */
    private val screenshotDetectionDelegate = ScreenshotDetectionDelegate(this) {
        onScreenshotDetected()
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on a fresh launch, so recreation after rotation or
        // process restore does not raise the review count again.
        if (savedInstanceState == null) {
            inAppReviewProvider.incrementReviewCount()
        }
        setupViewPager()
        // executePendingBindings makes the layout expressions evaluate now, before the view model
        // is initialised, instead of on the next frame.
        binding.apply {
            setVariable(BR.activity, this@RecruitActivity)
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.adapter, recommendedCompanyInsightsListAdapter)
            executePendingBindings()
        }
        // Initialisation comes before the flows are collected and before the career-info check.
        viewModel.initViewModel()
        observeViewModel()
        requestCareerInfo()
    }

    override fun onDestroy() {
        // Clears the pager adapter and the view model's app-bar listener so the views stop
        // referencing them after destroy.
        binding.pager.adapter = null
        binding.appBar.removeOnOffsetChangedListener(viewModel.offsetChangedListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back from a share chooser or another activity counts
        // again.
        viewModel.sendAbEvent("ab_view_recruitDetailed")
    }

    override fun onStart() {
        super.onStart()
        screenshotDetectionDelegate.startScreenshotDetection()
    }

    override fun onStop() {
        super.onStop()
        screenshotDetectionDelegate.stopScreenshotDetection()
        // The view model is told the screen went to the background only after detection has
        // stopped.
        viewModel.enterBackground()
    }

    private fun requestCareerInfo() {
        viewModel.checkShouldGetUserCareerInfo()
    }

    private fun observeViewModel() {
        // Each collector runs in its own child coroutine, so one suspended collection cannot hold
        // up the other. Both end when lifecycleScope is cancelled at destroy.
        lifecycleScope.launch {
            launch {
                viewModel.uiEvent.collectFlow(::handleEvent)
            }
            launch {
                viewModel.recommendedCompanyInsightsFlow.collectFlow {
                    recommendedCompanyInsightsListAdapter.submitList(it)
                }
            }
        }
    }

    private val insetsApplier = ::applyWindowInsets

    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { rootView, windowInsets ->
            onApplyInsets(rootView, windowInsets)
        }
    }

    private fun onApplyInsets(rootView: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Bars and display cutout are combined. For example, a 24px status bar and a 48px
        // navigation bar give the root top 24 and bottom 48 padding, and the frame container also
        // gets bottom 48. Returning the insets unchanged lets child views still receive them.
        with(windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())) {
            rootView.updatePadding(top = top, bottom = bottom)
            val insetBottom = bottom
            with(binding.frameContainer) {
                updatePadding(bottom = insetBottom)
            }
        }
        return windowInsets
    }

    private fun createRecruitFragment(): BaseFragment<*> = RecruitFragment.newInstance()

    private fun createPreviewChannelFragment(): BaseFragment<*> = PreviewChannelFragment.newInstance()

    private fun setupViewPager() {
        // Passes factory functions rather than fragments, so the adapter decides when each page is
        // created. List order sets position: 0 is the recruit page, 1 is the preview channel.
        binding.pager.adapter = FragmentListStateAdapter(
            supportFragmentManager,
            lifecycle,
            mutableListOf(
                ::createRecruitFragment,
                ::createPreviewChannelFragment,
            )
        )
    }

    private fun handleEvent(event: UiEvent) {
        when (event) {
            is UiEvent.LogEvent -> {
                viewModel.logEvent(event.eventNames, event.params)
            }

            is UiEvent.MixpanelEvent -> {
                viewModel.mixPanelEvent(event.eventNames, event.props)
            }

            is UiEvent.ShowShortToast -> {
                toastProvider.showMessage(event.resId)
            }

            is UiEvent.ShowCustomToast -> {
                toastProvider.showMessageWithGravity(
                    event.resId,
                    bottomOffsetId = event.bottomOffsetId,
                    shouldCancelWhenNextOneComing = event.shouldCancelWhenNextOneComing
                )
            }

            is UiEvent.ShowAlertDialog -> {
                // Dialogs and menus are skipped while the activity is finishing, because the
                // window may already be going away.
                if (!isFinishing) {
                    RxAlertDialogBuilder.create(this)
                        .setMessage(event.resId)
                        .buildObservable(event.positiveResId)
                        .subscribeNext(::onDialogResult)
                }
            }

            is UiEvent.ShowResumeQuestions -> {
                if (!isFinishing) {
                    with(event) {
                        // The dialog is built from the event's mivaVio id and employments plus its
                        // isJobApplication flag.
                        GarveRixDialog.newInstance(
                            mivaVioId = mivaVio.id,
                            isJobApplication = isJobApplication,
                            recruitFields = mivaVio.employments,
                        ).also {
                            it.show(supportFragmentManager, it.tag)
                        }
                    }
                }
            }

            is UiEvent.ShowMenu -> {
                if (!isFinishing) {
                    showMenu(event.itemList)
                }
            }

            is UiEvent.ChangeBehaviorState -> {

                bottomSheetBehavior.state = event.state
            }

            is UiEvent.CheckAlarmSettingEvent -> {
                with(event) {
                    showAlarmSetting(key, title, desc, analyticsLogName)
                }
            }

            is UiEvent.ShareRecruit -> {
                shareRecruit(event.extraSubject, event.extraText, event.chooserTitle)
            }

            is UiEvent.EmptyEvent -> {
                // An EmptyEvent closes the screen.
                finish()
            }

            is UiEvent.ShowApplyTooltip -> {
                // Shown only when the event asks for it and the view model has not recorded it as
                // shown; nothing here sets that flag.
                if (event.isShowTooltip && !viewModel.applyTooltipShown) {
                    showTooltip(binding.primaryButton, getString(R.string.coach_mark_apply_tooltip))
                }
            }
        }
    }

    private fun onDialogResult(result: Boolean) {}

    private fun onScreenshotDetected() {
        // The lambda runs only after a successful pixel copy. The URI it builds can be Uri.EMPTY,
        // which onShareUriReceived checks for.
        captureScreenshot { bitmap ->
            val nonEmptyUri = createShareUri(bitmap)
            tooltip.setImage(nonEmptyUri).show()
        }
    }

    private fun createShareUri(captureBitmap: Bitmap): Uri {
        // The millisecond timestamp keeps successive screenshots from overwriting one another. A
        // null file from saveBitmapToFile falls through to Uri.EMPTY.
        val file =
            ImageHelper.saveBitmapToFile(filesDir, "photo_${System.currentTimeMillis()}", captureBitmap)
        val fileUri =
            file?.let {
                val context = CaldetixApplication.getInstance()
                // The authority must match the app's registered FileProvider, or getUriForFile
                // throws instead of returning a URI.
                FileProvider.getUriForFile(context, "com.caldetix.jasoseol.provider", it)
            }
        return fileUri ?: Uri.EMPTY
    }

    private fun copyToClipboard(link: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("recruitLink", link)
        clipboard.setPrimaryClip(clip)
    }

    private fun shareRecruit(extraSubject: String, extraText: String, chooserTitle: String) {
        viewModel.logEvent(
            EventNames.TAP,
            mapOf(EventParams.ELEMENT to "공유하기 버튼"),
        )
        val intent = Intent().apply {
            // A plain-text ACTION_SEND with FLAG_ACTIVITY_NEW_DOCUMENT. The chooser uses the
            // event's title, and the tap is logged before it opens.
            action = Intent.ACTION_SEND
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            putExtra(Intent.EXTRA_SUBJECT, extraSubject)
            putExtra(Intent.EXTRA_TEXT, extraText)
            type = "text/plain"
        }

        startActivity(Intent.createChooser(intent, chooserTitle))
    }

    private fun showMenu(menuList: List<String>) {
        if (!isFinishing) {
            AlertDialog.Builder(this)
                .setItems(menuList.toTypedArray()) { _, which -> viewModel.handleMenuItemClick(which) }
                .show()
        }
    }


    private fun showTooltip(anchorView: View, content: String) {
        // Shows an HTML coach mark above the anchor, aligned inside its end edge. It closes itself
        // after 10 000 ms.
        CoachMarkPopup.CoachMarkBuilder(anchorView, content)
            .setShowBelowAnchor(false)
            .setAutoClose(true)
            .setTimeout(10_000)
            .setAlign(CoachMarkPopup.BubbleAlign.EndInside)
            .setAnimationStyle(R.style.TooltipAnimation)
            .setHtml(true)
            .build()
            .show()
    }

    private fun showAlarmSetting(
        key: String,
        title: String,
        desc: String,
        analyticsLogName: AnalyticsLogName
    ) {
        // Whatever newInstance returns for the alarm dialog is passed, with the key and log name,
        // to the view model, which runs the alarm-setting process.
        val dialogResult = AlarmSettingDialogFragment.newInstance(
            supportFragmentManager,
            title,
            desc
        )
        viewModel.executeGlobalAlarmSettingProcess(key, dialogResult, analyticsLogName)
    }

    private fun buildTooltip(): AnchoredPopup {
        // The popup sits below the toolbar with an overlay and an 8dp margin, and dismisses itself
        // after 8000 ms. Its button click delivers the screenshot URI to onShareUriReceived.
        return AnchoredPopup.Builder()
            .withAnchor(binding.toolbar)
            .withAlign(AnchoredPopup.Align.Center)
            .withAutoDismiss(true)
            .withTimeoutMillis(8000)
            .withBelow(true)
            .withOverlay(true)
            .withAnimationStyle(R.style.TooltipAnimation_Popup)
            .withMargin(8.dpToPx())
            .withMessage(getString(R.string.capture_screen_tooltip))
            .withButtonText(getString(R.string.ok))
            .withClickListener { uri -> onShareUriReceived(uri) }
            .build()
    }

    private fun onShareUriReceived(uri: Uri) {
        // Uri.EMPTY marks a failed save, which shows a failure toast instead of sharing.
        if (uri != Uri.EMPTY) {
            // The web link built from mivaVioId goes to the clipboard before the image chooser
            // opens, so it can be pasted alongside the image.
            val employmentId = mivaVioId.toString()
            val url = getString(R.string.channel_web_url, employmentId)
            copyToClipboard(url)
            ShareCompat.IntentBuilder(this)
                .setType("image/jpg")
                .setStream(uri)
                .createChooserIntent()
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .let(::startActivity)
            viewModel.logEvent(
                EventNames.TAP,
                mapOf(EventParams.ELEMENT to "스크린샷 공유")
            )
        } else {
            toastProvider.showMessage(R.string.str_fail_to_share)
        }
    }

    private fun captureScreenshot(callback: (Bitmap) -> Unit) {
        val window = this.window
        // The bitmap matches the root view's size. Example: a root view at (0, 0) measuring
        // 1080×2400 requests Rect(0, 0, 1080, 2400).
        val bitmap = Bitmap.createBitmap(binding.root.width, binding.root.height, Bitmap.Config.ARGB_8888)
        val location = IntArray(2)
        binding.root.getLocationOnScreen(location)
        try {
            // The handler on the main looper makes the callback, and the popup it shows, run on
            // the UI thread. Any result other than SUCCESS is dropped without notice.
            PixelCopy.request(
                window,
                Rect(
                    location[0],
                    location[1],
                    location[0] + binding.root.width,
                    location[1] + binding.root.height,
                ),
                bitmap,
                { if (it == PixelCopy.SUCCESS) callback(bitmap) },
                Handler(Looper.getMainLooper()),
            )
        } catch (e: Exception) {
            // Exceptions thrown by the copy request are only logged, so no popup appears.
            Logger.e(e)
        }
    }
}
