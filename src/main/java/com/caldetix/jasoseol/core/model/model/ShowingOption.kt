/*
 * Chooses how often something is shown from a type string, and every mode keeps the preference key
 * it was built with.
 */
package com.caldetix.jasoseol.core.model.model

sealed class ShowingOption(val preferenceKey: String) {
    class NA(preferenceKey: String) : ShowingOption(preferenceKey)

    class ONETIME(preferenceKey: String) : ShowingOption(preferenceKey)

    class MULTIPLE(preferenceKey: String) : ShowingOption(preferenceKey)

    companion object {
        /**
         * Compares the normalized text with the subclass simple names, so " onetime " gives
         * ONETIME and any other text gives NA.
         */
        fun fromString(type: String, preferenceKey: String): ShowingOption {
            return when (type.trim().uppercase()) {
                ONETIME::class.simpleName -> ONETIME(preferenceKey)
                MULTIPLE::class.simpleName -> MULTIPLE(preferenceKey)
                else -> NA(preferenceKey)
            }
        }
    }
}
