package api

import com.caldetix.jasoseol.core.model.model.AdIdentifier
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.model.model.BannerImages
import com.caldetix.jasoseol.core.model.model.Banners
import com.caldetix.jasoseol.core.model.model.RecommendedAds
import com.caldetix.jasoseol.core.model.model.TopDutyAds
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

/**
 * 배너 정보를 관리하는 Repository 인터페이스입니다.
 */
interface BannerRepository {
    /**
     * 스플래시 배너 데이터를 가져옵니다.
     */
    fun getSplashBanners(areaNumber: Int = 28): Single<List<Banner>>

    /**
     * 메인 배너 이미지 목록 데이터를 가져옵니다.
     */
    fun getMainBannerImages(areaNumber: Int = 9): Single<BannerImages>

    /**
     * 채팅 배너 data
     */
    fun getChatBannerList(areaNumber: Int = 16): Flow<List<Banner>>

    /**
     * ad_id 데이터를 가지고 옵니다
     * @return [AdIdentifier] ad_id 가 포함된 Dto 반환
     */
    fun getAdIdentifier(appInstanceId: String): Flow<AdIdentifier>

    /**
     * 팝업 배너 이미지 목록 데이터를 가져옵니다.
     */
    fun getPopupBannerImages(areaNumber: Int = 8): Single<BannerImages>

    /**
     * Registers the ad ID for this app instance (POST)
     * @param adId Ad ID
     * @param appInstanceId App instance ID
     * @return [AdIdentifier] Returns Dto containing ad_identifier for ad ID
     */
    fun createAdIdentifier(adId: String?, appInstanceId: String?): Flow<AdIdentifier>

    /**
     * 메인 서브 배너 데이터를 가져옵니다.
     */
    fun getMainSubBanners(relatedAdvertiseId: Int? = null, areaNumber: Int = 32): Single<Banners>

    /**
     * 채용 배너 리스트 데이터를 가져옵니다.
     */
    fun getRecruitBannerList(areaNumber: Int = 29): Single<List<Banner>>

    /**
     * 상위 직무 광고 정보를 가져옵니다.
     */
    fun getTopDutyAds(areaNumber: Int = 25): Single<TopDutyAds>

    /**
     * 사용자 타겟팅 배너 데이터를 가져옵니다.
     */
    fun getUserTargetedBanners(
        path: String = "user_targeted",
        areaNumber: Int = 26
    ): Single<BannerImages>

    /**
     * Updates the ad ID stored for this app instance (PATCH)
     * @param adId Ad ID
     * @param appInstanceId App instance ID
     */
    fun updateAdIdentifier(adId: String?, appInstanceId: String?): Flow<Unit>

    /**
     * 추천 광고 정보를 가져옵니다.
     */
    fun getRecommendAds(areaNumber: Int = 12): Single<RecommendedAds>
}
