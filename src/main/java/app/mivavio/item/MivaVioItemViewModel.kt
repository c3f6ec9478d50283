/*
 * Backs one recruitment posting row in a list: bindItem or bindItemWithKeyword copies a MivaVio
 * into LiveData and bindable fields, and the click handlers then act on that bound state.
 * onItemClick logs taps, marks the row read and opens the posting detail for a result, so a
 * favorite toggled there flows back to the row. onFavoriteClick flips the favorite, calls the user
 * service, updates the CalendarInfo schedules and, when adding, runs the alarm-setting check. A
 * bind call must come first, because the favorite requests take their id from the bound item.
 */
package app.mivavio.item

import android.view.View
import javax.inject.Inject

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import api.UserService

import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.alarmsetting.AlarmSettingDialogFragment
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.MivaVioWithKeyword
import com.caldetix.jasoseol.core.model.model.TitleType
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

import java.text.SimpleDateFormat
import java.util.Locale

import resource.ResourceProvider

import io.reactivex.rxjava3.core.Observable

/**
 * Changes reach the owning list only through the callbacks passed into the click handlers; this
 * class itself keeps just the last bound item and its derived display values.
 */
class MivaVioItemViewModel @Inject constructor(
    private val userRepo: UserService,
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastPresenter,
    private val analyticsManager: AnalyticsManager,
    private val alarmManager: AlarmManager,
    private val navigationProvider: NavigationController
) :
    ObservableViewModel() {
    /**
     * Holds the last bound item and stays null until a bind call, in which case addFavorite and
     * removeFavorite return without sending anything.
     */
    private val mutableMivaVio = MutableLiveData<MivaVio>()
    val mivaVioData: LiveData<MivaVio>
        get() = mutableMivaVio

    /**
     * Only applyMivaVio writes this; when recruitType is not 1 and endTime is null, it keeps
     * whatever text it held before.
     */
    private val mutableDeadlineText = MutableLiveData<String>()
    val deadlineText: LiveData<String>
        get() = mutableDeadlineText

    @get:Bindable
    var title by bindProperty("")
    @get:Bindable
    var favorite by bindProperty(false)
    @get:Bindable
    var read by bindProperty(false)
    @get:Bindable
    var jasoseolPickBadgeVisibility by bindProperty(false)
    @get:Bindable
    var keyword by bindProperty<String?, MivaVioItemViewModel>(null)

    /**
     * Here the title becomes the joined field names, not the posting title.
     */
    fun bindItem(item: MivaVio) {
        applyMivaVio(item)
        setFieldText(item)
    }

    fun bindItemWithKeyword(item: MivaVioWithKeyword) {
        applyMivaVio(item.ec)
        keyword = item.keyword
        // TITLE shows the posting's own title, while FIELD shows the joined field names, as
        // bindItem does.
        when (item.type) {
            TitleType.TITLE -> title = item.ec.title
            TitleType.FIELD -> setFieldText(item.ec)
        }
    }

    private fun applyMivaVio(item: MivaVio) {
        mutableMivaVio.value = item
        favorite = item.favorite
        read = item.read
        jasoseolPickBadgeVisibility = item.companyGroup.premium.isPicked
        // recruitType 1 always shows the fixed text; any other value formats endTime, giving text
        // like "~yyyy년 MM월 dd일 HH시 mm분" filled with its digits.
        if (item.recruitType != 1) {
            val format = SimpleDateFormat("~yyyy년 MM월 dd일 HH시 mm분", Locale.getDefault())
            item.endTime?.let {
                mutableDeadlineText.value = format.format(it)
            }
        } else {
            mutableDeadlineText.value = "수시"
        }
    }

    private fun setFieldText(ec: MivaVio){
        // A null field becomes an empty entry, so fields "A", null, "B" give "A, , B", and no
        // employments give "".
        title = ec.employments.map { it.field ?: "" }.joinToString(separator = ", ")
    }

    fun onItemClick(
        ecId: Int,
        recruitType: Int,
        favoriteClick: (Int, Boolean) -> Unit,
        notifyReadEvent: ((Int) -> Unit)?
    ) {
        // The general posting-click tap is logged on every click, before any status-specific tap.
        logPostingClick(ecId)
        mutableMivaVio.value?.apply {
            read = true
        }
        // Setting the bindable marks the row read in the UI at once, before the detail screen
        // opens.
        read = true

        // Only closed and proceeding list types log a status tap; other list types skip it.
        if (recruitType == RecruitListType.CLOSED.value || recruitType == RecruitListType.PROCEEDING.value) {
            logRecruitStatusEvent(recruitType, ecId)
        }
        // Lets the list record the read state; a null callback means nothing is notified.
        notifyReadEvent?.invoke(ecId)
        PathTracker.push(Path.NORMAL)
        navigationProvider.navigateTo(
            NavigationTargets.Recruit,
            bundleOf("mivaVioId" to ecId),
            requireResult = true
        ).subscribeMaybe {
            // Apply a favorite state changed on the detail screen
            if (it.success) {
                // The extra defaults to false, so if it is missing while the row is a favorite,
                // the row flips to false; if the value equals the current favorite, takeIf yields
                // null and nothing changes.
                val newFavorite = it.intent.getBooleanExtra("favorite", false)
                    .takeIf { it != favorite }
                if (newFavorite != null) {
                    favorite = newFavorite
                    favoriteClick.invoke(ecId, newFavorite)
                }
            }
        }
    }

    private fun logRecruitStatusEvent(
        recruitType: Int,
        ecId: Int
    ) {
        // Each status maps to its own element label, so closed and proceeding taps stay apart in
        // analytics.
        if (recruitType == RecruitListType.PROCEEDING.value) {
            logTapEvent("채용중 공고", ecId)
        } else if (recruitType == RecruitListType.CLOSED.value) {
            logTapEvent("마감된 공고", ecId)
        }
    }

    private fun logTapEvent(element: String, ecId: Int) {
        analyticsManager.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to element,
                EventParams.EMPLOYMENT_COMPANY_ID to ecId
            )
        )
    }

    private fun logPostingClick(ecId: Int) {
        analyticsManager.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "공고클릭",
                EventParams.EMPLOYMENT_COMPANY_ID to ecId
            )
        )
    }

    fun onFavoriteClick(
        v: View,
        mivaVio: MivaVio,
        favoriteClick: (Int, Boolean) -> Unit
    ) {
        // The tap is logged first, then flatMap toggles the state, and doFinally reports the
        // result once the chain ends.
        Observable.just(Unit)
                .doOnNext {
                    analyticsManager.logEvent(
                        EventNames.TAP,
                        mapOf(EventParams.ELEMENT to "즐겨찾기 버튼")
                    )
                }
                .flatMap {
                    // The favorite is flipped before the request finishes; removal emits one Unit
                    // at once, while adding waits on the alarm-setting observable.
                    if (favorite) {
                        favorite = false
                        removeFavorite()
                        CalendarInfo.deleteScheduleByEcId(mivaVio.id)
                        Observable.just(Unit)
                    } else {
                        favorite = true
                        addFavorite()
                        CalendarInfo.appendScheduleByMivaVio(mivaVio)
                        // The view must belong to a FragmentActivity; otherwise the cast throws
                        // before the alarm check runs.
                        scheduleAlarmSetting((DisplayUtils.getActivity(v) as FragmentActivity).supportFragmentManager)
                    }
                }.doFinally {
                    // Reports the favorite value as it stands when the chain ends, so the list
                    // receives the toggled state.
                    favoriteClick.invoke(mivaVio.id, favorite)
                    CalendarInfo.isNeedRefresh = true
                }
            .subscribeObservable {}
    }

    /**
     * The id comes from the bound item, not from the mivaVio passed to onFavoriteClick.
     * It is null if nothing has been bound yet.
     */
    private fun addFavorite() {
        // The elvis return skips the request and the toast when nothing is bound.
        userRepo.addEmploymentCompanies(
            mapOf("employment_company_id" to (mutableMivaVio.value?.id ?: return))
        ).subscribeCompletion {
            toastProvider.showMessage(R.string.msg_add_employment_company_favorite)
        }
    }

    private fun removeFavorite() {
        // Mirrors addFavorite with the same key and the same skip when nothing is bound.
        userRepo.removeEmploymentCompanies(mapOf("employment_company_id" to (mutableMivaVio.value?.id ?: return)))
            .subscribeCompletion {
            toastProvider.showMessage(R.string.msg_delete_employment_company_favorite)
        }
    }

    /**
     * Returns the check's observable, so the caller's chain stays open until it ends; each value
     * it emits logs the favorite notification event.
     */
    private fun scheduleAlarmSetting(manager: FragmentManager) =
        alarmManager.checkAlarmSettingDialog(
            "schedule" to true,
            AlarmSettingDialogFragment.newInstance(
                manager,
                resourceProvider.getString(R.string.title_alaram_setting_add_favorite),
                resourceProvider.getString(R.string.msg_alaram_setting_calendar_schedule)
            ),
            navigationProvider
        ).doOnNext {
            logAnalyticsEvent(AnalyticsLogName.SYSTEM_NOTIFICATION_USER_EMPLOYMENT_FAVORITE)
        }

    /**
     * The log name is passed through getOrNull, and the second argument is always null here.
     */
    private fun logAnalyticsEvent(analyticsLogName: AnalyticsLogName) {
        analyticsManager.analyticsLogs(
            AnalyticsLogTypeNumber.APP_NOTIFICATION_SETTING,
            null,
            AnalyticsLogName.getOrNull(analyticsLogName)
        )
    }
}
