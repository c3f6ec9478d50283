package com.caldetix.jasoseol.features.main.chat

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.database.TransactionRunner
import com.caldetix.jasoseol.core.data.repository.impl.ChatRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.SignRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.UserRepositoryImpl
import com.caldetix.jasoseol.core.network.ApiProviderImpl
import com.caldetix.jasoseol.core.network.RetrofitFactory
import com.caldetix.jasoseol.core.pref.SharedPreferenceManagerImpl
import com.google.firebase.FirebaseApp
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.ContextResourceProvider
import server.BackendServer

/**
 * The chat repositories as the app joins them (preference store, Retrofit with its header
 * interceptor, ApiProviderImpl, Realm) against the backend stand-in and its Pusher stand-in, one
 * server per test, with Rx work run on the calling thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class ChatBackendTest {
    protected val context: Application = ApplicationProvider.getApplicationContext()
    protected lateinit var server: BackendServer
    protected val pref = SharedPreferenceManagerImpl(context)
    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .create()
    protected val api by lazy { ApiProviderImpl(RetrofitFactory.create(gson, server.baseUrl, pref), ContextResourceProvider(context), gson) }
    protected val chat by lazy {
        ChatRepositoryImpl(api, pref, UserRepositoryImpl(api, object : TransactionRunner {}, pref))
    }

    @Before fun startServerAndRealm() {
        server = BackendServer.start(0, 0)
        // The user repository reaches Crashlytics, which needs the default app, as the Application starts it.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After fun stopServer() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.stop()
    }

    /** Signs a new account up; its token then signs the repositories' calls. */
    protected fun signUp(email: String) {
        SignRepositoryImpl(api, pref).signUpWithEmail(email, "secret-pass").blockingGet()
    }
}
