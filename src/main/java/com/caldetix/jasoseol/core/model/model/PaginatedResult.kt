/*
 * One page of items, kept with the OkHttp response headers.
 */
package com.caldetix.jasoseol.core.model.model

import okhttp3.Headers

data class PaginatedResult<T>(
    val headers: Headers,
    val data: List<T>
)
