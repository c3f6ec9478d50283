/*
 * Carries one ad request: targeting values (gender, age, country, language, publisher id, custom
 * targeting, audience parameters) plus an HTTP timeout. The no-arg constructor sets defaults and
 * reads country and language from ObleRia when it is initialized. The Builder gathers values and
 * calls the full constructor, which runs those defaults first and then replaces every field. SDK
 * code reads gender through genderToDelivery. The companion object holds the error codes and the
 * gender constants.
 */
package com.obleria.sdk.ads

import com.obleria.sdk.enums.Gender
import com.obleria.sdk.utils.CountryCodeConverter

class ObleRiaAdRequest() {

    /**
     * Defaults are gender 0 (unknown) and age -1. All setters are private, so values change only
     * through the constructors.
     */
    var gender: Int? = NEST_ADS_GENDER_UNKNOWN
        private set
    var age: Int? = -1
        private set
    var country: String? = null
        private set
    var language: String? = null
        private set
    var httpTimeoutMillis: Int? = null
        private set

    var publisherProvidedId: String? = null
        private set

    var customTargeting: Map<String, String>? = null
        private set

    var audienceParameters: Map<String, Array<out Any>>? = null
        private set

    init {
        // Uses "UNKNOWN" when ObleRia is not initialized, instead of reading the user fields.
        country =
            if (ObleRia.isInitialized()) CountryCodeConverter.convertToThreeLetterCode(ObleRia.obleRiaUserField.country) else "UNKNOWN"
        language = if (ObleRia.isInitialized()) ObleRia.obleRiaUserField.language else "UNKNOWN"
        httpTimeoutMillis = 1000
    }

    /**
     * Delegates to the no-arg constructor first, so the init block still reads ObleRia. It then
     * overwrites every field, including country and language, even when the given value is null.
     */
    constructor(
        gender: Int?,
        publisherProvidedId: String?,
        age: Int?,
        country: String?,
        language: String?,
        httpTimeoutMillis: Int?,
        customTargeting: Map<String, String>,
        audienceParameters: Map<String, Array<out Any>>
    ) : this() {
        this.gender = gender
        this.publisherProvidedId = publisherProvidedId
        this.age = age
        this.country = country
        this.language = language
        this.httpTimeoutMillis = httpTimeoutMillis
        this.customTargeting = customTargeting
        this.audienceParameters = audienceParameters
    }

    /**
     * Maps 1 to MALE and 2 to FEMALE. 0, null and any other value fall through to UNKNOWN.
     */
    private fun convertGenderToDelivery(gender: Int?): Gender {
        return when (gender) {
            NEST_ADS_GENDER_MALE -> Gender.MALE
            NEST_ADS_GENDER_FEMALE -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
    }

    internal fun genderToDelivery(): Gender {
        return convertGenderToDelivery(this.gender)
    }

    class Builder : ObleRiaAbstractAdRequestBuilder<Builder>() {
        private val customTargeting = mutableMapOf<String, String>()
        private val audienceParameters = mutableMapOf<String, Array<out Any>>()

        /**
         * The vararg values are kept as one array under the key, and adding the same key again
         * replaces the earlier array.
         */
        fun addAudienceParameters(key: String, vararg values: Any): Builder {
            audienceParameters[key] = values
            return this
        }

        fun addCustomTargeting(key: String, value: String): Builder {
            customTargeting[key] = value
            return this
        }

        /**
         * Joins the values with commas, so ["a", "b"] is stored as "a,b". This replaces any
         * earlier value for the same key, whether it came from the single-value or the list
         * overload.
         */
        fun addCustomTargeting(key: String, values: List<String>): Builder {
            customTargeting[key] = values.joinToString(separator = ",")
            return this
        }

        /**
         * Returns this builder typed as Builder, the type the generic base builder is
         * parameterized with.
         */
        override fun self(): Builder {
            return this
        }

        fun build(): ObleRiaAdRequest {
            // Passes copies of the builder's maps, so later add calls on this builder do not
            // change requests it already built.
            return ObleRiaAdRequest(
                gender = gender,
                publisherProvidedId = publisherProvidedId,
                age = age,
                country = country,
                language = language,
                httpTimeoutMillis = httpTimeoutMillis,
                customTargeting = customTargeting.toMap(),
                audienceParameters = audienceParameters.toMap()
            )
        }
    }

    /**
     * Error codes are grouped by range: 1xxx initialization, 3xxx SDK (no ads or too few), 4xxx
     * bad requests, 5xxx network, and 9999 unknown.
     */
    companion object {
        //NETWORK
        const val ERROR_CODE_INTERNAL_SERVER_ERROR = 5000
        const val ERROR_CODE_TIME_OUT = 5001
        const val ERROR_CODE_NOT_CONNECTED_INTERNET = 5002

        //400
        const val ERROR_CODE_BAD_REQUEST = 4000
        const val ERROR_CODE_INVALID_REQUEST = 4001

        //SDK
        const val ERROR_CODE_NO_ADS = 3000
        const val ERROR_CODE_INSUFFICIENT_ADS = 3001

        //INIT
        const val ERROR_CODE_NOT_INITIALIZED = 1000

        //UNKNOWN
        const val ERROR_CODE_UNKNOWN = 9999

        //GENDER
        const val NEST_ADS_GENDER_UNKNOWN = 0
        const val NEST_ADS_GENDER_MALE = 1
        const val NEST_ADS_GENDER_FEMALE = 2
    }
}
