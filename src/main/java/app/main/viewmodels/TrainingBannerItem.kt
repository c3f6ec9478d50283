/*
 * Handles clicks and impressions for training banner cards. A click builds a web URL from the base
 * web address and the banner's path, then opens it, and logs a tap event afterwards. An exposure
 * event is logged at most once per banner object.
 */
package app.main.viewmodels

import android.net.Uri
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.TrainingBanner
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class TrainingBannerItem(
	private val navigationProvider: NavigationController,
	private val analyticsManager: AnalyticsManager
) :
	ObservableViewModel() {


	private fun trackEvent(eventName: EventNames, params: Map<EventParams, Any>) =
		analyticsManager.logEvent(eventName, params)


	fun onBannerClick(trainingBanner: TrainingBanner) {
		// encodedPath swaps the base URL's path for linkPath, taken as already encoded.
		val link = Uri.parse(WebUrlProvider.getWebUrl())
			.buildUpon()
			.encodedPath(trainingBanner.linkPath)
			.build()
			.toString()
		// doFinally logs the tap whether navigation succeeds, fails or is disposed.
		navigationProvider.navigateToUrl(link).doFinally {
			trackEvent(
				EventNames.TAP,
				mapOf(
					EventParams.ELEMENT to "직무 교육관_콘텐츠 카드",
					EventParams.BANNER_ID to trainingBanner.id
				)
			)
		}.subscribeSingle {}
	}

	fun onBannerShown(trainingBanner: TrainingBanner) {
		// The isShowed flag is stored on the banner itself. Showing the same banner object again,
		// for example after the row is rebound, logs no second exposure.
		if (!trainingBanner.isShowed) {
			trainingBanner.isShowed = true
			trackEvent(
				EventNames.EXPOSE,
				mapOf(
					EventParams.ELEMENT to "직무 교육관_콘텐츠 카드",
					EventParams.BANNER_ID to trainingBanner.id
				)
			)
		}
	}

	companion object
}
