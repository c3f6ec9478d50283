package api

import com.caldetix.jasoseol.core.model.model.RetReceiver
import s9.t_2
import java.util.ArrayList
import java.util.HashMap

interface SignUpService {
    /**
     * Field names in the maps are plain strings and are not checked at compile time.
     */
    fun signUp(paramsSignUpInfo: ArrayList<HashMap<String, Any>>): t_2<RetReceiver>
    fun getSignUpOptions(category: String): t_2<List<String>>

}
