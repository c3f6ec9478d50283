/*
 * Backs a bottom sheet that pages through banner images taken from saved state, and exposes the
 * 1-based current page and the banner count to data binding. Each banner sends one exposure log
 * the first time it is shown, while every click is logged and emits the link URL. Both close
 * actions emit a finish event, and the not-today action first saves the current time.
 */
package com.caldetix.jasoseol.features.main.dialog.adbottomsheet

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import ui.livedata.SingleLiveEvent
import preference.PreferenceStore
import app.savedstate2.StateSaver
import java.util.Date

class AdBottomSheetViewModel(
    bundleDelegator: StateSaver,
    private val analyticsManager: AnalyticsManager,
    private val pref: PreferenceStore
) : BaseViewModel(),
    StateSaver by bundleDelegator {
    private val name by bundle<String?>("name", null)
    private val bannerImages by requireBundle<List<BannerImage>>("banner_images")

    @get:Bindable
    var currentPage by bind(0)

    @get:Bindable
    var bannerCount = 0

    init {
        bannerCount = bannerImages.size
    }

    val onBannerChange = fun (bannerImage: BannerImage, position: Int) {
        // Converts the zero-based position to a 1-based page, so position 2 shows page 3.
        currentPage = position + 1

        // 노출 로그는 배너마다 한 번만 전송
        if (!bannerImage.isEventSend) {
            // The flag is stored on the BannerImage object, so swiping back to a banner that was
            // already shown sends nothing.
            bannerImage.isEventSend = true

            analyticsManager.analyticsLogs(AnalyticsLogTypeNumber.AND_EXPOSURE, bannerImage.id, name)
        }
    }

    val onBannerClick = fun (bannerImage: BannerImage, position: Int) {
        onImageClick.postValue(bannerImage.linkUrl)

        analyticsManager.analyticsLogs(AnalyticsLogTypeNumber.AND_CLICK, bannerImage.id, name)
    }

    val onImageClick = SingleLiveEvent<String>()

    val finish = SingleLiveEvent<Boolean>()

    fun onClickClose() {
        finish.value = true
    }

    fun onClickNotAnymoreToday() {
        val today = Date()
        // Stores the current time as yyyy-MM-dd HH:mm:ss text under this key before closing.
        pref.put(PreferenceKeys[PreferenceKeys.NO_IN_TODAY_RECRUIT_LIST_BOTTOM_SHEET], formatDate(today, "yyyy-MM-dd HH:mm:ss"))
        finish.value = true
    }
}
