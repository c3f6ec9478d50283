/*
 * Initializes the app process: onCreate runs Firebase, Hilt injection, RxJava's global error
 * handler, logging, crash reporting, Realm, the chat socket and the third-party SDKs in a fixed
 * order. It then waits until the app is in the foreground before subscribing to user changes. Each
 * login, logout or account deletion is pushed to analytics, Airbridge and OneSignal, and OneSignal
 * calls go through a single-consumer queue so they finish one at a time. One CompositeDisposable
 * holds the long-lived subscriptions until onTerminate. A stored version number decides whether
 * preferences are reset at launch.
 */
package com.caldetix.jasoseol

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import api.ChatRepository
import api.UserService
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeLogLevel
import co.ab180.airbridge.AirbridgeOptionBuilder
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.ActivityLifecycleTracker
import com.caldetix.jasoseol.core.constant.AppStatus
import com.caldetix.jasoseol.core.model.model.UserEvent
import com.caldetix.jasoseol.core.navigation.rxactivity.RxActivityResult
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.features.main.ObleRiaHelper
import com.caldetix.jasoseol.newer.utils.QnaUpdater
import com.caldetix.jasoseol.newer.utils.provider.ChatConnectionManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.kakao.sdk.common.KakaoSdk
import com.navercorp.nid.NaverIdLoginSDK
import com.onesignal.OneSignal
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp
import app.crash.CrashHandler
import app.di.component.AppComponent
import io.realm.Realm
import io.realm.RealmConfiguration
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.IOException
import java.net.SocketException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import logging.Logger
import org.json.JSONObject
import preference.PreferenceStore
import settings.AppSettings

/**
 * 어플리케이션 초기화하는 곳.
 */
@HiltAndroidApp(Application::class)
class CaldetixApplication : Hilt_CaldetixApplication(), HasAndroidInjector {
    /**
     * Returned by androidInjector(), so classes that use dagger-android injection still get their
     * injector alongside Hilt.
     */
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Given the user id on login, cleared on deletion, and destroyed in onTerminate.
     */
    @Inject lateinit var analyticsManager: AnalyticsManager

    /**
     * Holds the stored app version that checkAppUpdate compares and resets on an update.
     */
    @Inject lateinit var pref: PreferenceStore

    @Inject lateinit var appSettings: AppSettings

    /**
     * Supplies the user-change stream that observeUserChange subscribes to once the app is in the
     * foreground.
     */
    @Inject lateinit var userRepository: UserService

    /**
     * Read only in onTerminate, to list the chat channel ids to release.
     */
    @Inject lateinit var chatRepository: ChatRepository

    /**
     * Disposed in onTerminate to stop answer-saving scheduling.
     */
    @Inject lateinit var resumeSavingDelegator: QnaUpdater

    /**
     * Receives Logger's messages through the listener set in initLogger.
     */
    @Inject lateinit var toastProvider: ToastPresenter

    // One Signal 작업용
    private var oneSignalJob: Job? = null

    /**
     * Built on first access, which is the doOnSubscribe reset in observeUserChange. Building it
     * starts its consumer coroutine, so the consumer does not run before the app has reached the
     * foreground.
     */
    private val oneSignalQueue: OneSignalQueue by lazy { OneSignalQueue() }

    // region [ 컴포넌트 ]
    val activityLifecycleTracker = ActivityLifecycleTracker()

    /**
     * Runs before subscribeToForeground in onCreate, so Airbridge is set up before
     * setAirbridgeUser sets or clears the user.
     */
    private fun initAirbridge() {
        Airbridge.initializeSDK(
            this,
            AirbridgeOptionBuilder(
                getString(R.string.ab180_app_name),
                "YOUR_AIRBRIDGE_APP_TOKEN",
            ).setLogLevel(AirbridgeLogLevel.DEBUG).build(),
        )
    }

