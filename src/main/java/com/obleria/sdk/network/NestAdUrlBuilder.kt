/*
 * Builds the ad recommendation request URL: the ad server base, then the api/v2/recommend path,
 * then query parameters drawn from the placement, the ad request and the device and user fields.
 * Uri.Builder percent-encodes each value. The secure field first receives the request's audience
 * parameters and is then encrypted with aesEncode. Custom targeting is sent as JSON only when it
 * is present and non-empty.
 */
package com.obleria.sdk.network

import android.net.Uri

import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.model.ObleRiaUserField
import com.obleria.sdk.utils.adServerUrl
import com.obleria.sdk.utils.aesEncode
import com.obleria.sdk.utils.getJson

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

internal class NestAdUrlBuilder : UrlBuilder {
    /**
     * Parameters are appended in a fixed order, and screen is always MOBILE. Creative spec codes
     * are joined with commas before encoding, so ["a", "b"] becomes a,b. Setting
     * audienceParameters changes the secure object held by the passed ObleRiaUserField, so that
     * object keeps this request's values afterwards.
     */
    override fun buildRequestUrl(
        placementCode: String,
        creativeSpecCodes: List<String>?,
        adRequest: ObleRiaAdRequest,
        adCount: Int,
        nestAdUserField: ObleRiaUserField
    ): String =
        Uri.parse(adServerUrl(nestAdUserField.baseContext) + requestPath).buildUpon()
            .appendQueryParameter(queryPlacementCode, placementCode)
            .appendQueryParameter(queryCreativeSpecCodes, creativeSpecCodes?.joinToString(","))
            .appendQueryParameter(queryAdCount, adCount.toString())
            .appendQueryParameter(queryAppVersion, nestAdUserField.appVersion)
            .appendQueryParameter(querySdkVersion, nestAdUserField.sdkVersion)
            .appendQueryParameter(queryCountry, adRequest.country)
            .appendQueryParameter(queryLanguage, adRequest.language)
            .appendQueryParameter(queryScreen, "MOBILE")
            .appendQueryParameter(queryDeviceOrientation, nestAdUserField.deviceOrientation.value)
            .appendQueryParameter(queryDeviceBrand, nestAdUserField.deviceBrand)
            .appendQueryParameter(queryDeviceModel, nestAdUserField.deviceModel)
            .appendQueryParameter(queryScreenHeight, nestAdUserField.screenHeight.toString())
            .appendQueryParameter(queryScreenWidth, nestAdUserField.screenWidth.toString())
            .appendQueryParameter(queryCarrier, nestAdUserField.carrier)
            .appendQueryParameter(queryNetwork, nestAdUserField.network)
            .appendQueryParameter(queryOs, nestAdUserField.os)
            .appendQueryParameter(queryLat, nestAdUserField.lat.toString())
            .appendQueryParameter(
                querySecure,
                nestAdUserField.secure.apply { audienceParameters = adRequest.audienceParameters }
                    .aesEncode()
            ).apply {
                // apply keeps the builder in the chain while the optional parameter is added, and
                // inside run, this is the targeting map.
                adRequest.customTargeting?.run {
                    // A null map is skipped by ?.run, and an empty map adds no parameter rather
                    // than {}.
                    if (isNotEmpty()) {
                        // The map is sent as a flat JSON object of string keys and values, encoded
                        // by the Json instance from getJson().
                        appendQueryParameter(
                            queryCustomTargeting,
                            getJson().encodeToString(
                                MapSerializer(
                                    String.serializer(),
                                    String.serializer()
                                ), this
                            )
                        )
                    }
                }
            }
            .build()
            .toString()

    companion object {
        // The ad server's base URL is a setting (R.string.obleria_ad_server_url).
        private const val baseApi = "api"
        private const val apiVersion = "v2"
        // This resolves to api/v2/recommend and is appended to the base URL with no separator, so
        // that base must end with a slash.
        private const val requestPath = "$baseApi/$apiVersion/recommend"

        // These names are the keys the server reads, so renaming one changes the request.
        private const val queryPlacementCode = "placement-code"
        private const val queryCreativeSpecCodes = "creative-spec-codes"
        private const val queryAdCount = "ad-count"
        private const val queryAppVersion = "app-version"
        private const val querySdkVersion = "sdk-version"
        private const val queryCountry = "country"
        private const val queryLanguage = "language"
        private const val queryScreen = "screen"
        private const val queryDeviceOrientation = "device-orientation"
        private const val queryDeviceBrand = "device-brand"
        private const val queryDeviceModel = "device-model"
        private const val queryScreenHeight = "screen-height"
        private const val queryScreenWidth = "screen-width"
        private const val queryCarrier = "carrier"
        private const val queryNetwork = "network"
        private const val queryOs = "os"
        private const val queryLat = "lat"
        private const val querySecure = "secure"
        private const val queryCustomTargeting = "custom-targeting"
    }
}
