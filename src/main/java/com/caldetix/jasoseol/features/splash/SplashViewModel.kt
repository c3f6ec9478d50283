/*
 * Runs the splash screen's startup as one Rx chain: load the current user, sync push settings,
 * re-submit the user's agreements, clear and reload chat caches, show a remote notice, check for
 * forced or optional updates, pick a splash banner, then navigate to sign-in, sign-up or main.
 * Dialog steps are Observables that emit only when the dialog callback fires, and each calls
 * finishSplashLoading before showing. A false from the update check ends the chain through
 * FinishException, which the error handler turns into plain completion. The emitter created in
 * executeInitSequence is handed down to navigation and withdrawal handling, which complete it.
 */
package com.caldetix.jasoseol.features.splash

import api.BannerRepository
import api.ChatRepository
import api.UserService
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import resource.ResourceProvider
import remoteconfig.RemoteConfigProvider
import preference.PreferenceStore
import app.dialog.RxAlertDialogBuilder
import nav.result.NavigationResult
import logging.Logger
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.logger.FinishException
import com.caldetix.jasoseol.core.logger.ResponseException401
import com.caldetix.jasoseol.core.logger.ResponseException500
import com.caldetix.jasoseol.core.model.model.UserAgreement
import com.caldetix.jasoseol.core.model.model.UserDetail
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.utils.retryCompletable
import com.caldetix.jasoseol.core.utils.ioErrorPredicate
import com.caldetix.jasoseol.core.utils.serverErrorPredicate
import com.caldetix.jasoseol.core.utils.socketTimeoutPredicate
import com.caldetix.jasoseol.core.utils.unknownHostPredicate
import com.caldetix.jasoseol.features.splash.model.Notice
import com.caldetix.jasoseol.features.splash.model.UpdateNotice
import com.caldetix.jasoseol.newer.utils.AppVersion
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.onesignal.OneSignal
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import org.json.JSONObject
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Holds two bindable splash fields, and nested Rx Function classes that each take this model and
 * call back into its members.
 */