    /**
     * Turns Crashlytics reporting on at runtime, whatever the manifest default is.
     */
    private fun initCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    // An uncaught exception shows the error screen over the activity the user sees.
    private fun initCrashHandler() {
        // Becomes the fallback handler for every thread without its own. The activity provider is
        // read at crash time, so the error screen goes over whichever activity the tracker last
        // saw.
        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler().apply { setActivityProvider { activityLifecycleTracker.currentActivity } },
        )
    }

    private fun initKakao() {
        KakaoSdk.init(this, "YOUR_KAKAO_APP_KEY")
    }

    private fun initLogger() {
        // Runs before the SDK init steps below, so Logger's toast listener and its Crashlytics
        // recorder are already in place if those steps log. Output stays switched off by
        // setLoggingEnabled(false).
        Logger.setLogListener { toastProvider.showMessage(message = it) }
        Logger.setLoggingEnabled(false)
        Logger.setRecorder(FirebaseCrashlytics.getInstance()::recordException)
    }

    private fun initNaverLogin() {
        NaverIdLoginSDK.initialize(
            this,
            "YOUR_NAVER_CLIENT_ID",
            "YOUR_NAVER_CLIENT_SECRET",
            getString(R.string.app_name),
        )
    }

    private fun initObleRia() {
        ObleRiaHelper.initializeSdk(this)
    }

    private fun initOneSignal() {
        // The first level applies to logcat output and the second to on-screen alerts, so alerts
        // stay off.
        OneSignal.setLogLevel(
            OneSignal.LOG_LEVEL.DEBUG,
            OneSignal.LOG_LEVEL.NONE,
        )

        // The context is given before the app id. The queue's setExternalUserId and sendTags calls
        // come later, after the foreground wait.
        OneSignal.initWithContext(this)

        // A placeholder app id, in the UUID form the SDK takes (it stops its init on any other).
        OneSignal.setAppId("00000000-0000-4000-8000-000000000000")
    }

    private fun initDataProvider() {
        // Opens the chat socket with the host, port and TLS flag taken from resources, so each
        // build flavour can point elsewhere.
        ChatConnectionManager.connect(
            getString(R.string.pusher_host),
            resources.getInteger(R.integer.pusher_ws_port),
            resources.getBoolean(R.bool.pusher_use_tls),
        )
    }

    private fun initRealm() {
        Realm.init(this)

        // With deleteRealmIfMigrationNeeded, a schema change wipes the local database instead of
        // migrating it, so cached data is lost on such updates.
        val config = RealmConfiguration
            .Builder()
            .deleteRealmIfMigrationNeeded()
            .schemaVersion(38005355L)
            .build()

        Realm.setDefaultConfiguration(config)

        Realm.getDefaultInstance()
    }

    private fun initPlaceholder() {
    }
    // endregion

    // region [ 사용자 ]
    /**
     * 사용자 변화를 검사하는 부분입니다.
     */
    private fun observeUserChange() {
        // For a logged-in user, the pending instance-id lookup is cancelled so it cannot enqueue
        // an anonymous registration after the login. If that registration was already queued, it
        // is handled first, so the login task still wins. Without a user, the Firebase app
        // instance id is fetched on IO and queued with tag "0". A null id queues nothing, and a
        // failed fetch is only logged.
        fun setOneSignalUser(
            userId: String?,
            queue: OneSignalQueue,
        ) {
            // 로그인 사용자는 "1", 앱 인스턴스 ID로 등록하는 경우는 "0" 태그 값을 사용
            if (userId != null) {
                oneSignalJob?.cancel()
                queue.enqueueLogin(userId, "1")
            } else {
                val lifecycleScope = ProcessLifecycleOwner.get().lifecycleScope
                val exceptionHandler = CoroutineExceptionHandler { _, e -> Logger.logError(e) }
                oneSignalJob =
                    lifecycleScope
                        .launch(Dispatchers.IO + exceptionHandler) {
                            FirebaseAnalytics
                                .getInstance(this@CaldetixApplication)
                                .appInstanceId
                                .await()
                                ?.let {
                                    queue.enqueueLogin(it, "0")
                                }
                        }
            }
        }

        // When logged out, the Airbridge user is cleared. When logged in, the id is set only if it
        // is non-null. SDK exceptions are logged, not thrown.
        fun setAirbridgeUser(
            isLoggedIn: Boolean,
            userId: String? = null,
        ) {
            try {
                if (!isLoggedIn) {
                    Airbridge.clearUser()
                    return
                }

                userId?.let {
                    Airbridge.setUserID(userId)
                }
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }

        // doOnSubscribe resets OneSignal and Airbridge to anonymous before any event comes. An
        // error from the stream is logged and ends the subscription, so no later user changes are
        // seen. The disposable is released in onTerminate.
        userRepository
            .observeUserChange()
            .doOnSubscribe { // 구독 시작 시 사용자 정보 초기화
                setOneSignalUser(userId = null, queue = oneSignalQueue)
                setAirbridgeUser(isLoggedIn = false)
            }.subscribe(
                { (user, type) ->
                    when (type) {
                        // Account deletion clears the analytics id, registers the device
                        // anonymously again, clears Airbridge and resets Mixpanel.
                        UserEvent.Deleted -> { // 회원 탈퇴
                            analyticsManager.setUserId(null)

                            setOneSignalUser(userId = null, queue = oneSignalQueue)
                            setAirbridgeUser(isLoggedIn = false)
                            analyticsManager.resetMixpanel()
                        }

                        UserEvent.UserReplaced -> { // 로그인
                            // The numeric id is turned into text once, so user id 42 reaches
                            // analytics, OneSignal, Airbridge and Mixpanel as "42".
                            val userId = user.id.toString()

                            analyticsManager.setUserId(userId)

                            setOneSignalUser(userId = userId, queue = oneSignalQueue)
                            setAirbridgeUser(isLoggedIn = true, userId = userId)
                            analyticsManager.setMixpanel(userId)
                        }

                        is UserEvent.FieldChanged -> {
                        }

                        UserEvent.None -> {
                        }
                    }
                },
                { throwable -> Logger.logError(throwable) },
            ).addTo(disposables)
    }
    // endregion

    // region [ 서비스 ]

    val appComponent: AppComponent by lazy { EntryPoints.get(this, AppComponent::class.java) }
    // endregion

    // region [ Rx Helper ]

    private fun subscribeToForeground() {
        // Emits at most once, so observeUserChange is subscribed a single time no matter how often
        // the app returns to the foreground.
        Single
            .create<Unit> { emitter ->
                val appStatus = ActivityLifecycleTracker.appStatus.get()
                // The property callback fires only on changes, so an app that is already in the
                // foreground must succeed here or it would wait forever.
                if (appStatus == AppStatus.FOREGROUND) {
                    emitter.onSuccess(Unit)
                    return@create
                }

                val callback =
                    object : Observable.OnPropertyChangedCallback() {
                        override fun onPropertyChanged(
                            sender: Observable?,
                            propertyId: Int,
                        ) {
                            // Reads the new status from the sender itself. Other statuses and
                            // other sender types are ignored.
                            if ((sender as? ObservableField<*>)?.get() as AppStatus? == AppStatus.FOREGROUND) {
                                emitter.onSuccess(Unit)
                            }
                        }
                    }

                ActivityLifecycleTracker.appStatus.addOnPropertyChangedCallback(callback)

                // Single.create runs this on dispose and also after onSuccess, so the callback is
                // removed once the foreground has been seen.
                emitter.setCancellable {
                    ActivityLifecycleTracker.appStatus.removeOnPropertyChangedCallback(callback)
                }
            }
            .subscribe(
                {
                    // 앱이 포그라운드 상태가 된 후 사용자 변경사항 관찰
                    observeUserChange()
                },
                Logger::logError,
            ).addTo(disposables)
    }
    // endregion
    private val disposables = CompositeDisposable()

    /**
     * instance is set in the constructor's init block, so getInstance() works from construction
     * onward. Before that, the lateinit access throws.
     */
    companion object {
        private lateinit var instance: CaldetixApplication

        fun getInstance() = instance
    }

    init {
        instance = this
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate() {
        // FirebaseInitProvider does this before onCreate where content providers start (not under
        // Robolectric); the injected repositories need the default FirebaseApp. A no-op once it exists.
        FirebaseApp.initializeApp(this)
        // Hilt injects the @Inject fields in super.onCreate(), so every step below may use them,
        // but FirebaseApp has to exist before this call.
        super.onCreate()

        // 최상위 Activity 여부 추적 모드
        activityLifecycleTracker.register(this)

        // Installed before any subscription is made, so errors that cannot be delivered during
        // startup already go through this handler.
        setupRxErrorHandler()

        // Hooks the Rx activity-result helper to the same tracker that follows activities.
        registerActivityResult()

        initLogger()

        initPlaceholder()
        initCrashlytics()
        initCrashHandler()
        initRealm()
        initDataProvider()
        initKakao()
        initNaverLogin()
        initOneSignal()
        initAirbridge()
        initObleRia()

        // Comes after all SDK init steps, because user handling calls OneSignal, Airbridge and
        // analytics.
        subscribeToForeground()

        // Preferences are reset only when the stored version is older than the current constant.
        checkAppUpdate {
            pref.reset()
        }
    }

    // 앱이 새롭게 설치되거나 업데이트 된 경우 확인하고 전달
    private fun checkAppUpdate(onAppUpdated: () -> Unit) {
        // PreferenceKeys resolves the app-version key to the name it is stored under.
        val keyName = PreferenceKeys[PreferenceKeys.APP_VERSION]

        // A fresh install has no entry, so the default 0 is read and the first launch counts as an
        // update.
        val oldVersion = pref.getValue(keyName, 0)
        val newVersion = 38005355

        // Example: a stored 0 is lower than the constant, so the constant is written and the
        // callback runs. On the next launch with the same constant, the values are equal and
        // nothing happens.
        if (newVersion > oldVersion) {
            pref.putValue(keyName, newVersion)
            onAppUpdated.invoke()
        }
    }

    private fun registerActivityResult() {
        RxActivityResult.register(activityLifecycleTracker)
    }

    /**
     * Undeliverable errors are unwrapped to their cause. Network and interruption errors are
     * dropped, and likely programming errors go to the thread's uncaught handler. Composite errors
     * are logged one by one, and anything else is logged.
     */
    private fun setupRxErrorHandler() {
        // RxJava Exception Handler
        RxJavaPlugins.setErrorHandler { e ->
            val throwable =
                when (e) {
                    is UndeliverableException -> {
                        // The cause may be null, and that case falls to the empty null branch
                        // below.
                        e.cause
                    }

                    else -> {
                        e
                    }
                }

            when (throwable) {
                is SocketException, is IOException, is InterruptedException -> {
                    // fine, irrelevant network problem or API that throws on cancellation
                }

                is NullPointerException, is IllegalArgumentException, is IllegalStateException -> {
                    // that's likely a bug in the application
                    Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), throwable)
                }

                is CompositeException -> {
                    // Each wrapped exception is logged on its own, so Crashlytics keeps their
                    // separate stack traces.
                    throwable.exceptions.forEach {
                        Logger.logError(it)
                    }
                }

                null -> { // nothing to do
                }

                else -> {
                    // that's a bug in RxJava or in a custom operator
                    Logger.logError(throwable)
                }
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Drops Glide's in-memory image cache. Images on disk stay.
        Glide.get(this).clearMemory()
    }

    override fun onTerminate() {
        // Channel들에 대한 구독 해제
        val updatedChannels: List<Int> = chatRepository.getChannelsRealmResults().map { chatSummary -> chatSummary.id }
        ChatConnectionManager.releaseChannels(updatedChannels)

        analyticsManager.onDestroy()

        // 답변 저장 스케줄링 해제
        resumeSavingDelegator.dispose()

        // Disposes the user subscription and the foreground wait, which also removes the status
        // callback.
        disposables.dispose()

        super.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Glide trims its caches in proportion to the level the system reports.
        Glide.get(this).trimMemory(level)
    }

    /**
     * Runs OneSignal registrations strictly in order: a task starts only after the previous one
     * has finished both calls or failed. This keeps a login and an anonymous registration from
     * mixing.
     */
    private class OneSignalQueue {
        /**
         * value is the tag key and value, such as "login" to "1".
         */
        private data class Task(val userId: String, val value: Pair<String, String>)

        // 비동기 채널 초기화
        private val channel: Channel<Task> by lazy { Channel(Channel.UNLIMITED) }

        /**
         * 소비자를 생성해서 비동기처리하는 부분입니다.
         */
        init {
            // The consumer runs in the process lifecycleScope, which uses the main dispatcher, for
            // as long as the process lives. A failure is logged and stops the consumer.
            ProcessLifecycleOwner
                .get()
                .lifecycleScope
                .launch(
                    CoroutineExceptionHandler { _, exception -> Logger.logError(exception) },
                ) {
                    // 비동기적으로 아이템 하나씩 처리
                    for (item in channel) {
                        val userId = item.userId
                        val loginPair = item.value
                        // One flag per task, so at most one of the several SDK callbacks resumes
                        // the suspended consumer.
                        val resumed = AtomicBoolean(false)

                        // Suspends the loop until a OneSignal callback fires, and that callback
                        // decides when the next task can start.
                        suspendCancellableCoroutine<Unit> { cont ->
                            // 로그인부터 시작하는 작업입니다.
                            OneSignal.setExternalUserId(
                                userId,
                                object : OneSignal.OSExternalUserIdUpdateCompletionHandler {
                                    // The tags are sent only after the external id is set. With
                                    // tag "1", the JSON sent is {"login":"1"}.
                                    override fun onSuccess(response: JSONObject?) {
                                        // 서버로 로그인 정보를 보내는 작업입니다.
                                        OneSignal.sendTags(
                                            JSONObject(mapOf(loginPair)),
                                            object : OneSignal.ChangeTagsUpdateHandler {
                                                override fun onSuccess(response: JSONObject?) {
                                                    cont.resumeOnce(Unit, resumed)
                                                }

                                                // A tag failure still resumes the consumer, so one
                                                // bad task does not block the queue.
                                                override fun onFailure(error: OneSignal.SendTagsError?) {
                                                    cont.resumeOnce(Unit, resumed)
                                                }
                                            },
                                        )
                                    }

                                    // If setting the external id fails, sending the tags is
                                    // skipped and the queue moves on.
                                    override fun onFailure(error: OneSignal.ExternalIdError?) {
                                        cont.resumeOnce(Unit, resumed)
                                    }
                                },
                            )
                        }
                    }
                }
        }

        fun enqueueLogin(
            userId: String,
            tag: String,
        ) {
            // The channel is unlimited and never closed here, so trySend does not fail for lack of
            // room.
            channel.trySend(Task(userId, "login" to tag))
        }

        // 공통 유틸
        fun <T> CancellableContinuation<in T>.resumeOnce(
            value: T,
            resumed: AtomicBoolean,
        ) {
            // The first caller flips the flag and any later ones return here. A continuation that
            // was already cancelled is not resumed, and an exception from resuming is logged.
            if (!resumed.compareAndSet(false, true)) return
            try {
                if (this.isActive) this.resume(value)
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }
}
