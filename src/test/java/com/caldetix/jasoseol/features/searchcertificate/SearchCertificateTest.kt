package com.caldetix.jasoseol.features.searchcertificate

import com.caldetix.jasoseol.core.android.replaceAllObservable
import com.caldetix.jasoseol.features.FeatureBackendTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The certificate search: its view model loads the list from the server and its adapter narrows
 * it by the typed name, ignoring case and surrounding spaces.
 */
class SearchCertificateTest : FeatureBackendTest() {
    @Test fun certificatesLoadAndTheTypedNameNarrowsThem() {
        signUp("cert.user@example.com")
        val viewModel = SearchCertificateViewModel(userRepository())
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
