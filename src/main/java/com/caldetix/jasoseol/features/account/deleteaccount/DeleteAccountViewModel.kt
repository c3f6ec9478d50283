/*
 * Holds the withdrawal screen's bindable state and sends the account deletion request, then runs
 * the local logout that follows it. On construction it reads the stored social provider, which
 * decides both the confirmation text and loginType. doLogoutProcess first removes OneSignal's
 * external id. Then, whatever that returns, it signs out of the social provider, clears
 * preferences and removes the local user, with loading set true for the whole run.
 */
package com.caldetix.jasoseol.features.account.deleteaccount

import androidx.databinding.Bindable
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.network.dto.ReturnMessage
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.appendJosa
import com.caldetix.jasoseol.newer.utils.SocialManager
import com.onesignal.OneSignal
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject
import preference.PreferenceStore as IPreference
import api.UserService
import resource.ResourceProvider

class DeleteAccountViewModel(
    private val userRepository: UserService,
    private val resourceProvider: ResourceProvider,
    private val pref: IPreference,
    private val socialManager: SocialManager,
) : BaseViewModel() {
    /**
     * 계정 유형. "email" / "social" 문자열을 사용합니다.
     */
    @get:Bindable var loginType: String by bind(value = "")
        private set

    /**
     * Read once at construction, so socialLogout still sees the provider after clearPref has wiped
     * the stored preferences.
     */
    private val socialProvider: String = pref.getValue(PreferenceKeys[PreferenceKeys.SOCIAL_PROVIDER], "")

    /**
     * The initializer calls resolveProviderDisplayName, which also assigns loginType. Because
     * loginType and socialProvider are declared above this line, both are initialized before it
     * runs, and the assignment is not overwritten afterwards.
     */
    @get:Bindable var confirmDesc: String by bind(value = resolveProviderDisplayName(socialProvider))

    @get:Bindable var password: String by bind(value = "")

    /**
     * 응답 대기 중 여부
     */
    @get:Bindable var loading: Boolean by bind(value = false)

    /** 비밀번호 초기화 (편의 함수) */
    fun clearPassword() {
        password = resourceProvider.getString(R.string.empty)
    }

    private fun resolveProviderDisplayName(socialProvider: String): String {
        val providerName = when (socialProvider) {
            "google" -> resourceProvider.getString(R.string.label_google)
            "facebook" -> resourceProvider.getString(R.string.label_facebook)
            "naver" -> resourceProvider.getString(R.string.label_naver)
            "kakao" -> resourceProvider.getString(R.string.label_kakao)
            "apple" -> resourceProvider.getString(R.string.label_apple)
            else -> null
        }

        // An unknown provider, or a null formatted string, falls through to the email branch. For
        // example, "kakao" yields loginType "social" and the social message. That message holds
        // the user's email, or empty text if there is no user entity, and the Kakao label with its
        // particle attached.
        if (providerName != null) {
            loginType = "social"
            // 제공자 이름에 '으로'/'로' 조사를 붙인다
            val suffixed = providerName.appendJosa("으로", "로")
            resourceProvider.getFormattedString(
                R.string.message_withdraw_confirm_social,
                userRepository.getUserEntity()?.email ?: "",
                suffixed
            )?.let { return it }
        }

        loginType = "email"
        return resourceProvider.getString(R.string.message_withdraw_confirm_email)
    }

    /**
     * 계정 삭제를 요청합니다.
     * UserService.deleteAccount()를 호출합니다.
     */
    fun withdraw(): Single<ReturnMessage> = userRepository.deleteAccount(password)

    /**
     * Local cleanup runs after OneSignal reports either success or failure, so the preferences and
     * user are cleared in both cases. loading stays true while
     * this runs, which blocks back on the screen.
     */
    fun doLogoutProcess(): Completable = Completable.create { emitter ->
        removeOneSignalExternalId(emitter) {
            socialLogout(socialProvider)
            clearPref(pref)
            deleteUserLocal(userRepository)
        }
    }
        .doOnSubscribe { loading = true }
        .doFinally { loading = false }

    private fun clearPref(pref: IPreference) {
        // The app badge count is reset to zero before clearAll removes the remaining stored
        // values.
        pref.updateBadgeCount(CaldetixApplication.getInstance(), 0)
        pref.clearAll()
    }

    private fun deleteUserLocal(userRepository: UserService) {
        userRepository.clearUser()
    }

    private fun removeOneSignalExternalId(
        emitter: CompletableEmitter,
        block: () -> Unit,
    ) {
        // Both handlers run the cleanup and then complete, so a OneSignal failure never reaches
        // the screen's error handling, and the chain still moves on to the splash restart.
        OneSignal.removeExternalUserId(object : OneSignal.OSExternalUserIdUpdateCompletionHandler {
            override fun onSuccess(results: JSONObject?) {
                block()
                emitter.onComplete()
            }

            override fun onFailure(error: OneSignal.ExternalIdError?) {
                block()
                emitter.onComplete()
            }
        })
    }

    /**
     * 소셜 로그아웃을 디스패치합니다.
     */
    private fun socialLogout(socialProvider: String) {
        // Only four providers are signed out here; any other value, including "apple", does
        // nothing.
        when (socialProvider) {
            "google" -> socialManager.signOutGoogle()
            "facebook" -> socialManager.logoutFacebook()
            "naver" -> socialManager.logoutNaver()
            "kakao" -> socialManager.logoutKakao()
        }
    }
}
