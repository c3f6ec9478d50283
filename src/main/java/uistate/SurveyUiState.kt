package uistate

import com.caldetix.jasoseol.features.survey.model.SurveyResult

/**
 * What the education-survey screen shows: nothing yet, a load in progress, the start page, a
 * result, or the closing page (with the button disabled while a submission is already in).
 */
sealed class SurveyUiState {
    data object Initial : SurveyUiState()
    data object Loading : SurveyUiState()
    data object Start : SurveyUiState()
    data class Result(val result: SurveyResult) : SurveyUiState()
    data class Submitting(val isSubmitting: Boolean) : SurveyUiState()
}
