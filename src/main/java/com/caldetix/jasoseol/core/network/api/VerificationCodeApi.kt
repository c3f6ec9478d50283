/*
 * Declares Retrofit endpoints for phone verification: a POST creates a verification code, and a
 * PUT checks a submitted code against an existing one addressed by its id in the URL path; both
 * emit one ResponseVerificationCode through an RxJava Single.
 */
package com.caldetix.jasoseol.core.network.api

import com.caldetix.jasoseol.core.network.dto.ResponseVerificationCode
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Bodies are raw OkHttp RequestBody objects, so callers must build and encode the payload
 * themselves.
 */
interface VerificationCodeApi {

    /**
     * 전화번호 인증 코드 생성 요청
     */
    @POST("api/v1/verification-codes")
    fun createPhoneVerificationCode(@Body body: RequestBody): Single<ResponseVerificationCode>

    /**
     * 전화번호 인증 코드 검증 요청
     */
    @PUT("api/v1/verification-codes/{verification_code_id}")
    fun validatePhoneVerificationCode(
        @Path("verification_code_id") verificationCodeId: Int,
        @Body body: RequestBody
    ): Single<ResponseVerificationCode>
}
