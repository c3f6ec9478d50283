/*
 * Implements the banner repository on top of one advertisement service, which is created from the
 * injected ApiProvider when the class is constructed. Each method calls one endpoint, converts the
 * response with the mapper extensions and hands it back. The ad-identifier and chat-banner methods
 * return cold Flows finished with useApi. The other methods return RxJava Singles finished with
 * applySingle. Both helpers come from the ApiProvider the class delegates to.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.BannerRepository
import app.mapper.toAdIdentifier
import app.mapper.toBanner
import app.mapper.toBannerImage
import app.mapper.toBanners
import app.mapper.toRecommendedAds
import app.mapper.toTopDutyAds
import com.caldetix.jasoseol.core.model.model.AdIdentifier
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.model.model.BannerImages
import com.caldetix.jasoseol.core.model.model.Banners
import com.caldetix.jasoseol.core.model.model.RecommendedAds
import com.caldetix.jasoseol.core.model.model.TopDutyAds
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.AdvertisementApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import io.reactivex.rxjava3.core.Single

/**
 * 광고 정보를 사용하는 Repository
 */
internal class AdvertisementRepositoryImpl(api: ApiProvider) : BannerRepository, ApiProvider by api  {

    /**
     * Built once at construction and shared by every method, so all requests go through the same
     * service instance.
     */
    private val advertisementApi = api.createService(AdvertisementApi::class.java)

    /**
     * Nothing is sent until the flow is collected. The endpoint's result is ignored and Unit is
     * emitted only after the call returns, so a failing call ends the flow before anything is
     * emitted. The service takes appInstanceId before adId, the reverse of this method's
     * parameters.
     */
    override fun updateAdIdentifier(adId: String?, appInstanceId: String?): Flow<Unit> = flow {
             advertisementApi.updateAdId(appInstanceId, adId, "android")
             emit(Unit)
         }.useApi()

    override fun getAdIdentifier(appInstanceId: String): Flow<AdIdentifier> = flow {
        emit(advertisementApi.getAdId(appInstanceId))
    }
        .map { it.toAdIdentifier() }
        .useApi()

    /**
     * Unlike updateAdId, this endpoint takes adId before appInstanceId.
     */
    override fun createAdIdentifier(adId: String?, appInstanceId: String?): Flow<AdIdentifier> = flow {
        // "android" is sent as the platform value, as in updateAdIdentifier.
        emit(advertisementApi.createAdId(adId, appInstanceId, "android"))
    }
        .map { it.toAdIdentifier() }
        .useApi()

    override fun getChatBannerList(areaNumber: Int): Flow<List<Banner>> = flow {
        val bannerList = advertisementApi.getChatBannerList(areaNumber = areaNumber)
        // Emits exactly once with the whole converted list, which is empty if the endpoint returns
        // no banners.
        return@flow emit(bannerList.map { it.toBanner() })
    }.useApi()

    /**
     * A null relatedAdvertiseId is forwarded unchanged, and the converted list is wrapped in a
     * Banners holder.
     */
    override fun getMainSubBanners(relatedAdvertiseId: Int?, areaNumber: Int): Single<Banners> {
        return advertisementApi.getMainSubBanners(
            relatedAdvertiseId = relatedAdvertiseId,
            areaNumber = areaNumber
        )
            .map { Banners(it.toBanners()) }
            .applySingle()
    }

    override fun getSplashBanners(areaNumber: Int): Single<List<Banner>> {
        return advertisementApi.getSplashBannerList(areaNumber)
            .map { it.toBanners() }
            .applySingle()
    }

    override fun getMainBannerImages(
        areaNumber: Int
    ): Single<BannerImages> {
        // Makes the same request and conversion as getPopupBannerImages, so the two results differ
        // only by the areaNumber each caller passes.
        return advertisementApi.getBannerList(areaNumber)
            .flatMap { responseBanners ->
                Single.just(BannerImages(responseBanners.map { it.toBannerImage() }))
            }
            .applySingle()

    }

    override fun getPopupBannerImages(
        areaNumber: Int
    ): Single<BannerImages> {
        return advertisementApi.getBannerList(areaNumber)
            .flatMap { responseBanners ->
                Single.just(BannerImages(responseBanners.map { it.toBannerImage() }))
            }
            .applySingle()

    }

    override fun getRecruitBannerList(areaNumber: Int): Single<List<Banner>> {
        return advertisementApi.getRecruitBannerList(areaNumber = areaNumber)
            .map { it.toBanners() }
            .applySingle()
    }

    override fun getTopDutyAds(areaNumber: Int): Single<TopDutyAds> {
        return advertisementApi.getTopDutyAds(areaNumber)
            .flatMap {
                // Wrapping the value in Single.just inside flatMap gives the same result as a
                // plain map, because no further request is made.
                Single.just(TopDutyAds(topDutyAds = it.toTopDutyAds()))
            }
            .applySingle()
    }

    override fun getUserTargetedBanners(
        path: String,
        areaNumber: Int
    ): Single<BannerImages> {
        // The path string is passed to the endpoint as is, and the result is built the same way as
        // the main and popup banner images.
        return advertisementApi.getUserTargetedBanners(path, areaNumber)
            .flatMap { responseBanners ->
                Single.just(BannerImages(responseBanners.map { it.toBannerImage() }))
            }
            .applySingle()
    }

    override fun getRecommendAds(
        areaNumber: Int
    ): Single<RecommendedAds> {
        return advertisementApi.getRecommendedAds(areaNumber = areaNumber)
            .flatMap {
                 // The converted list is wrapped in RecommendedAds, the same way getTopDutyAds
                 // wraps its list.
                 Single.just(RecommendedAds(recommendedAds = it.toRecommendedAds()))
            }
            .applySingle()
    }
}
