/*
 * Loads the MivaVio entries whose ids are kept in the bundle-backed id list as soon as the view
 * model is created, and publishes them through a StateFlow for the dialog. A favorite toggle sends
 * the add or remove call through the user service, updates the schedules held in CalendarInfo and
 * marks them for refresh. It then replaces the matching entry in the published list with an
 * updated clone. One-shot SharedFlows tell the view to open the alarm-setting dialog after a
 * favorite is added, or to dismiss itself when loading fails.
 */
package com.caldetix.jasoseol.features.main.recruit

import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.R
import api.EmploymentService
import api.UserService
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.savedstate2.StateSaver

class GroupedRecruitListDialogViewModel(
    private val employmentRepository: EmploymentService,
    private val userRepository: UserService,
    private val analyticsManager: AnalyticsManager,
    private val toastProvider: ToastPresenter,
    bundleDelegator: StateSaver
) : BaseViewModel(), StateSaver by bundleDelegator {

    companion object {
        private const val KEY_EMPLOYMENT_COMPANY_ID = "employment_company_id"
    }

    /**
     * The ids are read from the saved bundle under this key and default to an empty list. They are
     * sent as-is to getEmploymentsByEcIds.
     */
    private var mivaVioIds by bundle("employment_company_ids[]", listOf<Int>())
    @get:Bindable
    var loading by bind(false)
    private val _allEmploymentsFlow: MutableStateFlow<List<MivaVio>> =
        MutableStateFlow(emptyList())

    val allEmploymentsFlow: StateFlow<List<MivaVio>> =
        _allEmploymentsFlow.asStateFlow()

    private val _alarmSettingDialog = MutableSharedFlow<Boolean>()
    val alarmSettingDialog = _alarmSettingDialog.asSharedFlow()

    private val _dismiss = MutableSharedFlow<Boolean>()
    val dismiss = _dismiss.asSharedFlow()

    // 단건 즐겨찾기 설정
    private fun addFavorite(mivaVio: MivaVio) {
        subscribeWithHandler(
            userRepository.addEmploymentCompanies(mapOf(KEY_EMPLOYMENT_COMPANY_ID to mivaVio.id))
        ) { toastProvider.showMessageWithGravity(R.string.toast_marketing_favorite_complete) }
    }

    // 단건 즐겨찾기 해제
    private fun removeFavorite(mivaVio: MivaVio) {
        subscribeWithHandler(
            userRepository.removeEmploymentCompanies(mapOf(KEY_EMPLOYMENT_COMPANY_ID to mivaVio.id))
        ) { toastProvider.showMessageWithGravity(R.string.toast_marketing_remove_favorite) }
    }

    //채용계열사 목록 조회
    private fun getMivaVioList() {
        baseSubscribe(
            employmentRepository.getEmploymentsByEcIds(mivaVioIds, true)
                .doOnSubscribe { loading = true }
                .doFinally { loading = false },
            { response ->
                viewModelScope.launch {
                    _allEmploymentsFlow.emit(response)
                }
            },
            {
                // When loading fails, the dialog is told to dismiss instead of showing an empty
                // list.
                viewModelScope.launch {
                    _dismiss.emit(true)
                }
            }
        )
    }

    /**
     * This init block sits after the property declarations, so mivaVioIds, the flows and the
     * loading binding already exist when the request starts.
     */
    init {
        getMivaVioList()
    }

    // 읽은 글로 상태 변경하는 로직
    fun makeECRead(mivaVio: MivaVio): MivaVio {
        // This only marks the object that clone() returns. Unlike emitReadECList, it does not
        // touch the published list.
        val clonedEC = mivaVio.clone() as MivaVio
        clonedEC.read = true
        return clonedEC
    }

    fun sendEvent(type: Int, analyticsLogName: AnalyticsLogName) {
        analyticsManager.analyticsLogs(
            type,
            null,
            AnalyticsLogName.getOrNull(analyticsLogName)
        )
    }


    /**
     * The list update at the end runs straight after the service call starts, without waiting for
     * its result. A true value also opens the alarm-setting dialog.
     */
    fun onFavoriteClick(favorite: Boolean, mivaVio: MivaVio) {
        when (favorite) {
            true -> {
                addFavorite(mivaVio)
                CalendarInfo.appendScheduleByMivaVio(mivaVio)
                viewModelScope.launch {
                    _alarmSettingDialog.emit(true)
                }
            }

            false -> {
                removeFavorite(mivaVio)
                CalendarInfo.deleteScheduleByEcId(mivaVio.id)
            }
        }
        // 캘린더 동기화 필요함을 표시
        CalendarInfo.isNeedRefresh = true

        // Only the entry whose id matches is replaced. For example, in a list with ids 3, 7 and 9,
        // clicking id 7 replaces just the second entry.
        handleFavoriteResultAndEmit(favorite, mivaVio)
    }

    fun handleFavoriteResultAndEmit(
        favorite: Boolean,
        mivaVio: MivaVio
    ) {
        // The matching entry is replaced by a clone of the argument, not of the listed item. If
        // the clone is not an MivaVio, mapNotNull drops that entry from the list.
        val newEcList = allEmploymentsFlow.value.mapNotNull {
            if (it.id == mivaVio.id) {
                val clonedEc = mivaVio.clone() as? MivaVio
                clonedEc?.apply {
                    this.favorite = favorite
                }
            } else it
        }

        // The new list is built from the value current at call time, and the emit is launched
        // afterwards in viewModelScope.
        viewModelScope.launch {
            _allEmploymentsFlow.emit(newEcList)
        }
    }

    /**
     * This follows the same replace-by-id pattern as handleFavoriteResultAndEmit, but it sets read
     * instead of favorite.
     */
    fun emitReadECList(mivaVio: MivaVio){
        val newEcList = allEmploymentsFlow.value.mapNotNull {
            if (it.id == mivaVio.id) {
                val clonedEc = mivaVio.clone() as? MivaVio
                clonedEc?.apply {
                    this.read = true
                }
            } else it
        }

        viewModelScope.launch {
            _allEmploymentsFlow.emit(newEcList)
        }
    }
}
