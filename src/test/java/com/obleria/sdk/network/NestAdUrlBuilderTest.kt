/*
 * Builds ad request URLs with the SDK pointed, through a wrapped context, at a shared local
 * server. It parses them back as Uri to check the path and the query parameters.
 */
package com.obleria.sdk.network

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.obleria.sdk.AdServerStandIn
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.ads.ObleRiaAdRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ad request URL: the ad server setting plus the recommend path, the request's parameters,
 * custom targeting as one JSON parameter only when there is some, the user's ids only inside the
 * encrypted secure parameter.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NestAdUrlBuilderTest {
    private val context = AdServerStandIn.context(ApplicationProvider.getApplicationContext())

    private fun build(request: ObleRiaAdRequest): Uri {
        // Initializes the SDK with the wrapped context before each build, so obleRiaUserField is
        // set when it is passed in.
        ObleRia.initialize(context)
        // Placement "home", spec codes 1 and 2, and an ad count of 3 feed the parameters asserted
        // below.
        return Uri.parse(NestAdUrlBuilder().buildRequestUrl("home", listOf("1", "2"), request, 3, ObleRia.obleRiaUserField))
    }

    @Test
    fun requestUrlCarriesTheRequestAndTargeting() {
        val targeted = build(
            ObleRiaAdRequest.Builder().setPublisherProvidedId("user-77").setCountry("KOR")
                .addCustomTargeting("tab", "home").addCustomTargeting("tags", listOf("it", "design"))
                .addAudienceParameters("age", 30).build()
        )
        // clearQuery strips every parameter, leaving only the base URL and path to compare.
        assertEquals(AdServerStandIn.server.baseUrl + "api/v2/recommend", targeted.buildUpon().clearQuery().build().toString())
        assertEquals("home", targeted.getQueryParameter("placement-code"))
        assertEquals("1,2", targeted.getQueryParameter("creative-spec-codes"))
        assertEquals("3", targeted.getQueryParameter("ad-count"))
        assertEquals("KOR", targeted.getQueryParameter("country"))
        // A list value is joined with commas inside the JSON, here "it,design".
        assertEquals("""{"tab":"home","tags":"it,design"}""", targeted.getQueryParameter("custom-targeting"))
        assertFalse(targeted.toString().contains("user-77"))

        // A request without targeting has no custom-targeting parameter at all, rather than an
        // empty JSON one.
        assertNull(build(ObleRiaAdRequest.Builder().build()).getQueryParameter("custom-targeting"))
    }
}
