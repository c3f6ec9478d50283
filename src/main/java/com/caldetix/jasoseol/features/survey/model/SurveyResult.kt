/*
 * Holds one survey outcome: its type, whether the user is eligible, the reasons they are not, and
 * the campaign texts and button label to show.
 */
package com.caldetix.jasoseol.features.survey.model

import com.caldetix.jasoseol.core.model.model.SurveyType

data class SurveyResult(
    val type: SurveyType,
    val isEligible: Boolean,
    val ineligibleReasons: List<String>,
    val campaignSubText: String,
    val campaignMainText: String,
    val buttonText: String
) {
    companion object {
        val EMPTY = SurveyResult(SurveyType.NOT_YET, false, emptyList(), "", "", "")
    }
}
