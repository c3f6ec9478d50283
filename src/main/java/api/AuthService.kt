package api

import com.caldetix.jasoseol.core.model.model.UserToken
import s9.t_2

interface AuthService {
    fun loginWithEmail(email: String, password: String): t_2<UserToken>
    /**
     * Social variants take a provider name plus token instead of email and password.
     */
    fun loginWithSocial(provider: String, token: String): t_2<UserToken>
    fun signUpWithSocial(provider: String, token: String): t_2<UserToken>
    fun signUpWithEmail(email: String, password: String): t_2<UserToken>
}
