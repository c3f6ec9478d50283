/*
 * Holds a main text, a sub text and a button label; Gson fills buttonText from the JSON key
 * cta_button_text.
 */
package com.caldetix.jasoseol.features.survey.model

import com.google.gson.annotations.SerializedName

data class TextDataRemoteConfigData(
    val mainText: String,
    val subText: String,
    @field:SerializedName("cta_button_text")
    val buttonText: String
) {
    companion object {
        val EMPTY = TextDataRemoteConfigData("", "", "")
    }
}
