/*
 * Drives one recommended-ad list item. bindItem copies an ad's employment data into the bindable
 * fields, handleItemClick opens either the ad's external link or the recruit screen, and
 * onFavoriteClick toggles the favorite. A favorite change updates the employment model, the bound
 * field, the server and the shared CalendarInfo schedule, then reports the employment id and new
 * state to the caller's callback. The toggle reads the bound favorite field, so bindItem must run
 * before clicks are handled.
 */
package app.mivavio.item

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.alarmsetting.AlarmSettingDialogFragment
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.RecommendedAd
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import resource.ResourceProvider
import javax.inject.Inject

class RecommendedAdItemViewModel @Inject constructor(
    private val userRepo: UserService,
    private val toastProvider: ToastPresenter,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val alarmManager: AlarmManager,
    private val navigationProvider: NavigationController
) : ObservableViewModel() {

    /**
     * Bindable getters let data binding layouts read these fields; they stay empty or false until
     * bindItem fills them.
     */
    @get:Bindable
    var message: String by bindProperty("")
    @get:Bindable
    var endTime: String by bindProperty("")
    @get:Bindable
    var favorite: Boolean by bindProperty(false)

    /**
     * The click is logged with the ad id before navigation, so it is logged whichever branch runs.
     */
    fun handleItemClick(recommendedAd: RecommendedAd, favoriteClick: (Int, Boolean) -> Unit) {
        logRecommendClick(recommendedAd.id)

        // A link made only of whitespace counts as absent and falls through to the recruit screen.
        recommendedAd.linkUrl?.takeIf { it.trim().isNotEmpty() }?.let {
            openLink(it)
        } ?: run {
            // The recommend path is pushed only for in-app recruit navigation, never for external
            // links.
            PathTracker.push(Path.RECOMMEND)
            openRecruit(recommendedAd.content.mivaVioId, recommendedAd.employment, favoriteClick)
        }
    }

    private fun openLink(url: String) {
        navigationProvider.navigateToUrl(url).subscribeSingle { }
    }

    private fun logFavoriteNotification() {
        analyticsManager.analyticsLogs(
            AnalyticsLogTypeNumber.APP_NOTIFICATION_SETTING,
            null,
            AnalyticsLogName.getOrNull(AnalyticsLogName.SYSTEM_NOTIFICATION_USER_EMPLOYMENT_FAVORITE)
        )
    }

    /**
     * Opens the recruit screen for the ad's content id with recommendType set and asks for a
     * result; an unsuccessful result changes nothing.
     */
    private fun openRecruit(id: Int, employment: MivaVio?, onFavoriteClick: (Int, Boolean) -> Unit) {
        navigationProvider.navigateTo(NavigationTargets.Recruit,
            bundleOf("mivaVioId" to id,
                "recommendType" to true), requireResult = true)
            .subscribeSingle { result -> if (result.success) {
                // A missing extra reads as false, so a result without "favorite" on a favorited
                // item counts as an unfavorite.
                val newFavorite = result.intent.getBooleanExtra("favorite", false)
                // Only report back when the recruit screen changed the favorite state
                newFavorite
                    .takeIf { newFavorite != favorite }
                    ?.let { notifyItem ->
                        employment?.let { data->
                            data.favorite = notifyItem
                            // Passes the employment id, as onFavoriteClick does.
                            onFavoriteClick.invoke(data.id, data.favorite)
                        }
                    }
            } }
    }

    private fun logRecommendClick(id: Int) {
        analyticsManager.analyticsLogs(
            AnalyticsLogTypeNumber.AND_CLICK,
            id, AnalyticsLogName.getOrNull(AnalyticsLogName.APP_RECRUIT_RECOMMEND))
    }

    /**
     * Ads without employment are ignored. The model, the field and the calendar change at once,
     * before the server call finishes.
     */
    fun onFavoriteClick(v: View, recommendedAd: RecommendedAd, favoriteClick: (Int, Boolean) -> Unit) {
        recommendedAd.employment?.let { mivaVio ->
            if (favorite) {
                mivaVio.favorite = false
                favorite = false
                removeFavorite(mivaVio)
                CalendarInfo.deleteScheduleByEcId(mivaVio.id)
            } else {
                mivaVio.favorite = true
                favorite = true
                addFavorite(mivaVio)
                CalendarInfo.appendScheduleByMivaVio(mivaVio)
                // Only adding a favorite offers the alarm dialog, and the cast requires the view
                // to sit in a FragmentActivity.
                showAlarmSettingDialog(
                    (DisplayUtils.getActivity(v) as FragmentActivity).supportFragmentManager
                )
            }
            favoriteClick.invoke(mivaVio.id, favorite)
            // Marks the shared calendar data stale for its next reader.
            CalendarInfo.isNeedRefresh = true
        }
    }

    /**
     * removeFavorite and addFavorite both send the employment id under employment_company_id, and
     * each shows its toast only once the request completes.
     */
    private fun removeFavorite(mivaVio: MivaVio) {
        val params = mapOf("employment_company_id" to mivaVio.id)
        userRepo.removeEmploymentCompanies(params).subscribeCompletion {
            toastProvider.showMessage(R.string.favorite_delete_message)
        }
    }

    /**
     * alarmManager gets the dialog with the schedule flag and decides whether to show it; each
     * emission from its observable logs a notification-setting event.
     */
    private fun showAlarmSettingDialog(fragmentManager: FragmentManager) {
        (
            alarmManager.checkAlarmSettingDialog("schedule" to true,
                AlarmSettingDialogFragment.newInstance(
                    fragmentManager,
                    resourceProvider.getString(R.string.alarm_setting_title),
                    resourceProvider.getString(R.string.alarm_setting_content)
                ), navigationProvider)
        ).subscribeObservable { logFavoriteNotification() }
    }

    private fun addFavorite(mivaVio: MivaVio) {
        val params = mapOf("employment_company_id" to mivaVio.id)
        userRepo.addEmploymentCompanies(params).subscribeCompletion {
            toastProvider.showMessage(R.string.favorite_save_message)
        }
    }

    /**
     * Items without employment are left unbound and raise no exposure event.
     */
    fun bindItem(item: RecommendedAd, exposeEvent: ((Int) -> Unit)?) {
        item.employment?.let {
            favorite = it.favorite
            message = item.content.message
            // recruitType 1 shows the rolling-recruitment string instead of a deadline.
            if (it.recruitType == 1) {
                endTime = resourceProvider.getString(R.string.recruit_item_date_rolling)
            } else {
                // The pattern uses the Korean locale and a leading tilde; when endTime is null,
                // nothing is formatted.
                val sdf: DateFormat =
                    SimpleDateFormat("~yyyy년 MM월 dd일 HH시 mm분", Locale.KOREA)
                it.endTime?.let { endTime = sdf.format(it) }
            }

            // Exposure is reported with the ad id, not the employment id.
            exposeEvent?.invoke(item.id)
        }
    }

    companion object
}
