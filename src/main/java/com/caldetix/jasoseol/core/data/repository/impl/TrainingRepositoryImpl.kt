package com.caldetix.jasoseol.core.data.repository.impl

import api.TrainingBannerService
import com.caldetix.jasoseol.core.model.model.TrainingBanner
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.TrainingApi
import app.mapper.toTrainingBanners
import io.reactivex.rxjava3.core.Single

internal class TrainingRepositoryImpl(
    private val api: ApiProvider
) : ApiProvider by api, TrainingBannerService {
    private val trainingApi = api.createService(TrainingApi::class.java)

    override fun getTrainingBanners(): Single<List<TrainingBanner>> {
        // The API result goes straight to the mapper, and no applySingle step is chained in this
        // repository.
        return trainingApi.getTrainingBanners().map { it.toTrainingBanners() }
    }
}
