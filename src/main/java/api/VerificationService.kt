/*
 * Creating a code for a target and verifying one by its id each emit a VerificationCode through a
 * Single.
 */
package api

import com.caldetix.jasoseol.core.model.model.VerificationCode
import io.reactivex.rxjava3.core.Single

interface VerificationService {
    fun verifyCode(verificationCodeId: Int, verificationCode: String): Single<VerificationCode>
    fun createVerificationCode(target: String, requestType: String? = "sms", codeType: String? = "numeric_6"): Single<VerificationCode>
}
