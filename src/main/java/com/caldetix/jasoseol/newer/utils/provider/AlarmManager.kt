/*
 * Keeps the user's alarm settings in step between a server settings API and in-memory
 * BehaviorRelays that screens observe. Each setter sends one mode/value request. It pushes the new
 * value into its relay only after the server succeeds. On failure it logs the error and the relay
 * keeps its last value. start() seeds the relays from the server, and every subscription is
 * collected in one CompositeDisposable that dispose() ends. The class also decides whether to
 * prompt the user to allow system notifications, using per-category preference flags and a 30-day
 * snooze date, and reports push status back to the server.
 */
package com.caldetix.jasoseol.newer.utils.provider

import javax.inject.Inject
import android.app.NotificationChannel
import androidx.core.app.NotificationManagerCompat
import api.AlarmService
import api.ChatRepository
import api.UserService
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.formatDate
import com.caldetix.jasoseol.core.android.parseDate
import com.caldetix.jasoseol.core.logger.IgnoredException
import com.caldetix.jasoseol.core.logger.ResponseException404
import com.caldetix.jasoseol.core.model.model.ChatAlarm
import com.caldetix.jasoseol.core.model.model.MarketingSubscribe
import com.caldetix.jasoseol.core.model.model.RetReceiver
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Calendar
import logging.Logger
import preference.PreferenceStore