class SplashViewModel(
    private val chatRepository: ChatRepository,
    val userRepository: UserService,
    private val advertisementRepository: BannerRepository,
    private val analyticsManager: AnalyticsManager,
    val resourceProvider: ResourceProvider,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val pref: PreferenceStore,
    private val toastProvider: ToastPresenter,
    private val alarmManager: AlarmManager,
    private val navigationProvider: NavigationController
) : BaseViewModel() {
    /**
     * Starts true and is set to false only by finishSplashLoading.
     */
    @get:Bindable
    var loadingForBanner: Boolean by bind(true)

    /**
     * Starts empty and is set to the chosen banner's imageUrl in fetchBanners.
     */
    @get:Bindable
    var bannerImageUrl: String by bind("")

    /**
     * Only lowers loadingForBanner; the notice dialog, both update dialogs, the chat retry path
     * and a picked banner each call it before showing anything.
     */
    val finishSplashLoading: () -> Unit = {
        loadingForBanner = false
    }

    /**
     * Retries only on socket-timeout, IO, server and unknown-host errors, as matched by the listed
     * predicates; resumeNext supplies the fallback source, which ChatDataLoader sets to the retry
     * dialog.
     */
    private fun Completable.applyRetryPolicy(resumeNext: (Throwable) -> CompletableSource): Completable {
        return compose(
            retryCompletable(
                listOf(
                    socketTimeoutPredicate,
                    ioErrorPredicate,
                    serverErrorPredicate,
                    unknownHostPredicate
                ),
                resumeNext = resumeNext
            )
        )
    }

    /**
     * Emits one Boolean meaning "continue startup". Forced update: the callback always emits
     * false, so BannerFetchMapper throws FinishException and startup ends. Optional update: emits
     * the negation of the dialog's value, so true from the dialog stops startup and false
     * continues. Neither: true at once. The forced check runs first, so a version behind both
     * remote values only gets the forced dialog.
     */
    fun checkUpdate(context: Context): Observable<Boolean> {
        return Observable.create { emitter ->
            when {
                shouldForceUpdate() -> {
                    finishSplashLoading()
                    UpdateNotice("forcedUpdateVersion") {
                        emitter.onNext(false)
                        emitter.onComplete()
                    }.createDialog(context)
                }

                isOptionalUpdateAvailable() -> {
                    finishSplashLoading()
                    UpdateNotice("optionalUpdateVersion") {
                        emitter.onNext(!it)
                        emitter.onComplete()
                    }.createDialog(context)
                }

                else -> {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            }
        }

    }

    /**
     * Clears the user, sets the badge count to 0, then clears all preferences; called only from
     * the withdrawal flow.
     */
    private fun clearData() {
        userRepository.clearUser()
        pref.updateBadgeCount(CaldetixApplication.getInstance(), 0)
        pref.clearAll()
    }

    private fun deleteAllChannelsLocal(): Completable = chatRepository.clearChannelCache()

    /**
     * Emits one Unit and completes once navigation ends; completes without emitting when startup
     * stops via FinishException or withdrawal; errors for any other failure.
     */
    fun executeInitSequence(context: Context): Observable<Unit> {
        return Observable.create { emitter ->
            var user = UserDetail.EMPTY
            // The user is kept in a local var because the agreement steps pass agreement lists
            // along; AgreementChecker's lambda and navigateToActivity read it back. andThen starts
            // openNotice only after the chat Completable finishes, and filter passes only true
            // values on to the update check and banner fetch, whose Int is the banner id.
            val source = getUser()
                .doOnSuccess { user = it }
                .doOnSuccess { updateGlobalAlarmSetting() }
                .flatMap(AgreementChecker(this@SplashViewModel) { user })
                .flatMapCompletable(ChatDataLoader(this@SplashViewModel, context))
                .andThen(openNotice(context))
                .filter { it }
                .flatMap(UpdateCheckMapper(this@SplashViewModel, context))
                .flatMapSingle(BannerFetchMapper(this@SplashViewModel))
                .observeOn(AndroidSchedulers.mainThread())

            // Errors are routed by type: 401 starts the withdrawal flow, FinishException ends
            // startup quietly, anything else shows a toast and errors the outer emitter.
            baseSubscribe(
                source,
                onSuccess =
                { bannerId ->
                    // Keep a shown banner on screen for three seconds before navigating
                    val delayed = Observable.just(Unit)
                        .delay(if (bannerId > 0) 3L else 0L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                    baseSubscribe(delayed) {
                        // The bundle carries homeSubBannerId only for a positive id, so id 7 gives
                        // a bundle and 0 gives null; navigateToActivity's doFinally completes the
                        // outer emitter whatever the navigation result.
                        baseSubscribe(
                            navigateToActivity(
                                user,
                                emitter,
                                if (bannerId > 0) bundleOf("homeSubBannerId" to bannerId) else null
                            )
                        ) {}
                    }
                },
                onError = {
                    Logger.e(it)
                    when (it) {
                        is ResponseException401 -> handleWithdrawalException(emitter)
                        is FinishException -> emitter.onComplete()

                        else -> handleUnknownException(it, emitter)
                    }
                }
            )
        }
    }


    /**
     * Resolves to the chosen banner's id, or 0 when the list is empty or the request fails, so a
     * banner problem never stops startup. Because executeInitSequence treats any id of 0 or less
     * as no banner, such an id gets no delay and no homeSubBannerId.
     */
    fun fetchBanners(): Single<Int> {
        return Single.create { emitter ->
            baseSubscribe(
                advertisementRepository.getSplashBanners(),
                onSuccess = {
                    if (it.isNotEmpty()) {
                        // Pick a random banner
                        it.shuffled().first().apply {
                            // Sets the image for binding, logs the exposure with the id and lowers
                            // the spinner before emitting the id.
                            bannerImageUrl = imageUrl
                            sendSplashBannerEvent(id)
                            finishSplashLoading()
                            emitter.onSuccess(id)
                        }
                    } else {
                        emitter.onSuccess(0)
                    }
                },
                onError = {
                    Logger.e(it)
                    emitter.onSuccess(0)
                }
            )

        }
    }

    /**
     * Runs both clears and holds back any error until both end; if both fail the error is a
     * CompositeException, which ChatDataLoader unwraps to its first exception before picking a
     * dialog.
     */
    private fun fetchChatData(): Completable = Completable.mergeArrayDelayError(
        chatRepository.clearAllChats(),
        chatRepository.clearChatUserData()
    )

    /**
     * The local channel cache is cleared for every user; only a non-empty user then runs the two
     * chat clears, and only those are under the retry policy.
     */
    fun getChatData(userDetail: UserDetail, resumeNext: (Throwable) -> CompletableSource): Completable {
        val source = deleteAllChannelsLocal()
        return if (userDetail != UserDetail.EMPTY)
            source.andThen(fetchChatData().applyRetryPolicy(resumeNext))
        else
            source
    }

    /**
     * Any failure loading the current user becomes UserDetail.EMPTY, which skips agreements and
     * chat reload and leads to the sign-in screen.
     */
    private fun getUser(): Single<UserDetail> {
        return userRepository.getCurrentUser()
            .onErrorReturn {
                UserDetail.EMPTY
            }
    }

    /**
     * Shows the toast, then errors the outer emitter with the same throwable.
     */
    private fun handleUnknownException(throwable: Throwable, emitter: ObservableEmitter<Unit>) {
        toastProvider.showMessageWithOffset(R.string.angel_t)
        emitter.onError(throwable)
    }

    /**
     * A user needing info goes to SignUp with a bundle whose key is the first identity's provider,
     * or "" when there is none, set to true; otherwise Main gets the extras, or
     * DisplayUtils.createBundle() when extras is null.
     */
    private fun handleUserProcess(userDetail: UserDetail, extras: Bundle? = null) =
        when {
            userDetail.needUserInfo -> {
                navigationProvider.navigateTo(
                    NavigationTargets.SignUp,
                    bundleOf(
                        (userDetail.identities.firstOrNull()?.run { provider }
                            ?: "") to true
                    )
                )
            }

            else -> navigationProvider.navigateTo(
                NavigationTargets.Main,
                extras ?: DisplayUtils.createBundle()
            )
        }

    /**
     * The toast and clearData run when the Observable is subscribed; after its value the OneSignal
     * external user id is removed, and WithdrawalCallback completes the outer emitter, so startup
     * ends without navigating.
     */
    private fun handleWithdrawalException(emitter: ObservableEmitter<Unit>) {
        val source =
            Observable.just(Unit)
                .doOnSubscribe {
                    toastProvider.showMessageWithOffset(R.string.completed_membership_withdrawal)
                    clearData()
                }

        baseSubscribe(
            source, onSuccess = {
                OneSignal.removeExternalUserId(WithdrawalCallback(emitter))
            }
        )
    }

    private fun isOptionalUpdateAvailable(): Boolean = isUpdateAvailable("optionalUpdateVersion")

    /**
     * Returns false when the remote key has no value. A negative compareTo means the installed
     * version orders before the remote one; AppVersion's ordering decides the rest.
     */
    private fun isUpdateAvailable(updateType: String): Boolean {
        val latestVersion = remoteConfigProvider.getString(updateType)
            ?: return false
        // Compares the installed app version with the remotely configured one
        return AppVersion("3.9.54").compareTo(AppVersion(latestVersion)) < 0
    }

    /**
     * An empty user goes to the Sign screen, any other to handleUserProcess. doFinally emits Unit
     * and completes the outer emitter on success, error or disposal of the navigation Single.
     */
    private fun navigateToActivity(
        userDetail: UserDetail,
        emitter: ObservableEmitter<Unit>,
        extras: Bundle?
    ): Single<NavigationResult> {
        val source =
            if (userDetail != UserDetail.EMPTY) handleUserProcess(userDetail, extras)
            else navigationProvider.navigateTo(NavigationTargets.Sign)

        return source
            .doFinally {
                emitter.onNext(Unit)
                emitter.onComplete()
            }
    }

    /**
     * Reads the "notice" key as a Notice and shows it only when isActive returns true; the stream
     * waits for the dialog callback. Both branches emit true, so the notice never stops startup.
     */
    private fun openNotice(context: Context): Observable<Boolean> {
        return Observable.create { emitter ->
            val notice = remoteConfigProvider.getObject("notice", Notice::class.java)
            if (notice?.isActive() == true) {
                finishSplashLoading()
                notice.createDialog(context) {
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            } else {
                emitter.onNext(true)
                emitter.onComplete()
            }
        }
    }

    /**
     * Logs an exposure event for the banner id under the splash banner log name.
     */
    private fun sendSplashBannerEvent(id: Int) {
        analyticsManager.analyticsLogs(
            AnalyticsLogTypeNumber.AND_EXPOSURE,
            id,
            AnalyticsLogName.getOrNull(AnalyticsLogName.APP_SPLASH_BANNER, null))
    }

    private fun shouldForceUpdate(): Boolean = isUpdateAvailable("forcedUpdateVersion")

    /**
     * Moves to the main thread before building the dialog. The returned Completable never
     * completes normally: after the retry button it fails with the original throwable.
     */
    fun showRetryDialog(
        throwableSource: Single<Throwable>,
        context: Context
    ): Completable {
        return throwableSource
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable(RetryDialogMapper(context, this))

    }

    /**
     * The result is ignored and the startup chain does not wait for it.
     */
    fun updateGlobalAlarmSetting() {
        baseSubscribe(alarmManager.updatePushStatusFromSystem()) {

        }
    }

    /**
     * A non-empty user has its agreements fetched and re-submitted; an empty user passes through
     * unchanged. The emitted value is the user from the lambda, not the agreement response.
     */
    private class AgreementChecker(
        private val model: SplashViewModel,
        private val user: () -> UserDetail
    ) : Function<UserDetail, SingleSource<out UserDetail>> {
        override fun apply(t: UserDetail): SingleSource<out UserDetail> {
            return if (t != UserDetail.EMPTY)
                model.userRepository.getUserAgreements()
                    .flatMap(AgreementSubmitter(model, user))
            else Single.just(t)
        }
    }

    /**
     * Sends the fetched agreements back through updateUserAgreements, then swaps the response for
     * the stored user.
     */
    private class AgreementSubmitter(
        private val model: SplashViewModel,
        private val user: () -> UserDetail
    ) : Function<List<UserAgreement>, SingleSource<out UserDetail>> {
        override fun apply(t: List<UserAgreement>): SingleSource<out UserDetail> {
            return model.userRepository.updateUserAgreements(t)
                .flatMap(UserRestorer(user))
        }

    }

    /**
     * Builds the chat reload for the emitted user, with the retry dialog as the fallback for
     * errors the policy does not retry.
     */
    private class ChatDataLoader(
        private val model: SplashViewModel,
        private val context: Context
    ) : Function<UserDetail, CompletableSource> {
        override fun apply(t: UserDetail): CompletableSource {
            return model.getChatData(t) { errorRetry(model, context, it) }
        }

        /**
         * Lowers the spinner and, for a CompositeException from the merged clears, keeps only the
         * first exception so the dialog matches a single error type.
         */
        private fun errorRetry(
            model: SplashViewModel,
            context: Context,
            throwable: Throwable
        ): CompletableSource {
            var error = throwable
            model.finishSplashLoading()
            if (error is CompositeException) {
                error = error.exceptions.first()
            }
            return model.showRetryDialog(Single.just(error), context)
        }
    }

    /**
     * Ignores its input; the preceding filter lets only true through.
     */
    private class UpdateCheckMapper(private val model: SplashViewModel, private val context: Context) :
        Function<Boolean, ObservableSource<Boolean>> {
        override fun apply(t: Boolean) = model.checkUpdate(context)
    }

    /**
     * False from the update check throws FinishException, which executeInitSequence turns into
     * completion without navigation.
     */
    private class BannerFetchMapper(private val model: SplashViewModel) :
        Function<Boolean, SingleSource<Int>> {
        override fun apply(t: Boolean): SingleSource<Int> {
            if (!t) throw FinishException()
            return model.fetchBanners()
        }
    }

    /**
     * Picks the message by error type: no internet for unknown host, the server's detail message
     * or the withdrawal text for 401, maintenance for a 500 or socket timeout, a generic wait
     * message otherwise. Every dialog is non-cancelable with a retry button.
     */
    private class RetryDialogMapper(
        private val context: Context,
        private val model: SplashViewModel
    ) : Function<Throwable, Completable> {
        override fun apply(t: Throwable): Completable {
            return when (t) {
                is UnknownHostException -> RxAlertDialogBuilder
                    .create(context)
                    .setCancelable(false)
                    .setMessage(R.string.no_internet)
                    .buildSingle(R.string.retry)

                is ResponseException401 -> RxAlertDialogBuilder
                    .create(context)
                    .setCancelable(false)
                    .setMessage(
                        t.detail?.message
                            ?: model.resourceProvider.getString(R.string.completed_membership_withdrawal)
                    )
                    .buildSingle(R.string.retry)

                is ResponseException500, is SocketTimeoutException -> RxAlertDialogBuilder
                    .create(context)
                    .setCancelable(false)
                    .setMessage(R.string.server_maintenance)
                    .buildSingle(R.string.retry)

                else -> RxAlertDialogBuilder
                    .create(context)
                    .setCancelable(false)
                    .setMessage(R.string.wait_for_retry)
                    .buildSingle(R.string.retry)
            }.flatMapCompletable(ErrorCompletable(t))
        }
    }

    /**
     * Drops the dialog's Boolean and fails with the stored error.
     */
    private class ErrorCompletable(private val error: Throwable) :
        Function<Boolean, CompletableSource> {
        override fun apply(t: Boolean): CompletableSource {
            return Completable.error(error)
        }
    }

    /**
     * Drops the agreement list and emits the user read from the lambda at that moment.
     */
    private class UserRestorer(private val user: () -> UserDetail) :
        Function<List<UserAgreement>, SingleSource<out UserDetail>> {
        override fun apply(t: List<UserAgreement>): SingleSource<out UserDetail> {
            return Single.just(user())
        }

    }

    /**
     * Both callbacks complete the emitter, so a failed unlink still ends startup the same way as a
     * successful one.
     */
    class WithdrawalCallback(private val emitter: ObservableEmitter<Unit>) : OneSignal.OSExternalUserIdUpdateCompletionHandler {
        override fun onSuccess(result: JSONObject?) {
            emitter.onComplete()
        }

        override fun onFailure(error: OneSignal.ExternalIdError?) {
            emitter.onComplete()
        }

    }
}
