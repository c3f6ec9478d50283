/*
 * Base for fluent ad request builders that use a self type, so each setter returns the concrete
 * subclass for chaining. Country and language default from the SDK user field when the SDK is
 * initialized, and otherwise to the string UNKNOWN. The default country is converted to a
 * three-letter code. The other fields start at fixed defaults.
 */
package com.obleria.sdk.ads

import com.obleria.sdk.utils.CountryCodeConverter

abstract class ObleRiaAbstractAdRequestBuilder<T : ObleRiaAbstractAdRequestBuilder<T>> {
    companion object {
        const val GENDER_UNKNOWN = 0
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 2
    }

    // Declare nullable variables
    open var country: String? = if (ObleRia.isInitialized()) {
        CountryCodeConverter.convertToThreeLetterCode(ObleRia.obleRiaUserField.country)
    } else { "UNKNOWN" }
        protected set
    open var language: String? = if (ObleRia.isInitialized()) { ObleRia.obleRiaUserField.language } else { "UNKNOWN" }
        protected set
    open var gender: Int? = GENDER_UNKNOWN
        protected set
    open var age: Int? = -1
        protected set
    open var publisherProvidedId: String? = null
        protected set
    /**
     * Timeout in milliseconds, 1000 unless set.
     */
    open var httpTimeoutMillis: Int? = 1000
        protected set

    /**
     * Subclasses return this, which gives each setter the subclass type; for a subclass declared
     * with itself as T, setAge(30).setGender(GENDER_MALE) chains without casts.
     */
    protected abstract fun self(): T

    // Public methods for setting values
    fun setAge(age: Int): T {
        this.age = age
        return self()
    }

    /**
     * Stored as given, without the three-letter conversion that is applied to the default.
     */
    fun setCountry(country: String): T {
        this.country = country
        return self()
    }

    fun setGender(gender: Int): T {
        this.gender = gender
        return self()
    }

    fun setHttpTimeoutMillis(httpTimeoutMillis: Int): T {
        this.httpTimeoutMillis = httpTimeoutMillis
        return self()
    }

    fun setLanguage(language: String): T {
        this.language = language
        return self()
    }

    fun setPublisherProvidedId(publisherProvidedId: String): T {
        this.publisherProvidedId = publisherProvidedId
        return self()
    }
}
