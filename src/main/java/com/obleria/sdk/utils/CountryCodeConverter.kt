/*
 * Turns a two-letter region code into the three-letter ISO code, for example "US" into "USA".
 */
package com.obleria.sdk.utils

import java.util.Locale

object CountryCodeConverter {
    fun convertToThreeLetterCode(code: String): String = Locale.Builder().setRegion(code).build().isO3Country
}
