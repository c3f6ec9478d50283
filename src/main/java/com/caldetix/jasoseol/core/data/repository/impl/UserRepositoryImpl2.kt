/*
 * Sends sign-up details and fetches sign-up options through a UserApi created once from the
 * injected ApiProvider. Both calls wrap their input in a one-key map turned into a JSON body and
 * chain applySingle.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.SignUpService
import com.caldetix.jasoseol.core.model.model.RetReceiver
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.UserApi
import app.mapper.toRetReceiver
import io.reactivex.rxjava3.core.Single

/**
 * 유저 Repository
 */
internal class UserRepositoryImpl2(
    private val api: ApiProvider,
) : ApiProvider by api, SignUpService {
    private val userApi = api.createService(UserApi::class.java)
    /**
     * The whole list of maps goes under the single key "specs".
     */
    override fun signUp(paramsSignUpInfo: ArrayList<HashMap<String, Any>>): Single<RetReceiver> {
        return userApi.createSignUpInfo(
            mapOf(
                "specs" to paramsSignUpInfo).toJsonBody())
            .applySingle()
            .map { it.toRetReceiver() }
    }

    /**
     * The strings are returned as the API gives them, with no mapper step, and a null category is
     * still put in the map.
     */
    override fun getSignUpOptions(category: String?): Single<List<String>> {
        return userApi.getCategoryList(mapOf("category" to category).toJsonBody())
            .applySingle()
    }
}
