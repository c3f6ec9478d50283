/*
 * Reads and batch-edits the user's duty groups and fetches duty groups by id, using RxJava Singles
 * and Completables.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.caldetix.jasoseol.core.network.dto.ResponseDutyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseUserDutyGroup
import okhttp3.RequestBody
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface DutyApi {

    @GET("api/v1/user-duty-groups")
    fun getUserDutyGroups(): Single<List<ResponseUserDutyGroup>>

    /**
     * Retrofit repeats ids[] once per list element, so [3, 5] gives ids[]=3&ids[]=5; a null list
     * drops the parameter.
     */
    @GET("api/v1/duty-groups")
    fun getDutyGroups(@Query("ids[]") ids: List<Int>?): Single<List<ResponseDutyGroup>>

    @POST("api/v1/user-duty-groups/batch")
    fun updateUserDutyGroups(@Body body: RequestBody): Completable

    /**
     * The ids to remove go in the query string rather than a body, in the same repeated ids[]
     * form.
     */
    @DELETE("api/v1/user-duty-groups/batch")
    fun removeUserDutyGroups(@Query("ids[]") ids: List<Int>): Completable

}
