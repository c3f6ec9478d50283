/*
 * Sends requests to create and to check verification codes over the network, and turns each reply
 * into a VerificationCode. Each public method builds a map of fields, turns it into a JSON body
 * and calls its endpoint on one shared API. The reply passes through a private mapper object and
 * then through applySingle. The API is built once, in the constructor, from the given ApiProvider,
 * and the class also delegates ApiProvider to that same provider.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.VerificationService
import com.caldetix.jasoseol.core.model.model.VerificationCode
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.VerificationCodeApi
import com.caldetix.jasoseol.core.network.dto.ResponseVerificationCode
import app.mapper.toVerificationCode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class VerificationCodeRepositoryImpl(
    apiProvider: ApiProvider
) : VerificationService, ApiProvider by apiProvider {

    /**
     * The API is created once, when the repository is built, and both calls reuse it.
     */
    private val verificationCodeApi: VerificationCodeApi =
        apiProvider.createService(VerificationCodeApi::class.java)

    override fun createVerificationCode(
        target: String,
        requestType: String?,
        codeType: String?
    ): Single<VerificationCode> =
        verificationCodeApi.createPhoneVerificationCode(
            mapOf("target" to target, "request_type" to requestType, "code_type" to codeType).toJsonBody()
        ).map(CreateCodeResponseMapper)
            .applySingle()

    override fun verifyCode(
        verificationCodeId: Int,
        verificationCode: String
    ): Single<VerificationCode> =
        verificationCodeApi.validatePhoneVerificationCode(
            verificationCodeId,
            mapOf("verification_code" to verificationCode).toJsonBody()
        ).map(ValidateCodeResponseMapper)
            .applySingle()

    /**
     * Both mappers are stateless singletons, so every map call reuses the same instance, and both
     * convert with toVerificationCode.
     */
    private object CreateCodeResponseMapper :
        Function<ResponseVerificationCode, VerificationCode> {
        override fun apply(it: ResponseVerificationCode): VerificationCode = it.toVerificationCode()
    }

    private object ValidateCodeResponseMapper :
        Function<ResponseVerificationCode, VerificationCode> {
        override fun apply(it: ResponseVerificationCode): VerificationCode = it.toVerificationCode()
    }

}
