/*
 * Turns email or social credentials into a UserToken through a SignApi service created once at
 * construction. Each of the four methods puts its two arguments in a two-key map, sends it as a
 * JSON body via toJsonBody, chains applySingle, and in map saves the response's token to the
 * PreferenceStore under the AUTHENTICITY_TOKEN key before converting the response with
 * toUserToken. Login and sign-up share this flow and differ only in endpoint and map keys.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.AuthService
import com.caldetix.jasoseol.core.model.model.UserToken
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.SignApi
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import app.database.TransactionRunner
import app.mapper.toUserToken
import preference.PreferenceStore
import io.reactivex.rxjava3.core.Single

/**
 * 로그인 관련 Repository
 */
internal class SignRepositoryImpl(
    private val apiProvider: ApiProvider,
    private val pref: PreferenceStore,
) : ApiProvider by apiProvider, AuthService, TransactionRunner {
    private val signApi = apiProvider.createService(SignApi::class.java)

    override fun loginWithEmail(email: String, password: String): Single<UserToken>
        = signApi.loginByEmail(
            mapOf(
            "email" to email,
            "password" to password).toJsonBody()
        ).applySingle()
            .map { responseUserToken ->
                pref.putValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], responseUserToken.token)
                // The save is a side effect inside map, so it happens only when a response reaches
                // this step, and each later success overwrites the stored token.
                responseUserToken.toUserToken()
            }

    override fun loginWithSocial(provider: String, token: String): Single<UserToken>
            = signApi.socialSignIn(
        mapOf(
            "provider" to provider,
            "token" to token).toJsonBody()
    ).applySingle()
        .map { responseUserToken ->
            pref.putValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], responseUserToken.token)
            responseUserToken.toUserToken()
        }

    /**
     * Sign-up saves the token too, so a successful sign-up leaves the same stored state as a
     * login.
     */
    override fun signUpWithSocial(provider: String, token: String): Single<UserToken>
            = signApi.socialSignUp(
        mapOf(
            "provider" to provider,
            "token" to token).toJsonBody()
    ).applySingle()
        .map { responseUserToken ->
            pref.putValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], responseUserToken.token)
            responseUserToken.toUserToken()
        }

    override fun signUpWithEmail(email: String, password: String): Single<UserToken>
            = signApi.signUpByEmail(
        mapOf(
            "email" to email,
            "password" to password).toJsonBody()
    ).applySingle()
        .map { responseUserToken ->
            pref.putValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], responseUserToken.token)
            responseUserToken.toUserToken()
        }
}
