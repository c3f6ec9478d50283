/*
 * Pairs the text set for an eligible outcome with the one for an ineligible outcome; EMPTY fills
 * both with empty text sets.
 */
package com.caldetix.jasoseol.features.survey.model

data class SurveyResultRemoteConfigData(
    val eligible: TextDataRemoteConfigData,
    val ineligible: TextDataRemoteConfigData
) {
    companion object {
        val EMPTY = SurveyResultRemoteConfigData(
            TextDataRemoteConfigData.EMPTY,
            TextDataRemoteConfigData.EMPTY
        )
    }
}
