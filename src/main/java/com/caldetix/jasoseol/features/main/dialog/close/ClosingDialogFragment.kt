/*
 * Shows one randomly picked banner from a JSON list passed in the arguments, as a full-screen
 * dialog that cannot be cancelled. onResume caps the window width, and onViewCreated binds the
 * image and handlers, installs the back-key handler and logs type 310. Tapping the image logs 311,
 * opens the link and finishes the activity, while the close button only dismisses the dialog.
 */
package com.caldetix.jasoseol.features.main.dialog.close

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.getUsableScreenWidth
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.ui.base.BaseDialogFragment
import com.google.gson.Gson
import app.databinding.ProfileImageBinding
import javax.inject.Inject

class ClosingDialogFragment: BaseDialogFragment<ProfileImageBinding>() {
    /**
     * Set in onViewCreated, and the key listener compares against it to ignore back presses in the
     * first second.
     */
    private var lastShownTime: Long = 0

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    override val layoutId: Int = R.layout.profile_image

    override fun getTheme(): Int = R.style.FullScreenDialogTheme

    override fun onResume() {
        super.onResume()

        val context = activity ?: return

        val maxWidth = DisplayUtils.dpToPx(420)
        val width = context.getUsableScreenWidth()

        val layoutParams = dialog?.window?.attributes

        // The width is the usable screen width capped at 420dp, minus a 16dp margin, so a 360dp
        // screen gives 344dp and a 600dp screen gives 404dp.
        val resizeWidth = if (width >= maxWidth)  {
            maxWidth - DisplayUtils.dpToPx(16)
        } else {
            width - DisplayUtils.dpToPx(16)
        }

        layoutParams?.apply {
            this.width = resizeWidth
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        dialog?.apply {
            window?.attributes = layoutParams
        }
    }

    private val serializedBannerImages by requireBundle<String>("banner_images")
    /**
     * Decoded lazily on first use, and shuffled().first() picks one banner at random but throws
     * NoSuchElementException on an empty list.
     */
    private val banner: BannerImage by lazy {
        val gson = Gson()
        val bannerListType = BannerImageListToken().type
        val bannerList: List<BannerImage> = gson.fromJson(serializedBannerImages, bannerListType)
        bannerList.shuffled().first()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment is recreated, the dialog closes itself instead of rebinding, so it
        // only appears on a fresh show.
        if (savedInstanceState != null) {
            dismiss()
            return
        }

        isCancelable = false

        lastShownTime = System.currentTimeMillis()

        binding.apply {

            setVariable(BR.imageUrl, banner.imageUrl)

            setVariable(BR.onImageClick, onLinkClick)

            setVariable(BR.onBackClick, onCloseClick)

            executePendingBindings()
        }

        dialog?.setOnKeyListener { _, keyCode, event ->
            val currentTime = System.currentTimeMillis()

            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // A back press 1500 ms after showing finishes the host activity, while one at 600
                // ms returns false and, because the dialog is not cancelable, has no effect.
                if (currentTime - lastShownTime > 1000) { // 빠른 연속 입력을 막기 위한 1초의 시간 지연
                    activity?.finish()

                    return@setOnKeyListener true
                }
            }
            false
        }

        logBannerEvent(banner, 310)
    }

    private val onLinkClick = fun() {
        logBannerEvent(banner, 311)
        // If linkUrl is null nothing opens, but the activity is still finished.
        banner.linkUrl?.let {
            navigateToUrl(it).subscribeSingle {
            }
        }

        finishActivity()
    }

    private val onCloseClick = fun() {
        dismiss()
    }

    // 로그 전송 및 노출 로그 전송 여부 기록
    private fun logBannerEvent(bannerImage: BannerImage, type: Int) {
        // Only a type-310 call on a banner not yet flagged sets isEventSend, after it sends the
        // log.
        if (type == 310 && !bannerImage.isEventSend) {
            sendAnalyticsLog(type, bannerImage)

            bannerImage.isEventSend = true
        } else {
            sendAnalyticsLog(type, bannerImage)
        }
    }

    private fun sendAnalyticsLog(type: Int, bannerImage: BannerImage) {
        analyticsManager.analyticsLogs(type, bannerImage.id, AnalyticsLogName.getOrNull(AnalyticsLogName.APP_CLOSE_POPUP))
    }

    companion object {
        fun newInstance(manager: FragmentManager, bannerImages: String): ClosingDialogFragment {
            return ClosingDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("banner_images", bannerImages)
                }
                // The fragment is added while it is being built, so newInstance also shows the
                // dialog, and commitAllowingStateLoss lets this run even after state is saved.
                manager.beginTransaction().add(this, "ClosingDialogFragment").commitAllowingStateLoss()
            }
        }
    }
}
