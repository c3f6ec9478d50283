package com.caldetix.jasoseol.features.searchcertificate

import app.database.TransactionRunner
import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.core.data.repository.impl.BackendRepositoryTest
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import repository.di.RepositoryModule

/**
 * The certificate search: its view model loads the list from the backend stand-in and its adapter
 * narrows it by the typed name, ignoring case and surrounding spaces.
 */
class SearchCertificateTest : BackendRepositoryTest() {
    /** Answers arrive on OkHttp's and the filter's threads and land on the main looper. */
    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test fun certificatesLoadAndTheTypedNameNarrowsThem() {
        FirebaseApp.initializeApp(context)
        RepositoryModule.provideSettingsRepository(api, pref).signUpWithEmail("cert.user@example.com", "secret-pass").blockingGet()
        val viewModel = SearchCertificateViewModel(RepositoryModule.provideUserRepository(api, object : TransactionRunner {}, pref))
        val adapter = SearchCertificateListAdapter(onItemClick = {})

        awaitTrue { viewModel.certificateFlow.value.isNotEmpty() }
        adapter.data.replaceAllObservable(viewModel.certificateFlow.value)
        assertEquals(2, adapter.itemCount)

        adapter.filter.filter("  spreadSHEET ")
        awaitTrue { adapter.itemCount == 1 }

        adapter.filter.filter("")
        awaitTrue { adapter.itemCount == 2 }
    }
}
