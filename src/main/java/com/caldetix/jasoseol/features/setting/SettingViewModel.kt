/*
 * Holds the settings screen's bindable state: version text, update-button visibility, the stored
 * chat nickname and the menu list from the repository. It builds the policy, privacy and terms
 * URLs from the web base URL and forwards analytics events. It navigates through
 * navigationProvider, which the activity sets and clears.
 */
package com.caldetix.jasoseol.features.setting

import android.net.Uri
import androidx.databinding.Bindable
import api.SettingsRepository
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.AppVersion
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.collections.emptyList
import preference.PreferenceStore
import remoteconfig.RemoteConfigProvider
import resource.ResourceProvider

@HiltViewModel
class SettingViewModel @Inject constructor(
    configRepository: SettingsRepository,
    private val resourceProvider: ResourceProvider,
    pref: PreferenceStore,
    private val analyticsManager: AnalyticsManager,
    private val remoteConfigProvider: RemoteConfigProvider
) : BaseViewModel() {

    /**
     * While this is null, onClickRecruitment does nothing.
     */
    var navigationProvider: NavigationController? = null

    @get:Bindable
    var currentVersion by bind("")

    @get:Bindable
    var inAppUpdateButtonVisibility by bind(false)

    /**
     * Read once at construction with "" as the default; later preference changes show only if the
     * property is reassigned.
     */
    @get:Bindable
    var userNickname by bind(pref.getValue(PreferenceKeys[PreferenceKeys.USER_CHAT_NAME], ""))

    /**
     * emptyList() is the starting value passed in before the repository's menus arrive.
     */
    @get:Bindable
    val settingMenus by configRepository.getSettingMenus().asBindingProperty(emptyList())

    /**
     * Appends the path segment policy and the query jss_webview=default to the base, giving
     * base/policy?jss_webview=default; the privacy and terms builders differ only in the segment.
     */
    fun getCommunityPolicyUrl() =
        Uri.parse(WebUrlProvider.getWebUrl())
            .buildUpon()
            .appendPath("policy")
            .appendQueryParameter("jss_webview", "default")
            .build()
            .toString()

    fun getPrivacyPolicyUrl() =
        Uri.parse(WebUrlProvider.getWebUrl())
            .buildUpon()
            .appendPath("privacy")
            .appendQueryParameter("jss_webview", "default")
            .build()
            .toString()

    fun getTermsPolicyUrl() =
        Uri.parse(WebUrlProvider.getWebUrl())
            .buildUpon()
            .appendPath("terms")
            .appendQueryParameter("jss_webview", "default")
            .build()
            .toString()

    fun logEvent(eventNames: EventNames, elements: Map<EventParams, Any?>) {
        analyticsManager.logEvent(eventNames, elements)
    }

    /**
     * A null remote value means no navigation, and the navigation result is discarded.
     */
    fun onClickRecruitment() {
        remoteConfigProvider.getString("recruitment_url")?.let { url ->
            navigationProvider?.navigateToUrl(url)?.subscribeWithHandler {
                // ignore
            }
        }
    }

    /**
     * The local currentVersion below shadows this property, so the property keeps the formatted
     * text. For example, an availableVersionCode of 38005400 has eight digits, and since 38005355
     * < 38005400 the button shows. A single-digit code such as 5 leaves the visibility unchanged.
     */
    fun setVersionSetting(appUpdateInfo: AppUpdateInfo) {
        currentVersion =
            resourceProvider.getFormattedString(R.string.current_in_app_version, AppVersion("3.9.54"))
        if(appUpdateInfo.availableVersionCode().toString().length != 1) {
            val currentVersion = 38005355
            val updateVersion = appUpdateInfo.availableVersionCode()
            inAppUpdateButtonVisibility = currentVersion < updateVersion
        }
    }
}