class AlarmManager @Inject constructor(
    private val notificationManager: NotificationManagerCompat,
    private val settingRepository: AlarmService,
    private val chatRepository: ChatRepository,
    private val userRepository: UserService,
    private val pref: PreferenceStore,
) {
    /**
     * Holds every subscription this class starts. It is never cleared, only disposed, so it grows
     * with each setter call; after dispose(), any new subscription added here is disposed at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * BehaviorRelays replay their latest value to new observers but start empty, so an observer
     * sees nothing until start() or a matching setter succeeds.
     */
    private val noticeSubject: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val recommendSubject: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val fitRecruitSubject: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val scheduleSubject: BehaviorRelay<Boolean> = BehaviorRelay.create()
    private val marketingSubscribeSubject: BehaviorRelay<MarketingSubscribe> = BehaviorRelay.create()
    private val chatSubject: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * One relay shared by all chats, so it holds whatever chat was loaded or updated last.
     */
    private val messageAlarmSubject: BehaviorRelay<Boolean> = BehaviorRelay.create()

    fun observeNotice(): Observable<Boolean> = this.noticeSubject.hide()

    fun observeRecommend(): Observable<Boolean> = this.recommendSubject.hide()

    fun observeFitRecruit(): Observable<Boolean> = this.fitRecruitSubject.hide()

    fun observeSchedule(): Observable<Boolean> = this.scheduleSubject.hide()

    fun observeMarketingSubscribe(): Observable<MarketingSubscribe> =
        this.marketingSubscribeSubject.hide()

    fun observeChat(): Observable<Boolean> = this.chatSubject.hide()

    /**
     * Starts the load for chatId and returns the shared relay at once. A new observer may first
     * receive the replayed value of a previously handled chat before this chat's result arrives.
     */
    fun observeChatMessageAlarm(chatId: Int): Observable<Boolean> {
        this.loadChatNotificationSetting(chatId)
        return this.messageAlarmSubject.hide()
    }

    /**
     * The marketing request and the "all" request run independently, so one can succeed while the
     * other fails. The five boolean relays change only when the "all" request succeeds.
     */
    fun setAllEnabled(enable: Boolean) {
        this.syncMarketingSubscribe(enable)

        val disposable = requestAlarmSetting("all", enable)
            .subscribeBy(
                { e: Throwable -> Logger.logException(e) },
                {
                    this.noticeSubject.accept(enable)
                    this.recommendSubject.accept(enable)
                    this.fitRecruitSubject.accept(enable)
                    this.scheduleSubject.accept(enable)
                    this.chatSubject.accept(enable)
                }
            )

        this.disposables += disposable
    }

    fun setNotice(enable: Boolean) {
        val disposable = requestAlarmSetting("noti", enable)
            .subscribeBy(
                { e: Throwable -> Logger.logException(e) },
                {
                    this.noticeSubject.accept(enable)
                }
            )

        this.disposables += disposable
    }

    fun setRecommend(enable: Boolean) {
        val disposable = requestAlarmSetting("recommend", enable)
            .subscribeBy(
                { e: Throwable -> Logger.logException(e) },
                {
                    this.recommendSubject.accept(enable)
                }
            )

        this.disposables += disposable
    }

    fun setFitRecruit(enable: Boolean) {
        val disposable = requestAlarmSetting("fit_recruit", enable)
            .subscribeBy(
                { e: Throwable -> Logger.logException(e) },
                {
                    this.fitRecruitSubject.accept(enable)
                }
            )

        this.disposables += disposable
    }

    fun setSchedule(enable: Boolean) {
        val disposable = requestAlarmSetting("schedule", enable)
            .subscribeBy(
                { e: Throwable -> Logger.logException(e) },
                {
                    this.scheduleSubject.accept(enable)
                }
            )

        this.disposables += disposable
    }

    fun setChat(enable: Boolean) {
        val disposable = requestAlarmSetting("chat", enable)
            .subscribeBy(
                { e: Throwable -> Logger.logException(e) },
                {
                    this.chatSubject.accept(enable)
                }
            )

        this.disposables += disposable
    }

    fun setMarketingSubscribe(enable: Boolean) {
        this.syncMarketingSubscribe(enable)
    }

    /**
     * On success the caller's thunk runs first and then the shared message relay is updated; on
     * failure neither happens.
     */
    fun updateChannelChatNotificationSetting(
        channelId: Int,
        messageAlarm: Boolean,
        thunk: (Boolean) -> Unit,
    ) {
        val disposable = this.chatRepository.updateChannelAlarm(
            channelId,
            messageAlarm
        )
            .subscribeBy(
                { e: Throwable -> Logger.logException(e) },
                {
                    thunk(messageAlarm)
                    this.messageAlarmSubject.accept(messageAlarm)
                }
            )

        this.disposables += disposable
    }

    /**
     * Status 2 means the system allows notifications and 1 means it does not;
     * checkAlarmSettingDialog also sends 2 once the user has enabled them.
     */
    fun updatePushStatusFromSystem(): Observable<Unit> {
        val status = if (this.isSystemNotificationAllowed()) 2 else 1
        return this.settingRepository.patchAlarmSetting(
            mapOf("push_status" to status)
        )
    }

    fun isSystemNotificationAllowed(): Boolean =
        this.areAllChannelsEnabled(this.notificationManager)

    /**
     * Signals "do not prompt" by returning an IgnoredException error in three cases: the system
     * already allows notifications, the category's shown flag is set, or the category's snooze
     * date is under 30 days old. An unknown category throws IllegalStateException synchronously
     * instead of returning an error. Otherwise the stream waits for dialog answers.
     */
    fun checkAlarmSettingDialog(
        categoryAuthorized: Pair<String, Boolean>,
        alarmSettingDialogObservable: Observable<Boolean>,
        navigationProvider: NavigationController,
    ): Observable<Unit> {
        if (this.isSystemNotificationAllowed()) {
            return Observable.error(IgnoredException())
        }

        val prefKey = when (categoryAuthorized.first) {
            "chat" -> PreferenceKeys.SHOWED_ALARM_SETTING_CHAT
            "schedule" -> PreferenceKeys.SHOWED_ALARM_SETTING_SCHEDULE
            "fit_recruit" -> PreferenceKeys.SHOWED_ALARM_SETTING_FIT_RECRUIT
            "interested_company" -> PreferenceKeys.SHOWED_ALARM_SETTING_INTERESTED_COMPANY
            "calendar_marketing_subscribe" -> PreferenceKeys.SHOWED_ALARM_SETTING_CALENDAR_MARKETING_SUBSCRIBE
            else -> throw IllegalStateException()
        }

        if (this.isPrefEnabled(prefKey)) {
            return Observable.error(IgnoredException())
        }
        if (!this.isAlarmSettingDialogDue(categoryAuthorized)) {
            return Observable.error(IgnoredException())
        }

        return alarmSettingDialogObservable
            .doOnNext {
                this.storeAlarmSettingDialogShown(
                    it,
                    categoryAuthorized
                )
            }
            .filter { it }
            .flatMap { navigationProvider.activityResults }
            .filter { this.isSystemNotificationAllowed() }
            .flatMap {
                this.updatePushStatus(
                    2,
                    categoryAuthorized
                )
            }
    }

    /**
     * Maps the dialog answer to whether notifications end up allowed. A decline emits false
     * immediately. An accept emits the fresh system state for every later activity result.
     */
    fun checkAlarmSettingDialogResult(
        alarmSettingDialogObservable: Observable<Boolean>,
        navigationProvider: NavigationController,
    ): Observable<Boolean> {
        if (this.isSystemNotificationAllowed()) {
            return Observable.error(IgnoredException())
        }
        return alarmSettingDialogObservable
            .flatMap { isOk: Boolean ->
                if (isOk) {
                    navigationProvider.activityResults
                        .map { this.isSystemNotificationAllowed() }
                } else {
                    Observable.just(false)
                }
            }
    }

    /**
     * Both loads run in parallel with no ordering between them; each fills its own relays on
     * success.
     */
    fun start() {
        this.loadAlarmSetting()
        this.fetchMarketingSubscribe()
    }

    fun dispose() {
        this.disposables.dispose()
    }

    /**
     * For example, setSchedule(true) sends {"mode": "schedule", "value": true}.
     */
    private fun requestAlarmSetting(mode: String, enable: Boolean): Single<RetReceiver> =
        this.settingRepository.updateAlarmSetting(mapOf("mode" to mode, "value" to enable))

    /**
     * The relay receives the MarketingSubscribe returned by the server, not the requested boolean,
     * so observers see the server's view.
     */
    private fun syncMarketingSubscribe(enable: Boolean) {
        val disposable = this.userRepository.updateMarketingSubscribe(
            mapOf("subscribed" to enable)
        )
            .subscribeBy(
                { e: Throwable -> Logger.logException(e) },
                this.marketingSubscribeSubject::accept
            )

        this.disposables += disposable
    }

    private fun fetchMarketingSubscribe() {
        val disposable = this.userRepository.getMarketingSubscribe()
            .subscribeBy(
                { e: Throwable -> Logger.logException(e) },
                this.marketingSubscribeSubject::accept
            )

        this.disposables += disposable
    }

    /**
     * Merges the category pair into the body. For example, status 2 with ("chat", true) sends
     * {"push_status": 2, "chat": true}.
     */
    fun updatePushStatus(
        status: Int,
        categoryAuthorized: Pair<String, Boolean>,
    ): Observable<Unit> =
        this.settingRepository.patchAlarmSetting(
            mapOf("push_status" to status, categoryAuthorized)
        )

    /**
     * Writes today's date as yyyy-MM-dd under the category's snooze key, in the same format
     * isNoInOneMonthExpired parses back.
     */
    private fun storeAlarmSettingDialogShown(
        dontAskForAMonth: Boolean,
        categoryAuthorized: Pair<String, Boolean>,
    ) {
        val today = formatDate(Calendar.getInstance().time, "yyyy-MM-dd")
        this.pref.putValue(
            PreferenceKeys[
                this.toNoInOneMonthKey(categoryAuthorized)
            ],
            today
        )

        // For other categories, such as interested_company, only the date is stored and no shown
        // flag is set.
        if (!dontAskForAMonth) {
            when (categoryAuthorized.first) {
                "fit_recruit" -> {
                    this.pref.putValue(
                        PreferenceKeys[PreferenceKeys.SHOWED_ALARM_SETTING_FIT_RECRUIT],
                        true
                    )
                }

                "schedule" -> {
                    this.pref.putValue(
                        PreferenceKeys[PreferenceKeys.SHOWED_ALARM_SETTING_SCHEDULE],
                        true
                    )
                }

                "chat" -> {
                    this.pref.putValue(
                        PreferenceKeys[PreferenceKeys.SHOWED_ALARM_SETTING_CHAT],
                        true
                    )
                }
            }
        }
    }

    /**
     * Every category other than chat, schedule and fit_recruit shares the generic key, so those
     * categories share one snooze date.
     */
    private fun toNoInOneMonthKey(categoryAuthorized: Pair<String, Boolean>): PreferenceKeys =
        when (categoryAuthorized.first) {
            "chat" -> PreferenceKeys.NO_IN_ONE_MONTH_ALARM_SETTING_CHAT
            "schedule" -> PreferenceKeys.NO_IN_ONE_MONTH_ALARM_SETTING_SCHEDULE
            "fit_recruit" -> PreferenceKeys.NO_IN_ONE_MONTH_ALARM_SETTING_FIT_RECRUIT
            else -> PreferenceKeys.NO_IN_ONE_MONTH_ALARM_SETTING
        }

    /**
     * The five relays are filled together from a single response; on error they stay as they were.
     */
    private fun loadAlarmSetting() {
        val disposable = this.settingRepository.getAlarmSetting()
            .subscribeBy(
                { e: Throwable ->
                    Logger.logException(e)
                },
                { setting ->
                    this.noticeSubject.accept(setting.noti)
                    this.recommendSubject.accept(setting.recommend)
                    this.fitRecruitSubject.accept(setting.fitRecruit)
                    this.scheduleSubject.accept(setting.schedule)
                    this.chatSubject.accept(setting.chat)
                }
            )

        this.disposables += disposable
    }

    /**
     * Errors other than 404, including a failed create, are only logged and leave the message
     * relay unchanged.
     */
    private fun loadChatNotificationSetting(chatId: Int) {
        // A missing chat alarm (404) is created with alarms enabled
        val setting: Single<ChatAlarm> = this.chatRepository.getChatAlarm(chatId)
            .onErrorResumeNext(Function<Throwable, Single<ChatAlarm>> { e: Throwable ->
                if (e is ResponseException404) {
                    return@Function this.chatRepository.createChatAlarm(chatId, true)
                }
                return@Function Single.error(e)
            })

        val disposable = setting
            .subscribeBy(
                { e: Throwable -> Logger.logException(e) },
                { chatAlarm: ChatAlarm ->
                    this.messageAlarmSubject.accept(chatAlarm.messageAlarm)
                }
            )

        this.disposables += disposable
    }

    /**
     * Any exception while reading or parsing the stored date counts as "not due", so no prompt is
     * shown in that case.
     */
    private fun isAlarmSettingDialogDue(categoryAuthorized: Pair<String, Boolean>): Boolean {
        try {
            return this.isNoInOneMonthExpired(
                this.toNoInOneMonthKey(categoryAuthorized)
            )
        } catch (e: Exception) {
            Logger.logException(e)
            return false
        }
    }

    /**
     * Importance 0 is NotificationManager.IMPORTANCE_NONE. A channel otherwise counts as enabled
     * unless its group is found and that group is blocked.
     */
    private fun isChannelEnabled(channel: NotificationChannel, manager: NotificationManagerCompat): Boolean {
        if (channel.importance == 0) {
            return false
        }

        val group = manager.getNotificationChannelGroup(channel.group)
        return if (group != null) !group.isBlocked else true
    }

    /**
     * Requires app-level notifications to be on and every channel to pass isChannelEnabled. With
     * no channels at all, only the app-level switch decides the result.
     */
    private fun areAllChannelsEnabled(manager: NotificationManagerCompat): Boolean {
        if (!manager.areNotificationsEnabled()) {
            return false
        }
        for (channel in manager.notificationChannels) {
            if (!this.isChannelEnabled(channel, manager)) {
                return false
            }
        }
        return true
    }

    /**
     * The prompt is due when no parsable date is stored or when DisplayUtils.days of the elapsed
     * milliseconds reaches 30. For example, a date stored 29 days ago gives false and one stored
     * 30 days ago gives true.
     */
    private fun isNoInOneMonthExpired(prefKey: PreferenceKeys): Boolean {
        val prev = this.pref.getValue(PreferenceKeys[prefKey], "").parseDate("yyyy-MM-dd")
        if (prev != null) {
            val now = Calendar.getInstance().time.time
            return DisplayUtils.days(now - prev.time) >= 30
        }
        return true
    }

    /**
     * A flag that was never stored reads as false, so a new install is not suppressed by these
     * keys.
     */
    private fun isPrefEnabled(prefKey: PreferenceKeys): Boolean =
        this.pref.getValue(
            PreferenceKeys[prefKey],
            false
        )

    companion object
}
