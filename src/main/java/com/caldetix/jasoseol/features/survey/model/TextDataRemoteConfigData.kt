package com.caldetix.jasoseol.features.survey.model

import l8.c_2

data class TextDataRemoteConfigData(
    val mainText: String,
    val subText: String,
    @field:c_2("cta_button_text")
    val buttonText: String
) {
    companion object {
        /**
         * All three texts are blank; SurveyResultRemoteConfigData.EMPTY uses this for both
         * branches.
         */
        val EMPTY = TextDataRemoteConfigData("", "", "")
    }
}
