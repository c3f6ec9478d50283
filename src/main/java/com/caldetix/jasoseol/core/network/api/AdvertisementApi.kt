/*
 * Declares Retrofit endpoints for ad banners and device ad identifiers. Every banner method except
 * getUserTargetedBanners calls the same api/v1/ggs resource. They differ only in the area_number
 * sent and the DTO the response is parsed into. Most calls return RxJava Singles, which send
 * nothing until subscribed. The chat banner and ad identifier calls are suspend functions for
 * coroutines. The identifier calls form a read, create and update set keyed by app instance id.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.PATCH
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.caldetix.jasoseol.core.network.dto.ResponseAdIdentifier
import com.caldetix.jasoseol.core.network.dto.ResponseBanner
import com.caldetix.jasoseol.core.network.dto.ResponseBannerImage
import com.caldetix.jasoseol.core.network.dto.ResponseRecommendedAd
import com.caldetix.jasoseol.core.network.dto.ResponseTopDutyAd
import io.reactivex.rxjava3.core.Single

interface AdvertisementApi {

    @GET("api/v1/ggs")
    fun getBannerList(
        @Query("area_number") areaNumber: Int
    ): Single<List<ResponseBannerImage>>

    @GET("api/v1/ggs")
    suspend fun getChatBannerList(
        @Query("area_number") areaNumber: Int
    ): List<ResponseBanner>

    /**
     * A null relatedAdvertiseId leaves related_advertise_id out of the query string, so only
     * area_number is sent.
     */
    @GET("api/v1/ggs")
    fun getMainSubBanners(
        @Query("related_advertise_id") relatedAdvertiseId: Int?,
        @Query("area_number") areaNumber: Int,
    ): Single<List<ResponseBanner>>

    @GET("api/v1/ggs")
    fun getRecruitBannerList(
        @Query("area_number") areaNumber: Int,
    ): Single<List<ResponseBanner>>

    @GET("api/v1/ggs")
    fun getRecommendedAds(
        @Query("area_number") areaNumber: Int,
    ): Single<List<ResponseRecommendedAd>>

    @GET("api/v1/ggs")
    fun getTopDutyAds(
        @Query("area_number") areaNumber: Int,
    ): Single<List<ResponseTopDutyAd>>

    /**
     * userTargeted is URL-encoded into an extra path segment after ggs, so this reaches a
     * different resource from the other banner calls.
     */
    @GET("api/v1/ggs/{user_targeted}")
    fun getUserTargetedBanners(
        @Path("user_targeted") userTargeted: String,
        @Query("area_number") areaNumber: Int,
    ): Single<List<ResponseBannerImage>>


    @GET("api/v1/ggs")
    fun getSplashBannerList(
        @Query("area_number") areaNumber: Int
    ): Single<List<ResponseBanner>>

    @GET("api/v1/device-ad-identifiers/{app_instance_id}")
    suspend fun getAdId(
        @Path("app_instance_id") appInstanceId: String?,
    ): ResponseAdIdentifier

    @POST("api/v1/device-ad-identifiers")
    suspend fun createAdId(
        @Query("ad_identifier") adId: String?,
        @Query("app_instance_id") appInstanceId: String?,
        @Query("device_type") deviceType: String,
    ): ResponseAdIdentifier

    @PATCH("api/v1/device-ad-identifiers/{app_instance_id}")
    suspend fun updateAdId(
        @Path("app_instance_id") appInstanceId: String?,
        @Query("ad_identifier") adId: String?,
        @Query("device_type") deviceType: String,
    )
}
