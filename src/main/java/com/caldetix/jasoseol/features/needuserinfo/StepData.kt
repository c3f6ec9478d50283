package com.caldetix.jasoseol.features.needuserinfo

/**
 * The defaults describe the first step; goBack subtracts 20 per step.
 */
data class StepData(
    val step: Step = Step.STEP_1,
    // string resource id of the first step's title
    val title: Int = 2131886707,
    val progress: Int = 20
)
