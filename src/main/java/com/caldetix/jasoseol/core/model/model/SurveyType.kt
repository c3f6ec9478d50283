/*
 * Lists the three survey states: submitted, pending, and not yet.
 */
package com.caldetix.jasoseol.core.model.model

enum class SurveyType {
    SUBMITTED, PENDING, NOT_YET
}
