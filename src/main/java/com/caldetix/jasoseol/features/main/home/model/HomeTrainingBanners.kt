/*
 * Data class holding training banners; instances compare equal by their list contents.
 */
package com.caldetix.jasoseol.features.main.home.model

import com.caldetix.jasoseol.core.model.model.TrainingBanner

data class HomeTrainingBanners(
    val trainingBanners: List<TrainingBanner>
)
