/*
 * Supplies bindable values and click handlers for the account information screen. The provider
 * label and icon come from the social provider saved in preferences, and the email comes from the
 * cached user. The phone number starts with the cached user and then follows user changes. Logout
 * runs these steps in order: clear the server push token, remove the OneSignal external id, wipe
 * local state, then restart at the splash screen, with loading set for the whole chain.
 */
package com.caldetix.jasoseol.features.account.accountinfo

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import api.ChatRepository
import api.UserService
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.formatPhoneNumber
import com.caldetix.jasoseol.features.splash.SplashActivity
import com.caldetix.jasoseol.newer.utils.SocialManager
import com.caldetix.jasoseol.newer.utils.provider.ChatConnectionManager
import com.onesignal.OneSignal
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import org.json.JSONObject
import preference.PreferenceStore
import resource.ResourceProvider

class AccountInfoViewModel(private val userRepository: UserService,
                           private val chatRepository: ChatRepository,
                           private val resourceProvider: ResourceProvider,
                           private val pref: PreferenceStore,
                           private val socialManager: SocialManager,
                           private val navigationProvider: NavigationController,
                           private val analyticsManager: AnalyticsManager) :
    BaseViewModel() {

    /**
     * Maps a provider key to a label and also sets emailIcon for each known key. For example,
     * "kakao" sets the Kakao icon and puts the Kakao account name into the provider format string.
     * An unknown key leaves the icon unchanged and returns the not-social-login text.
     */
    private val providerDisplayName: (String) -> String = { provider ->
        provider.let {
            when (it) {
                "google" -> {
                    emailIcon = R.drawable.ic_google
                    resourceProvider.getString(R.string.google_account)
                }
                "kakao" -> {
                    emailIcon = R.drawable.ic_kakao
                    resourceProvider.getString(R.string.kakao_account)
                }
                "naver" -> {
                    emailIcon = R.drawable.ic_naver
                    resourceProvider.getString(R.string.naver_account)
                }
                "facebook" -> {
                    emailIcon = R.drawable.ic_facebook
                    resourceProvider.getString(R.string.facebook_account)
                }
                "apple" -> {
                    emailIcon = R.drawable.ic_apple
                    resourceProvider.getString(R.string.apple_account)
                }
                else -> null
            }
        }?.let {
            resourceProvider.getFormattedString(R.string.account_info_provider_format_solid, it)
        } ?: resourceProvider.getString(R.string.account_info_not_social_login)
    }

    /**
     * Read once at construction. Both the label and logout() use this value, and a missing value
     * gives the default, which matches none of the provider keys.
     */
    private val socialProvider = pref.getValue(PreferenceKeys[PreferenceKeys.SOCIAL_PROVIDER], "")

    @get:Bindable
    var emailIcon by bind(R.drawable.ic_empty)

    @get:Bindable
    var provider by bind(providerDisplayName.invoke(socialProvider))

    /**
     * Taken once from the cached user and may be null. Unlike phoneNumber, it is not refreshed
     * when the user changes.
     */
    @get:Bindable
    var email by bind(userRepository.getUserEntity()?.email)

    @get:Bindable
    val phoneNumber by userRepository.observeUserChange().map { it.user }.startWithIterable(listOfNotNull(userRepository.getUserEntity()))
        .asFlow().map { user ->
        user.phoneNumber?.let { it.formatPhoneNumber() } ?: resourceProvider.getString(R.string.validate_request)
    }.asBindingProperty("")

    @get:Bindable
    var loading by bind(false)

    fun onClickValidateMobile() {
        baseSubscribe(navigationProvider.navigateTo(NavigationTargets.ValidateMobile)){}
    }

    fun onClickChangePassword() {
        baseSubscribe(navigationProvider.navigateTo(NavigationTargets.ChangePassword, bundleOf("email" to email))){}
    }

    fun onClickLeaveAccount() {
        baseSubscribe(navigationProvider.navigateTo(NavigationTargets.DeleteAccount)){}
    }

    fun onClickLogout(v: View) {
        // Ignores repeated taps while a logout is already running.
        if (loading) {
            return
        }
        // The OneSignal step starts only after the token call completes. An error at either step
        // skips logout() and the restart.
        userRepository.sendPushTokenToServer(null)
            .doOnSubscribe { loading = true }
            .andThen(Completable.create { emitter ->
                OneSignal.removeExternalUserId(LogoutCallback(this, emitter))
            })
            .doFinally { loading = false }
            .subscribeWithHandler {
                // These flags clear the whole task, so the splash screen starts as the new root.
                v.findActivity().let {
                    it.startActivity(Intent(it, SplashActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }

    }

    /**
     * Turns OneSignal's callback into the Completable's result. On success it runs the local
     * logout before completing, so local state is gone before the restart.
     */
    internal class LogoutCallback constructor(private val model: AccountInfoViewModel, private val emitter: CompletableEmitter) : OneSignal.OSExternalUserIdUpdateCompletionHandler {

        override fun onFailure(error: OneSignal.ExternalIdError?) {
            val message = error?.message ?: ""
            emitter.onError(IllegalStateException(message))
        }

        override fun onSuccess(response: JSONObject?) {
            model.logout()
            emitter.onComplete()
        }

    }

    /**
     * Picks the social sign-out by the stored key; "apple" and any other key have no sign-out call
     * here.
     */
    private fun logout() {
        analyticsManager.airbridgeEvent("ab_signout")
        ChatConnectionManager.clearChannels(chatRepository.getChannelsRealmResults().map { it.id })
        userRepository.clearUser()
        val provider = socialProvider
        when (provider) {
            "google" -> socialManager.signOutGoogle()
            "kakao" -> socialManager.logoutKakao()
            "naver" -> socialManager.logoutNaver()
            "facebook" -> socialManager.logoutFacebook()
        }

        pref.updateBadgeCount(CaldetixApplication.getInstance(), 0)
        pref.clearAll()
    }

}
