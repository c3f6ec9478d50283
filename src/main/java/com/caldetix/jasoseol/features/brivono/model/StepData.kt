/*
 * A sealed set of per-step payloads, so a when over StepData can cover Step1, Step2 and Step3
 * exhaustively.
 */
package com.caldetix.jasoseol.features.brivono.model

sealed class StepData {

    data class Step1(
        val careerType: CareerType
    ) : StepData()

    data class Step2(
        val career: String,
        val companyName: String,
        val selectedUserDutyIds: List<Int>
    ) : StepData()

    data class Step3(
        val companyGroupIds: List<Int>
    ) : StepData()
}
