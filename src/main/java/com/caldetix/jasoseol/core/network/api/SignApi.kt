/*
 * Signs users in and up with email or social accounts. Each call posts a caller-built RequestBody
 * and emits a ResponseUserToken through a Single. fetchGoogleAccessToken uses a relative oauth2
 * path, so the Retrofit instance's base URL decides which host receives it.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.Body
import retrofit2.http.POST

import com.caldetix.jasoseol.core.network.dto.ResponseGoogleLogin
import com.caldetix.jasoseol.core.network.dto.ResponseUserToken

import okhttp3.RequestBody

import io.reactivex.rxjava3.core.Single

interface SignApi {

    @POST("api/v1/users/sign-in")
    fun loginByEmail(
        @Body body: RequestBody
    ): Single<ResponseUserToken>

    @POST("api/v1/users/social-sign-in")
    fun socialSignIn(
        @Body body: RequestBody
    ): Single<ResponseUserToken>

    @POST("api/v1/users/sign-up")
    fun signUpByEmail(
        @Body body: RequestBody
    ): Single<ResponseUserToken>

    @POST("api/v1/users/social-sign-up")
    fun socialSignUp(
        @Body body: RequestBody
    ): Single<ResponseUserToken>

    @POST("oauth2/v4/token")
    fun fetchGoogleAccessToken(
        @Body body: RequestBody
    ): Single<ResponseGoogleLogin>
}
