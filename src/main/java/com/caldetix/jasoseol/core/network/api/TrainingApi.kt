/*
 * Fetches training banners as a list emitted once through an RxJava Single.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.GET

import com.caldetix.jasoseol.core.network.dto.ResponseTrainingBanner

import io.reactivex.rxjava3.core.Single

interface TrainingApi {

    @GET("api/v1/training-banners")
    fun getTrainingBanners(): Single<List<ResponseTrainingBanner>>
}
