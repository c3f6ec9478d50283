/*
 * Declares sign-up from a list of string-keyed maps, emitting a RetReceiver, and an option lookup
 * by category.
 */
package api

import com.caldetix.jasoseol.core.model.model.RetReceiver
import io.reactivex.rxjava3.core.Single
import java.util.ArrayList
import java.util.HashMap

interface SignUpService {
    fun signUp(paramsSignUpInfo: ArrayList<HashMap<String, Any>>): Single<RetReceiver>
    fun getSignUpOptions(category: String?): Single<List<String>>

}
