/*
 * Turns home-screen banner taps, impressions and swipes into link navigation and analytics logs.
 * Each handler is a lambda that takes the banner and its position. An impression is sent at most
 * once per BannerImage object because its isEventSend flag is flipped, and the impression and
 * swipe handlers share that flag. For a main-slide banner whose obleRiaPayload casts to
 * ObleRiaNativeCustomAd, impressions and clicks are first reported through that ad object. Every
 * click goes through openLink, which ignores null or blank URLs.
 */
package app.main.viewmodels

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd
import logging.Logger

class BannerViewModel(
    private val navigationProvider: NavigationController,
    private val analyticsManager: AnalyticsManager
) : ObservableViewModel() {
    /**
     * Only setPageIndex writes this value, and it is separate from the bindable currentPage that
     * onBannerImpression updates.
     */
    private var _pageIndex: Int = 0
    val pageIndex: Int get() = _pageIndex

    /**
     * Bindable slide index that starts at 0 and follows the position of each banner reported as
     * shown.
     */
    @get:Bindable var currentPage by bindProperty(0)

    /**
     * Opens the more-content screen with category 0 and a fixed title, and ignores the navigation
     * result.
     */
    fun openMoreContent() {
        navigationProvider.navigateTo(NavigationTargets.MoreContent,
            bundleOf("category" to 0,
                "title" to "혜택/공고"))
            .subscribeSingle { }
    }

    val onLineBannerClick: (BannerImage, Int) -> Unit = { banner, _ ->
        openLink(banner.linkUrl)

        logAnalytics(
            AnalyticsLogTypeNumber.AND_CLICK,
            banner.id,
            AnalyticsLogName.APP_LINE_BANNER
        )
    }

    /**
     * Line-banner exposure is logged once per BannerImage object, because isEventSend stays true
     * after the first call.
     */
    val onLineBannerImpression: (BannerImage, Int) -> Unit = { banner, _ ->
        if (!banner.isEventSend) {
            banner.isEventSend = true
            logAnalytics(
                AnalyticsLogTypeNumber.AND_EXPOSURE,
                banner.id,
                AnalyticsLogName.APP_LINE_BANNER
            )
        }
    }

    /**
     * currentPage follows every impression, including repeats, but the exposure is sent only on
     * the first one.
     */
    val onBannerImpression: (BannerImage, Int) -> Unit = { banner, position ->
        currentPage = position
        if (!banner.isEventSend) {
            banner.isEventSend = true
            (banner.obleRiaPayload as? ObleRiaNativeCustomAd)?.run {
                recordImpression()
            } ?: logMainSlideImpression(position, banner)
        }
    }

    /**
     * Clicks have no once-only guard, so each tap opens the link and reports again.
     */
    val onBannerClick: (BannerImage, Int) -> Unit = { banner, position ->
        openLink(banner.linkUrl)
        (banner.obleRiaPayload as? ObleRiaNativeCustomAd)?.run {
            performClick("banner")
        } ?: logMainSlideClick(position, banner)
    }

    /**
     * This shares isEventSend with onBannerImpression, so whichever handler reports a banner first
     * sends its exposure. A swipe always writes the main-slide log, even for ad payloads, and the
     * swipe event itself is logged on every call.
     */
    val onBannerSwiped: (BannerImage, Int) -> Unit = { banner, position ->
        if (!banner.isEventSend) {
            banner.isEventSend = true
            logMainSlideImpression(position, banner)
        }
        logSwipeEvent("메인배너", "배너 스와이프", "HomeFragment")
    }
    fun logSwipeEvent(section:String, element:String, screenView:String){
        // Analytics errors are caught and passed to Logger, so a failed log never escapes into the
        // swipe handler.
        try {
            analyticsManager.logEvent(
                EventNames.SWIPE, mapOf(EventParams.SECTION to section,
                    EventParams.ELEMENT to element,
                    EventParams.SCREEN_VIEW to screenView)
            )
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /**
     * Sub-banner taps are logged under APP_MAIN_SUB_BANNER and carry no position.
     */
    fun onSubBannerClick(banner: Banner) {
        openLink(banner.linkUrl)
        logAnalytics(
            AnalyticsLogTypeNumber.AND_CLICK,
            banner.id,
            AnalyticsLogName.APP_MAIN_SUB_BANNER
        )
    }

    fun setPageIndex(page: Int) {
        _pageIndex = page
    }

    private fun openLink(url: String?) {
        url?.takeUnless { it.isBlank() }?.run {
            navigationProvider.navigateToUrl(this)
                .subscribeSingle { }
        }
    }
    /**
     * Nothing here limits how often sub-banner exposure is sent, so the caller decides how often
     * to call this.
     */
    fun logSubBannerImpression(adId: Int) {
        logAnalytics(
            AnalyticsLogTypeNumber.AND_EXPOSURE,
            adId,
            AnalyticsLogName.APP_MAIN_SUB_BANNER
        )
    }
    /**
     * The slide position is sent as the prop string, so slide 2 is logged as "2".
     */
    private fun logMainSlideClick(position: Int, bannerImage: BannerImage) {
        logAnalytics(
            AnalyticsLogTypeNumber.AND_CLICK,
            bannerImage.id,
            AnalyticsLogName.APP_MAIN_SLIDE,
            position.toString()
        )
    }

    private fun logMainSlideImpression(position: Int, bannerImage: BannerImage) {
        logAnalytics(
            AnalyticsLogTypeNumber.AND_EXPOSURE,
            bannerImage.id,
            AnalyticsLogName.APP_MAIN_SLIDE,
            position.toString()
        )
    }

    /**
     * In this class, AND_EXPOSURE is passed for impressions and AND_CLICK for clicks. prop carries the slide
     * position for main-slide logs and is null otherwise.
     */
    private fun logAnalytics(type: Int, adId: Int, name: AnalyticsLogName, prop: String? = null) {
        // The log name is resolved by AnalyticsLogName.getOrNull from name and prop.
        analyticsManager.analyticsLogs(
            type = type,
            contentId = adId,
            name = AnalyticsLogName.getOrNull(name, prop)
        )
    }

    companion object
}
