/*
 * Adapts the toCompanyCurations extension into an RxJava Function, so a repository can hand it
 * straight to map on a Single of the response list.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import app.mapper.toCompanyCurations
import com.caldetix.jasoseol.core.model.model.CompanyCurations
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyCuration
import io.reactivex.rxjava3.functions.Function

/**
 * As an object it is a single stateless instance shared by all callers.
 */
object CompanyCurationsMapper : Function<List<ResponseCompanyCuration>, CompanyCurations> {
	override fun apply(response: List<ResponseCompanyCuration>): CompanyCurations = response.toCompanyCurations()
}
