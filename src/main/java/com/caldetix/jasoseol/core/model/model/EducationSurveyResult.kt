package com.caldetix.jasoseol.core.model.model

/**
 * 교육 자격 확인
 *
 * @property type 확인할 SurveyType
 * @property isEligible 해당 조건을 만족하하는지 반환
 * @property ineligibleReasons 만족하지 않는다면 이유를 보여줌
 */
data class EducationSurveyResult (
    val type: SurveyType,
    val isEligible: Boolean,
    val ineligibleReasons: List<String>
)
