package com.caldetix.jasoseol.features.resume

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentManager
import app.database.TransactionRunner
import app.savedstate2.BundleStateSaver
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.core.data.repository.impl.ResumeRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.SignRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.UserRepositoryImpl
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.navigation.rxactivity.ActivityEvent
import com.caldetix.jasoseol.core.network.ApiProviderImpl
import com.caldetix.jasoseol.core.network.RetrofitFactory
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import nav.result.NavigationResult
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.ContextResourceProvider
import server.BackendServer

/**
 * The resume screens' view models with the app's own repositories against the backend stand-in,
 * signed in as a new user; results come back on the main looper, which the tests run.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ResumeBackendTest {
    protected val app: CaldetixApplication = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    protected val pref = app.userService.getCoreProvider()
    protected val toast = app.userService.getStoreProvider()
    protected val analytics = app.userService.getAnalyticsManager()
    protected val resources = ContextResourceProvider(app)
    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .create()
    protected val api = ApiProviderImpl(RetrofitFactory.create(gson, server.baseUrl, pref), resources, gson)
    protected val resumes = ResumeRepositoryImpl(api)
    protected val users by lazy { UserRepositoryImpl(api, object : TransactionRunner {}, pref) }

    protected val navigator = RecordingNavigator()

    /** Records the screens asked for; each is reported as reached. */
    class RecordingNavigator : NavigationController {
        val targets = mutableListOf<Pair<NavigationTargets, Bundle>>()
        override val activityResults: Observable<ActivityEvent<Activity>> = Observable.empty()
        override val parentFragmentManager2: FragmentManager get() = throw UnsupportedOperationException()
        override val childFragmentManager2: FragmentManager get() = throw UnsupportedOperationException()
        override fun canNavigate() = true
        override fun navigateTo(navigationTarget: NavigationTargets, args: Bundle, flags: Int, requireResult: Boolean): Single<NavigationResult> {
            targets += navigationTarget to args
            return Single.just(NavigationResult(true, Intent()))
        }
        override fun finishActivity(withResult: Boolean, intentAction: ((Intent) -> Unit)?) = Unit
        override fun handleLink(link: Uri) = false
    }

    @Before fun signIn() {
        SignRepositoryImpl(api, pref).signUpWithEmail("writer${System.nanoTime()}@example.com", "secret-pass").await()
    }

    /** The result of a call, which (as in the app) comes back on the main looper. */
    protected fun <T : Any> Single<T>.await(): T {
        var result: T? = null
        var error: Throwable? = null
        subscribe({ result = it }, { error = it })
        awaitMain { result != null || error != null }
        error?.let { throw it }
        return result!!
    }

    /** The screen's state holder as the screen leaves it: its keys declared, then restored from the extras. */
    protected fun stateWith(vararg values: Pair<String, Any>) = BundleStateSaver().apply {
        values.forEach { (key, _) -> bundle<Any?>(key, null) }
        restoreState(androidx.core.os.bundleOf(*values))
    }

    /** Runs the main looper until [done] holds (coroutines may hop through Dispatchers.IO). */
    protected fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < until) { "condition not reached" }
            Thread.sleep(10)
        }
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun startServer() {
            server = BackendServer.start(0)
        }

        @AfterClass @JvmStatic fun stopServer() {
            server.stop()
        }
    }
}
