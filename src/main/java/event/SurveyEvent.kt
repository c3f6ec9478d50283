package event

/**
 * Taps on the education-survey screen's button, one per page: start the survey, apply for a
 * consultation, close.
 */
sealed class SurveyEvent {
    data object StartSurvey : SurveyEvent()
    data object ConfirmDialog : SurveyEvent()
    data object Close : SurveyEvent()
}
