/*
 * Removes any null entries from the TrainingBanner list and emits the rest, in their original
 * order, as HomeTrainingBanners inside an immediately succeeding Single.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.TrainingBanner
import com.caldetix.jasoseol.features.main.home.model.HomeTrainingBanners
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object HomeTrainingBannersMapper : Function<List<TrainingBanner>, SingleSource<out HomeTrainingBanners>> {

    override fun apply(it: List<TrainingBanner>) = Single.just(HomeTrainingBanners(it.filterNotNull()))
}
