/*
 * Shows a non-cancelable popup that pages through the banner images passed in its arguments and
 * reports how it was closed as a one-shot Boolean stream. newInstance wraps creation in
 * Observable.using, so subscribing adds the fragment, and when the dismiss subject completes or
 * the subscriber disposes, the dialog is dismissed. Binding callbacks send page changes to
 * impression logging and the page indicator, and clicks to click logging, link navigation and
 * dismissal. The stream emits true only for the no-show-today option, and false on close or banner
 * click.
 */
package com.caldetix.jasoseol.features.main.dialog.mainpopup

import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import preference.PreferenceStore
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import app.databinding.CarouselBinding3
import app.ui.banner.BannerImageAdapter
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseDialogFragment
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import resource.ResourceProvider
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

class MainPopUpBannerDialogFragment : BaseDialogFragment<CarouselBinding3>() {
    // 레이아웃 리소스 ID
    override val layoutId: Int = 2131558542

    /**
     * Holds "current/total" text. onViewCreated sets it to "1/n" and onBannerPageChanged rewrites
     * only the part before the slash.
     */
    private val pageIndicator: ObservableField<String> = ObservableField("")

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Carries the single dismiss result. Every handler emits one value and then completes the
     * subject, which ends the stream returned by newInstance.
     */
    private val dismissSubject: io.reactivex.rxjava3.subjects.PublishSubject<Boolean> by lazy {
        io.reactivex.rxjava3.subjects.PublishSubject.create()
    }

    /**
     * Kept as function values so onViewCreated can hand them to the binding as variables.
     */
    private val noShowTodayClicked: () -> Unit = ::onNoShowTodayClicked
    private val closeClicked: () -> Unit = ::onCloseClicked
    private val bannerImpression: (BannerImage, Int) -> Unit = ::onBannerPageChanged
    private val bannerClicked: (BannerImage, Int) -> Unit = ::onBannerClicked

    private val adapter: BannerImageAdapter = BannerImageAdapter()

    private fun onBannerPageChanged(banner: BannerImage, pos: Int) {
        recordImpression(banner)
        pageIndicator.get()?.let { it ->
            val fraction = it.split("/")[1]
            pageIndicator.set("${banner.ggPosition + 1}/$fraction")
        }
    }

    private fun onBannerClicked(item: BannerImage, pos: Int) {
        recordClick(item)

        item.linkUrl?.let { url ->
            navigateToUrl(url).subscribeSingle { }
        }

        // Completing the subject ends the stream, which makes Observable.using dismiss the dialog.
        // dismiss() here also closes it directly.
        dismissSubject.onNext(false)
        dismissSubject.onComplete()
        dismiss()
    }

    private fun recordClick(item: BannerImage) {
        (item.obleRiaPayload as? ObleRiaNativeCustomAd)?.let {
            it.performClick("banner")
        } ?: run {
            analyticsManager.analyticsLogs(AnalyticsLogTypeNumber.AND_CLICK, item.id, item.title)
        }
    }

    // 한 배너당 노출 이벤트는 한 번만 전송
    private fun recordImpression(item: BannerImage) {
        // The flag lives on the item itself, so swiping back to a page that was already shown
        // sends nothing.
        if (item.isEventSend) return

        (item.obleRiaPayload as? ObleRiaNativeCustomAd)?.let {
            it.recordImpression()
        } ?: run {
            analyticsManager.analyticsLogs(AnalyticsLogTypeNumber.AND_EXPOSURE, item.id, item.title)
        }
        item.isEventSend = true
    }

    private fun onCloseClicked() {
        // There is no dismiss call here. Completing the subject triggers the disposer given to
        // Observable.using, which calls dismissAllowingStateLoss.
        dismissSubject.onNext(false)
        dismissSubject.onComplete()
    }

