/*
 * View-model for a recommended employment card. bind copies company fields from the receiver into
 * bindable properties and keeps the item and its list position. onItemClick depends on that stored
 * item. It opens either the advertisement link or the recruit screen. For non-ad items it records
 * the click on the server, then logs analytics. Before bind, a click does nothing.
 */
package app.main.viewmodels

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.model.model.filter.Tag
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import api.EmploymentService
import java.text.SimpleDateFormat

class RecommendedEmploymentItem(
	private val analyticsManager: AnalyticsManager,
	private val employmentRepository: EmploymentService,
	private val navigationProvider: NavigationController
) : ObservableViewModel() {

	@get:Bindable
	var logo: String by bindProperty("")

	@get:Bindable
	var companyName: String by bindProperty("")

	@get:Bindable
	var description: String by bindProperty("")

	@get:Bindable
	var date: String by bindProperty("")

	@get:Bindable
	var tags: List<Tag> by bindProperty(emptyList())

	@get:Bindable
	var isDividerShow: Boolean by bindProperty(true)

	@get:Bindable
	var isTagsShow: Boolean by bindProperty(true)

	@get:Bindable
	var jasoseolPickVisibility: Boolean by bindProperty(false)

	private var recommendedEmployment: RecommendedEmploymentReceiver? = null
	/**
	 * Turns each tag into the text shown for it.
	 */
	val tagMapper: (Tag) -> String by lazy {
		{ it: Tag ->
			it.value
		}
	}

	/**
	 * Stays at -1 until bind. It is sent as text inside the advertisement click log name.
	 */
	private var position: Int = -1

	fun onItemClick() {
		// Without a company, the method stops before any navigation or analytics.
		val mivaVio = recommendedEmployment?.mivaVio ?: return
		val companyId = mivaVio.id
		val link = recommendedEmployment?.advertise?.linkUrl
		// A non-blank advertisement link takes priority over the recruit screen.
		if (!link.isNullOrBlank()) {
			navigationProvider.navigateToUrl(link).subscribeSingle {}
		} else {
			PathTracker.push(Path.MAINRECOMMENDED)
			navigationProvider.navigateTo(
				navigationTarget = NavigationTargets.Recruit,
				args = bundleOf(
					"mivaVioId" to companyId,
					"recommendType" to true
				)
			).subscribeSingle {}

			// 광고가 아닌 경우 클릭 여부를 저장
			if (recommendedEmployment?.advertise == null) {
				// The item id is widened to Long and sent with clicked=true. The completion result
				// is ignored.
				recommendedEmployment?.id?.let {
					employmentRepository.updateMivaVio(
						it.toLong(),
						mapOf("clicked" to true)
					).subscribeCompletable {}
				}
			}
		}
		// The advertisement click log is written whichever branch ran above.
		recommendedEmployment?.advertise?.run {
			analyticsManager.analyticsLogs(
				AnalyticsLogTypeNumber.AND_CLICK,
				id,
				AnalyticsLogName.getOrNull(
					AnalyticsLogName.APP_MAIN_RECOMMEND,
					position.toString()
				)
			)
		}
		// The tap event is logged for every click that gets past the early return.
		analyticsManager.logEvent(
			EventNames.TAP,
			mapOf(
				EventParams.ELEMENT to "맞춤공고",
				EventParams.EMPLOYMENT_COMPANY_ID to companyId
			)
		)
	}

	fun bind(item: RecommendedEmploymentReceiver, position: Int) {
		recommendedEmployment = item
		this.position = position
		val company = item.mivaVio
		logo = company?.imageUrl.orEmpty()
		companyName = company?.name.orEmpty()
		description = company?.title.orEmpty()
		// Any missing link in the company, group or premium chain gives false.
		jasoseolPickVisibility = company?.companyGroup?.premium?.isPicked
			?: false
		// Uses the default locale. An end time of March 5, 18:00 gives "~3월 05일 18:00". A missing
		// end time gives an empty string.
		date = company?.endTime?.let { "~" + SimpleDateFormat("M월 dd일 HH:mm").format(it) }.orEmpty()
		// Tags come only from the advertisement, so non-ad items show none.
		tags = item.advertise?.tags?.map { Tag(it) } ?: emptyList()
	}

	companion object
}
