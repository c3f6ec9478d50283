package com.caldetix.jasoseol.core.network.api

import com.caldetix.jasoseol.core.network.dto.ResponseAccountValidation
import com.caldetix.jasoseol.core.network.dto.ResponseCertificate
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseLanguageExam
import com.caldetix.jasoseol.core.network.dto.ResponseMarketingSubscribe
import com.caldetix.jasoseol.core.network.dto.ResponseRetReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseReturnMessage
import com.caldetix.jasoseol.core.network.dto.ResponseSpec
import com.caldetix.jasoseol.core.network.dto.ResponseUserAgreement
import com.caldetix.jasoseol.core.network.dto.ResponseUserAllPreferences
import com.caldetix.jasoseol.core.network.dto.ResponseUserDetail
import com.caldetix.jasoseol.core.network.dto.ResponseUserIdentity
import com.caldetix.jasoseol.core.network.dto.ResponseUserNotifications
import com.caldetix.jasoseol.core.network.dto.ResponseUserSpec
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 사용자 및 설정 관련 API 통합 인터페이스
 * 
 * 사용자 계정 관리, 설정, 알림, 약관 동의, 어학시험 등
 * user 모듈에서 사용하는 API를 관리합니다.
 */
interface UserApi {

    // ===== Account Management =====
    
    /**
     * 현재 사용자 정보 조회
     */
    @GET("api/v1/users/me")
    fun getCurrentUser(): Single<ResponseUserDetail>

    /**
     * 사용자 약관 동의 정보 조회
     */
    @GET("api/v1/user-agreements")
    fun getUserAgreements(@Query("policy_name") policyName: String?): Single<List<ResponseUserAgreement>>

    /**
     * 사용자 약관 동의 생성
     */
    @POST("api/v1/user-agreements")
    fun createUserAgreement(@Body body: RequestBody): Single<ResponseUserAgreement>

    /**
     * 마케팅 정보 수신 설정 조회
     */
    @GET("api/v1/user-subscribe")
    fun getMarketingSubscribe(): Single<ResponseMarketingSubscribe>

    /**
     * 마케팅 정보 수신 설정 업데이트
     */
    @PATCH("api/v1/user-subscribe")
    fun updateMarketingSubscribe(@Body body: RequestBody): Single<ResponseMarketingSubscribe>

    // ===== Interest Company Management =====
    
    /**
     * 추천 기업 목록 조회
     */
    @GET("api/v1/company_groups/recommended")
    fun getRecommendedCompanies(): Single<List<ResponseCompanyGroup>>

    /**
     * 관심 기업 일괄 저장
     */
    @POST("api/v1/user/company-groups/batch")
    fun saveInterestedCompanies(@Body body: RequestBody): Single<List<ResponseCompanyGroup>>

    // ===== Authentication =====
    
    /**
     * 회원가입 초기 정보 생성 (스펙 업데이트)
     */
    @POST("spec/update_specs")
    fun createSignUpInfo(@Body body: RequestBody): Single<ResponseRetReceiver>

    // ===== Notification Management =====
    
    /**
     * FCM 토큰 서버 저장
     */
    @POST("app_data/set_push_token.json")
    fun setFcmTokenToServer(@Body body: RequestBody): Completable

    /**
     * 사용자 알림 조회
     */
    @POST("notification/get_user_notifications")
    suspend fun getUserNotification(): ResponseUserNotifications

    /**
     * 사용자 알림 읽음 처리
     */
    @POST("notification/user_notification_read")
    fun readUserNotification(@Body body: RequestBody): Single<ResponseRetReceiver>

    // ===== Account Deletion =====
    
    /**
     * 회원 탈퇴
     */
    @POST("sign/delete_user.json")
    fun deleteUser(@Body body: RequestBody): Single<ResponseReturnMessage>

    // ===== Account Verification =====
    
    /**
     * 사용자 계정 유효성 체크
     */
    @POST("users/sign_available")
    fun validateUserAccount(@Body body: RequestBody): Single<ResponseAccountValidation>

    /**
     * 사용자 컨펌
     */
    @POST("users/confirmation")
    fun userConfirmation(): Completable

    // ===== Password Management =====
    
    /**
     * 비밀번호 변경
     */
    @POST("sign/change_password.json")
    fun changePassword(@Body body: RequestBody): Single<ResponseReturnMessage>

    // ===== Language Exam Management =====
    
    /**
     * 어학시험 유형 조회
     */
    @GET("api/v1/specs/language-exams")
    fun getLanguageExams(): Single<List<ResponseLanguageExam>>

    // ===== Specification Management =====
    
    /**
     * 사용자 스펙 요청
     */
    @GET("spec/load_spec.json")
    fun getUserSpec(@Query("content_ids[]") contentIds: List<Int>): Single<ResponseUserSpec>

    /**
     * 사용자 스펙 변경
     */
    @POST("spec/update_spec")
    fun updateUserSpec(@Body body: RequestBody): Completable

    /**
     * 사용자 스펙 삭제
     */
    @POST("spec/delete_spec")
    fun deleteUserSpec(@Body body: RequestBody): Completable

    /**
     * 사용자 스펙 일괄 생성
     */
    @POST("api/v1/specs/batch")
    fun createSpec(@Body body: RequestBody): Single<List<ResponseSpec>>

    /**
     * 사용자 스펙 일괄 삭제
     */
    @DELETE("api/v1/specs/batch")
    fun deleteSpec(@Query("ids[]") ids: List<Int>): Completable

    // ===== Certificate Management =====
    
    /**
     * 자격증 조회
     */
    @GET("api/v1/specs/certificates")
    fun getCertificates(): Single<List<ResponseCertificate>>

    // ===== Category Management =====
    
    /**
     * 카테고리 목록 조회
     */
    @POST("spec/get_category_list.json")
    fun getCategoryList(@Body body: RequestBody): Single<List<String>>

    // ===== User Analytics =====
    
    /**
     * 사용자 선호 정보 서버에 전송
     */
    @POST("etc/set_user_preference")
    fun setUserPreference(@Body body: RequestBody): Completable

    /**
     * 사용자 전체 선호 정보 조회
     */
    @POST("etc/get_all_user_preferences")
    fun getAllUserPreferences(): Single<ResponseUserAllPreferences>

    // ===== User Management =====
    
    /**
     * 유저 정보 업데이트
     */
    @PUT("api/v1/users/me")
    fun updateUser(@Body body: RequestBody): Completable

    /**
     * 소셜 계정 유저의 전화번호 업데이트
     */
    @POST("api/v1/users/{provider}/social-renew-phone-number")
    fun updateSocialPhoneNumber(@Path("provider") provider: String, @Body body: RequestBody): Completable

    /**
     * 이메일로 사용자 조회
     */
    @GET("api/v1/users")
    fun getUsers(@Query("email") email: String): Single<List<ResponseUserIdentity>>

    // ===== Experience & Work Management =====
    
    /**
     * 사용자 직무 추가
     */
    @POST("employment/add_user_employment.json")
    fun addUserEmployment(@Body body: RequestBody): Completable

    /**
     * 사용자 직무 삭제
     */
    @POST("employment/remove_user_employment.json")
    fun removeUserEmployment(@Body body: RequestBody): Completable
}
