package com.caldetix.jasoseol.features

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.database.TransactionRunner
import com.caldetix.jasoseol.core.data.repository.impl.BackendRepositoryTest
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.navigation.rxactivity.ActivityEvent
import com.google.firebase.FirebaseApp
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import nav.result.NavigationResult
import org.junit.Before
import org.robolectric.shadows.ShadowLooper
import repository.di.RepositoryModule

/**
 * A screen's view models on the repositories as the app joins them, against the backend stand-in.
 * Answers arrive on OkHttp's threads and, through the view models' scopes, on the main looper.
 */
abstract class FeatureBackendTest : BackendRepositoryTest() {
    /** Where the screen was asked to go. */
    protected val opened = mutableListOf<Pair<NavigationTargets, Bundle>>()

    /** The screen the view models navigate through; it records each target and stays there. */
    protected val screen = object : NavigationController {
        override val activityResults: Observable<ActivityEvent<Activity>> get() = Observable.never()
        override val parentFragmentManager2: FragmentManager get() = error("no fragments")
        override val childFragmentManager2: FragmentManager get() = error("no fragments")
        override fun canNavigate() = true
        override fun navigateTo(navigationTarget: NavigationTargets, args: Bundle, flags: Int, requireResult: Boolean): Single<NavigationResult> {
            opened += navigationTarget to args
            return Single.never()
        }
        override fun finishActivity(withResult: Boolean, intentAction: ((Intent) -> Unit)?) {}
        override fun handleLink(link: Uri) = false
    }

    /** As the application does at start: the user repository reports to Crashlytics. */
    @Before fun startFirebase() {
        FirebaseApp.initializeApp(context)
    }

    protected fun signUp(email: String) = RepositoryModule.provideSignRepository(api, pref).signUpWithEmail(email, "secret-pass").blockingGet()

    protected fun signIn(email: String, password: String) = RepositoryModule.provideSignRepository(api, pref).loginWithEmail(email, password).blockingGet()

    protected fun userRepository() = RepositoryModule.provideUserRepository(api, object : TransactionRunner {}, pref)

    /** Waits up to five seconds, running the main looper, until [condition] holds. */
    protected fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }
}
