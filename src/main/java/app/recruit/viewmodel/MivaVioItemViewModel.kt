/*
 * Drives one recruitment card in a list. bind copies the MivaVio's read, favorite and title into
 * bindable properties and keeps the model, its list position and an alarm callback. Tapping the
 * card logs an analytics event, pushes a path onto PathTracker and navigates to the recruit screen
 * with requireResult set; the returned result can update favorite and always marks the card read.
 * Toggling favorite flips the flag locally first, then calls the user service and updates
 * CalendarInfo schedules. A toast appears only when the server call fails.
 */
package app.recruit.viewmodel

import api.UserService
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import nav.result.NavigationResult
import resource.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MivaVioItemViewModel @Inject constructor(
    private val userRepository: UserService,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val navigationProvider: NavigationController,
    private val toastProvider: ToastPresenter
): ObservableViewModel() {
    /**
     * Null until bind runs. Handlers read it with safe calls, so actions before bind log null
     * values and skip the model and server updates.
     */
    private var mivaVio: MivaVio? = null
    private var alarmSettingListener: ((Boolean) -> Unit)? = null
    @get:Bindable
    var read by bindProperty(false)
    @get:Bindable
    var favorite by bindProperty(false)
    @get:Bindable
    var title by bindProperty("")

    /**
     * Stays -1 until bound. Analytics sends position + 1, so row 0 is reported as index 1.
     */
    private var position = -1

    private val events = MutableSharedFlow<MivaVio>()
    private val eventsFlow = events.asSharedFlow()

    fun bind(mivaVio: MivaVio, position: Int, onCheckedAlarmSetting: (Boolean) -> Unit) {
        read = mivaVio.read
        favorite = mivaVio.favorite
        title = mivaVio.title
        this.position = position
        this.mivaVio = mivaVio
        this.alarmSettingListener = onCheckedAlarmSetting
    }
    companion object{

    }

    /**
     * Favorite is taken from the result's "favorite" extra only on success, and defaults to false
     * when the extra is absent. The card is marked read in either case.
     */
    private fun onActivityResult(result: NavigationResult) {
        if(result.success) {
            val favoriteResult = result.intent.getBooleanExtra("favorite", false)
            favorite = favoriteResult
            mivaVio?.favorite = favoriteResult
        }
       read = true
        mivaVio?.read = true
    }

    fun trackEvent(eventNames: EventNames, map: Map<EventParams, Any?>) {
        analyticsManager.logEvent(eventNames, map)
    }

    fun openCompanyInfo() {

        trackEvent(EventNames.TAP, mapOf(
            EventParams.ELEMENT to "채용공고 카드",
            EventParams.COMPANY_GROUP_ID to mivaVio?.companyGroupId,
            EventParams.COMPANY_NAME to mivaVio?.name,
            EventParams.CONTENT to mivaVio?.title,
            EventParams.INDEX to position + 1,
        ))

        PathTracker.push(Path.COMPANYINFORMATION)

        // When the navigation emits a result, it is passed to onActivityResult.
        navigationProvider.navigateTo(NavigationTargets.Recruit, bundleOf("mivaVioId" to mivaVio?.id), requireResult = true).subscribeMaybe {
            onActivityResult(it)
        }
    }

    fun onFavoriteClick() {

        val title = mivaVio?.title

        // WAS_ACTIVE records the favorite state from before the toggle below.
        trackEvent(EventNames.TAP, mapOf(
            EventParams.ELEMENT to "채용공고 카드 즐겨찾기",
            EventParams.COMPANY_GROUP_ID to mivaVio?.companyGroupId,
            EventParams.COMPANY_NAME to mivaVio?.name,
            EventParams.CONTENT to title,
            EventParams.WAS_ACTIVE to favorite,
            EventParams.INDEX to position + 1
        ))

        // The flag and the model change before the server call. A failed call only shows a toast
        // and leaves the new state in place.
        favorite = !favorite
        mivaVio?.favorite = favorite
        mivaVio?.let { company ->
            when(favorite) {
                true -> {
                    addFavorite(company.id)
                    // Adding appends calendar schedules and notifies the alarm listener with true.
                    // Removing deletes schedules by id and does not call the listener.
                    CalendarInfo.appendScheduleByMivaVio(company)
                    alarmSettingListener?.invoke(true)
                }
                false -> {
                    removeFavorite(company.id)
                    CalendarInfo.deleteScheduleByEcId(company.id)
                }
            }
        }
        // Set on every click, even when mivaVio is null.
        CalendarInfo.isNeedRefresh = true
    }

    private fun addFavorite(ecId: Int) {
        // doOnError shows the toast on failure, and the empty subscribeCompletable block does
        // nothing on completion.
        userRepository.addEmploymentCompanies(mapOf("employment_company_id" to ecId)).doOnError {
            showAddFavoriteError()
        }.subscribeCompletable { }
    }

    private fun showAddFavoriteError() {
        toastProvider.showMessageWithGravity(R.string.add_calender_schedule_internal_server_error_message)
    }

    private fun removeFavorite(ecId: Int) {
        userRepository.removeEmploymentCompanies(mapOf("employment_company_id" to ecId)).doOnError {
            showRemoveFavoriteError()
        }.subscribeCompletable { }
    }

    private fun showRemoveFavoriteError() {
        toastProvider.showMessageWithGravity(R.string.remove_calender_schedule_internal_server_error_message)
    }

    fun getDeadlineText() : String {
        // recruitType 1 shows the no-deadline string. Any other type, including a null model,
        // formats endTime with zero-padded fields after a leading "~". A null model or endTime
        // yields an empty string.
        return if (mivaVio?.recruitType == 1) {
            resourceProvider.getString(R.string.no_dead_line)
        } else {
            val format = SimpleDateFormat("~yyyy년 MM월 dd일 HH시 mm분", Locale.getDefault())
            mivaVio?.endTime?.let { format.format(it) } ?: ""
        }
    }

    fun getJoinedFields(): String? {
        // Employments without a field are skipped. The result is null when the model or its
        // employments list is null, and an empty string when no fields remain.
        return mivaVio?.employments?.mapNotNull { it.field }?.joinToString(", ")
    }
}