    private fun onNoShowTodayClicked() {
        // Saves the current time as a "yyyy-MM-dd HH:mm:ss" string under the key built from
        // NO_IN_TODAY_POPUP_BANNER.
        pref.put(
                PreferenceKeys[PreferenceKeys.NO_IN_TODAY_POPUP_BANNER, false],
                formatDate(Date(), "yyyy-MM-dd HH:mm:ss")
        )
        dismissSubject.onNext(true)
        dismissSubject.onComplete()
    }

    fun observeDismiss(): Observable<Boolean> {
        // hide stops subscribers from casting back to the subject and pushing values. serialize
        // keeps emissions from overlapping.
        return dismissSubject.hide().serialize()
    }

    override fun onDestroy() {
        // Dispose runs in both onDismiss and onDestroy. CompositeDisposable ignores a second
        // dispose.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        disposables.dispose()
        super.onDismiss(dialog)
    }

    private fun readBannerImages(): ArrayList<BannerImage>? {
        val args = arguments ?: return null
        // API 33 and up use the typed getter, and older versions use the deprecated one. takeIf
        // turns an empty list into null, so the caller handles empty and missing arguments alike
        // by dismissing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelableArrayList(extraBannerImages, BannerImage::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelableArrayList<BannerImage>(extraBannerImages)
        }.takeIf { !it.isNullOrEmpty() }
    }

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var pref: PreferenceStore

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override fun onResume() {
        super.onResume()

        activity?.let {
            val dialogMaxWidth = DisplayUtils.dpToPx(420)
            val width = it.getUsableScreenWidth()
            val lp: WindowManager.LayoutParams? = dialog?.window?.attributes

            // Width is capped at 420dp minus a 16dp margin. A 600dp screen gets 404dp, and a 360dp
            // screen gets 344dp.
            lp?.width = if (width >= dialogMaxWidth) {
                dialogMaxWidth - DisplayUtils.dpToPx(16)
            } else {
                width - DisplayUtils.dpToPx(16)
            }
            lp?.height = WindowManager.LayoutParams.WRAP_CONTENT

            dialog?.window?.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // savedInstanceState 가 null 이 아니면 바로 닫아줌.
            dismissAllowingStateLoss()
        }

        // Back presses and outside taps cannot close it, so the user leaves through the close,
        // no-show or banner-click handlers.
        isCancelable = false

        val images = readBannerImages() ?: run {
            dismissAllowingStateLoss()
            return
        }

        adapter.setItems(images)

        // Starting at "1/n" gives the split in onBannerPageChanged a total to keep.
        pageIndicator.set("1/${images.size}")

        // 데이터 바인딩 변수 ID
        binding.setVariable(336, noShowTodayClicked)
        binding.setVariable(335, closeClicked)
        binding.setVariable(331, bannerImpression)
        binding.setVariable(332, bannerClicked)
        binding.setVariable(66, adapter)
        binding.setVariable(148, pageIndicator)
        // Applies the variables now instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun getTheme(): Int {
        return 2131952427
    }

    companion object {
        private const val extraBannerImages = "banner_images"

        fun newInstance(
                manager: FragmentManager,
                bannerImages: ArrayList<BannerImage>
        ): Observable<Boolean> {
            // Each subscription creates and adds its own fragment and then streams observeDismiss.
            // dismissAllowingStateLoss runs when that stream terminates or is disposed, so
            // unsubscribing also closes the dialog.
            return Observable.using(
                    { createInstance(manager, bannerImages) },
                    MainPopUpBannerDialogFragment::observeDismiss,
                    MainPopUpBannerDialogFragment::dismissAllowingStateLoss
            )
        }

        private fun createInstance(
                manager: FragmentManager,
                bannerImages: ArrayList<BannerImage>
        ): MainPopUpBannerDialogFragment {
            return MainPopUpBannerDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(extraBannerImages, bannerImages)
                }
                // commitAllowingStateLoss lets the add go through even after the host has saved
                // its state. The tag is the class's simple name.
                manager.beginTransaction().add(this, MainPopUpBannerDialogFragment::class.java.simpleName).commitAllowingStateLoss()
            }
        }
    }
}
