/*
 * Fetches floating action bar UI entries from the notices endpoint, emitted once through a Single.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.GET

import com.caldetix.jasoseol.core.network.dto.ui.ResponseFloatingActionBarUi

import io.reactivex.rxjava3.core.Single

interface UiApi {

    @GET("api/v1/user/ui-components/notices")
    fun getFloatingActionBarUi(): Single<List<ResponseFloatingActionBarUi>>
}
