package api

import com.caldetix.jasoseol.core.model.model.VerificationCode
import s9.t_2

interface VerificationService {
    fun verifyCode(verificationCodeId: Int, verificationCode: String): t_2<VerificationCode>
    /**
     * By default this requests an sms code of type numeric_6; pass others explicitly.
     */
    fun createPhoneVerificationCode(target: String, requestType: String = "sms", codeType: String = "numeric_6"): t_2<VerificationCode>
}
