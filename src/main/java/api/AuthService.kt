/*
 * Declares email-and-password and provider-and-token login and sign-up calls, each emitting one
 * UserToken through an RxJava Single.
 */
package api

import com.caldetix.jasoseol.core.model.model.UserToken
import io.reactivex.rxjava3.core.Single

interface AuthService {
    fun loginWithEmail(email: String, password: String): Single<UserToken>
    fun loginWithSocial(provider: String, token: String): Single<UserToken>
    fun signUpWithSocial(provider: String, token: String): Single<UserToken>
    fun signUpWithEmail(email: String, password: String): Single<UserToken>
}
