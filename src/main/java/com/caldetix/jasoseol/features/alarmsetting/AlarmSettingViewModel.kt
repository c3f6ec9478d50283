/*
 * Keeps one bindable flag per alarm category in step with streams from AlarmManager, and derives
 * an all-alarms flag from them. Clicks never set these flags directly. They ask AlarmManager to
 * store the inverse of the current value, and the new value comes back through the observed
 * stream. onCreate starts the manager and then subscribes, and onCleared disposes the manager.
 * Marketing changes after the first value also show a centered toast with the update date.
 */
package com.caldetix.jasoseol.features.alarmsetting

import android.view.Gravity
import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import resource.ResourceProvider

class AlarmSettingViewModel(
    navigationProvider: NavigationController,
    private val alarmManager: AlarmManager,
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastPresenter,
) : BaseViewModel() {

    /**
     * Each category flag recomputes allCheck whenever it changes.
     */
    @get:Bindable
    var notificationCheck: Boolean by bind(false) { _, _ -> updateAll() }

    @get:Bindable
    var recommendCheck: Boolean by bind(false) { _, _ -> updateAll() }

    @get:Bindable
    var fitRecruitCheck: Boolean by bind(false) { _, _ -> updateAll() }

    @get:Bindable
    var scheduleCheck: Boolean by bind(false) { _, _ -> updateAll() }

    @get:Bindable
    var marketingCheck: Boolean by bind(false) { _, _ -> updateAll() }

    @get:Bindable
    var chatCheck: Boolean by bind(false) { _, _ -> updateAll() }

    /**
     * allCheck is only written by updateAll and has no change callback of its own.
     */
    @get:Bindable
    var allCheck: Boolean by bind(false)

    // listener
    val onMarketingLinkClick: () -> Unit = {
        val url = resourceProvider.getString(R.string.marketing_background_link)
        val navigate = navigationProvider.navigateToUrl(url)
        subscribeWithHandler(navigate) { }
    }

    private fun observeAlarmSetting() {
        alarmManager.observeNotice()
            .run { baseSubscribe(this) { notificationCheck = it } }

        alarmManager.observeRecommend()
            .run { baseSubscribe(this) { recommendCheck = it } }

        alarmManager.observeFitRecruit()
            .run { baseSubscribe(this) { fitRecruitCheck = it } }

        alarmManager.observeSchedule()
            .run { baseSubscribe(this) { scheduleCheck = it } }

        alarmManager.observeChat()
            .run { baseSubscribe(this) { chatCheck = it } }

        // doOnNext updates the flag on every emission, including the first. skip(1) keeps the
        // initial stored value from showing a toast, so only later changes produce one.
        alarmManager.observeMarketingSubscribe()
            .doOnNext { marketingCheck = it.subscribed ?: false }
            .skip(1)
            .run {
                baseSubscribe(this) {
                    // A null subscribed value is treated as unsubscribed.
                    val checked = it.subscribed ?: false
                    val stringId = if (checked) R.string.marketing_notice_subscribe else R.string.marketing_notice_unsubscribe
                    val date = formatDate(it.updatedAt, "yyyy년 MM월 dd일")
                    // If formatDate returns null, the message is formatted with an empty date.
                    val message = resourceProvider.getFormattedString(stringId, date.orEmpty())
                    toastProvider.showMessageWithGravity(message = message, contentGravityInt = Gravity.CENTER)
                }
            }
    }

    /**
     * 전체 알림 수신 여부 변경 로직
     */
    private fun updateAll() {
        // All six categories must be on for allCheck to be true. For example, if only chat is off,
        // allCheck is false.
        allCheck = when {
            notificationCheck && (recommendCheck && fitRecruitCheck) &&
                    scheduleCheck && marketingCheck && chatCheck -> true
            else -> false
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The manager must be started before its streams are observed in the next step.
        alarmManager.start()
        observeAlarmSetting()
    }

    override fun onCleared() {
        super.onCleared()
        alarmManager.dispose()
    }

    /**
     * Set boolean flag
     */
    fun onClickAll() {
        // Because allCheck is false when any category is off, a tap with one category off asks to
        // enable all of them, while a tap with all on disables every one.
        alarmManager.setAllEnabled(!allCheck)
    }

    fun onClickChat() {
        alarmManager.setChat(!chatCheck)
    }

    fun onClickFitRecruit() {
        alarmManager.setFitRecruit(!fitRecruitCheck)
    }

    fun onClickMarketing() {
        alarmManager.setMarketingSubscribe(!marketingCheck)
    }

    fun onClickNotification() {
        alarmManager.setNotice(!notificationCheck)
    }

    fun onClickRecommend() {
        alarmManager.setRecommend(!recommendCheck)
    }

    fun onClickSchedule() {
        alarmManager.setSchedule(!scheduleCheck)
    }
}
