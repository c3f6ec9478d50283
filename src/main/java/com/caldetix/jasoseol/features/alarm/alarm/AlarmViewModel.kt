/*
 * Backs a notification list screen that also shows a banner list. onCreate launches two
 * collections in viewModelScope, which feed the notification and banner StateFlows. Each
 * collection passes on only non-empty lists, so the last non-empty list stays visible. setUser
 * sends the stored push token to the server and zeroes the badge count. Banner exposures and
 * clicks are logged to analytics under one label that ends with the banner's position.
 */
package com.caldetix.jasoseol.features.alarm.alarm

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import api.BannerRepository
import api.UserService
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.model.model.UserNotification
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import preference.PreferenceStore
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AlarmViewModel(
    private val pref: PreferenceStore,
    private val analyticsManager: AnalyticsManager,
    private val userRepository: UserService,
    private val adRepo: BannerRepository
): BaseViewModel() {

    @get:Bindable
    var empty by bind(false)

    private val _userNotifications = MutableStateFlow<List<UserNotification>>(emptyList())
    val userNotifications: StateFlow<List<UserNotification>> = _userNotifications.asStateFlow()

    private val _bannerListFlow = MutableStateFlow<List<Banner>>(emptyList())
    val bannerListFlow: StateFlow<List<Banner>> = _bannerListFlow.asStateFlow()

    private fun getBanner(){
        // Empty banner lists are dropped before they are collected, so a later empty result leaves
        // the earlier banners in place. toList gives the StateFlow its own list instance.
        viewModelScope.launch {
            baseCollect(
                adRepo.getChatBannerList()
                    .filter { it.isNotEmpty() }
            ) {
                _bannerListFlow.emit(it.toList())
            }
        }
    }

    private fun getUserNotification() {
        viewModelScope.launch {
            collectWithHandler(
                userRepository.observeUserNotifications()
                    .onEach {
                        // The flag follows whether the latest list is empty, and empty lists are
                        // filtered out below, so earlier notifications stay on screen.
                        empty = it.userNotifications.isEmpty()
                    }
                    .filter { it.userNotifications.isNotEmpty() }
            ) {
                _userNotifications.emit(it.userNotifications)
            }
        }
    }

    /**
     * Both loads start only here. Each further call launches another pair of collectors.
     */
    override fun onCreate() {
        super.onCreate()
        getUserNotification()
        getBanner()
    }

    fun setUser(context: Context){
        // If no token is stored, the default value is passed on as it is.
        val token = pref.getValue(PreferenceKeys[PreferenceKeys.PUSH_TOKEN], "")
        baseSubscribe(userRepository.sendPushTokenToServer(token, true)) {}
        pref.updateBadgeCount(context, 0)
    }

    /**
     * 배너 노출, 클릭 이벤트 - 알림 리스트 상단
     */
    companion object{
        private const val APP_ALARM_LIST_TOP_BANNER = "APP_ALARM_LIST_TOP_BANNER"
    }

    /**
     * The label is the constant joined to the position, so position 2 gives
     * "APP_ALARM_LIST_TOP_BANNER_2".
     */
    private fun sendBannerEvent(type: Int, banner: Banner, position: Int) {
        analyticsManager.analyticsLogs(
            type,
            banner.id,
            "${APP_ALARM_LIST_TOP_BANNER}_$position"
        )
    }

    fun sendBannerExposeEvent(banner: Banner, position: Int){
        // Exposure events use type code 310 and clicks use 311. Both go through sendBannerEvent,
        // so they share the same label.
        sendBannerEvent(310, banner, position)
    }

    fun sendBannerClickEvent(banner: Banner, position: Int){
        sendBannerEvent(311, banner, position)
    }
}
