/*
 * Fetches advertisement and banner data from an AdvertisementApi built by the injected
 * NetworkClient, converts each response to domain models with mapper extensions, and returns the
 * result through the client's adaptSingle or adaptFlow. Single-based methods transform the
 * response inside the Rx chain. Flow-based methods call the API inside a cold flow builder, so
 * each request runs only when the flow is collected. All methods share one API instance, and the
 * class holds no other state.
 */
package com.caldetix.jasoseol.core.data.repository

import io.reactivex.rxjava3.core.Single
import com.caldetix.jasoseol.core.domain.model.AdIdentifier
import com.caldetix.jasoseol.core.domain.model.BannerImages
import com.caldetix.jasoseol.core.domain.model.Banners
import com.caldetix.jasoseol.core.domain.model.RecommendedAds
import com.caldetix.jasoseol.core.domain.model.TopDutyAds
import com.caldetix.jasoseol.core.network.NetworkClient
import com.caldetix.jasoseol.core.network.api.AdvertisementApi
import com.caldetix.jasoseol.core.network.dto.ResponseBannerImage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.mapper.toAdIdentifier
import app.mapper.toBanner
import app.mapper.toBannerImage
import app.mapper.toBanners
import app.mapper.toRecommendedAds
import app.mapper.toTopDutyAds
import api.BannerRepository

// Network helpers (adapters, multipart builders) are delegated to the injected client.
class AdvertisementRepositoryImpl(
    api: NetworkClient,
) : BannerRepository,
    NetworkClient by api {

    /**
     * One API instance is created at construction and reused by every method below.
     */
    private val advertisementApi = api.create(AdvertisementApi::class.java)

    /**
     * The mapped list is wrapped in a Banners model; the splash and recruit methods below return
     * the bare list instead.
     */
    override fun getMainSubBanners(relatedAdvertiseId: Int?, areaNumber: Int) =
        advertisementApi.getMainSubBanners(relatedAdvertiseId, areaNumber)
            .map { Banners(it.toBanners()) }
            .adaptSingle()

    /**
     * getBannerImages and getBannerImageList send the same request and map it the same way, so
     * both yield equal results for a given areaNumber.
     */
    override fun getBannerImages(areaNumber: Int) =
        advertisementApi.getBannerList(areaNumber)
            .flatMap { responseBanners: List<ResponseBannerImage> ->
                Single.just(BannerImages(responseBanners.map { it.toBannerImage() }))
            }
            .adaptSingle()

    override fun getBannerImageList(areaNumber: Int) =
        advertisementApi.getBannerList(areaNumber)
            .flatMap { responseBanners: List<ResponseBannerImage> ->
                Single.just(BannerImages(responseBanners.map { it.toBannerImage() }))
            }
            .adaptSingle()

    override fun getUserTargetedBanners(path: String, areaNumber: Int) =
        advertisementApi.getUserTargetedBanners(path, areaNumber)
            .flatMap { responseBanners: List<ResponseBannerImage> ->
                Single.just(BannerImages(responseBanners.map { it.toBannerImage() }))
            }
            .adaptSingle()

    override fun getRecommendedAds(areaNumber: Int) =
        advertisementApi.getRecommendedAds(areaNumber)
            .flatMap { Single.just(RecommendedAds(it.toRecommendedAds())) }
            .adaptSingle()

    override fun getTopDutyAds(areaNumber: Int): Single<TopDutyAds> =
        advertisementApi.getTopDutyAds(areaNumber)
            .flatMap { Single.just(TopDutyAds(it.toTopDutyAds())) }
            .adaptSingle()

    override fun getSplashBannerList(areaNumber: Int) =
        advertisementApi.getSplashBannerList(areaNumber)
            .map { it.toBanners() }
            .adaptSingle()

    override fun getRecruitBannerList(areaNumber: Int) =
        advertisementApi.getRecruitBannerList(areaNumber)
            .map { it.toBanners() }
            .adaptSingle()

    override fun getChatBannerList(areaNumber: Int) =
        flow {
            // Each element is mapped separately, so an empty response emits an empty list.
            emit(advertisementApi.getChatBannerList(areaNumber).map { it.toBanner() })
        }.adaptFlow()

    override fun getAdId(appInstanceId: String) =
        flow {
            // Exactly one raw response is emitted, and the downstream map turns it into an
            // AdIdentifier.
            emit(
                advertisementApi.getAdId(appInstanceId),
            )
        }.map { it.toAdIdentifier() }
            .adaptFlow()


    override fun updateAdId(adId: String?, appInstanceId: String?)=
        flow{
            // The platform argument is always "android" and the response is discarded. Unit is
            // emitted only after the call returns, so a failure ends the flow without any
            // emission.
            advertisementApi.updateAdId(appInstanceId, adId, "android")
            emit(Unit)
        }.adaptFlow()

    /**
     * Null adId or appInstanceId values are passed to the API as they are.
     */
    override fun createAdId(adId: String?, appInstanceId: String?): Flow<AdIdentifier> =
        flow {
            emit(
                advertisementApi.createAdId(adId, appInstanceId, "android"),
            )
        }.map { it.toAdIdentifier() }
            .adaptFlow()

}
