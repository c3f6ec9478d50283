/*
 * Base class that wires the repositories under test to a local BackendServer. One server serves
 * each test class: it starts before the first test and stops after the last. Each test instance
 * gets its own preference store and ApiProviderImpl built on that server. Subclasses use context,
 * pref and api. The before and after hooks swap the Rx io and main schedulers for trampoline, so
 * blockingGet sees results on the test thread. They then reset the schedulers so later classes get
 * the defaults.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.core.network.ApiProviderImpl
import com.caldetix.jasoseol.core.network.RetrofitFactory
import com.caldetix.jasoseol.core.pref.SharedPreferenceManagerImpl
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.ContextResourceProvider
import server.BackendServer

/**
 * Repositories as the app joins them (preference store, Retrofit with its header interceptor,
 * ApiProviderImpl) against the backend stand-in, with Rx work run on the calling thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class BackendRepositoryTest {
    protected val context: Application = ApplicationProvider.getApplicationContext()
    protected val pref = SharedPreferenceManagerImpl(context)
    /**
     * Snake-case field names and a date format without a zone. The same Gson goes to Retrofit and
     * to ApiProviderImpl, so both parse dates alike.
     */
    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        .create()
    protected val api = ApiProviderImpl(RetrofitFactory.create(gson, server.baseUrl, pref), ContextResourceProvider(context), gson)

    @Before fun runRxOnTheCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After fun resetRx() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    companion object {
        /**
         * Shared by every test in the class; lateinit because startServer sets it, not
         * construction.
         */
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic fun startServer() {
            server = BackendServer.start(0)
        }

        @AfterClass @JvmStatic fun stopServer() {
            server.stop()
        }
    }
}
