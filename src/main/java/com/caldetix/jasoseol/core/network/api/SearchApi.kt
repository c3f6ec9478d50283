/*
 * Manages the user's keyword search history with coroutine calls on one root-relative path,
 * distinguished by HTTP method. Adding posts a caller-encoded body, and both deletes return Unit,
 * so only failures surface, as exceptions.
 */
package com.caldetix.jasoseol.core.network.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import okhttp3.RequestBody

interface SearchApi {

    @GET("/api/v1/search/keyword_histories")
    suspend fun getRecentSearchKeywords(): List<String>

    @POST("/api/v1/search/keyword_histories")
    suspend fun addRecentSearchedKeyword(
        @Body body: RequestBody
    )

    @DELETE("/api/v1/search/keyword_histories")
    suspend fun clearAllRecentSearchedKeywords()

    @DELETE("/api/v1/search/keyword_histories")
    suspend fun clearAllRecentSearchedKeywords(
        @Path("keyword") keyword: String
    )
}
