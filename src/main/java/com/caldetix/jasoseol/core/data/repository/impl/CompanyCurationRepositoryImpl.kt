/*
 * Fetches company curations of a requested type through a CompanyCurationApi created from the
 * injected ApiProvider, and turns the response list into one domain CompanyCurations value with
 * CompanyCurationsMapper.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.CompanyCurationRepository
import com.caldetix.jasoseol.core.model.model.CompanyCurations
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.CompanyCurationApi
import io.reactivex.rxjava3.core.Single

class CompanyCurationRepositoryImpl(
	private val api: ApiProvider
) : CompanyCurationRepository, ApiProvider by api {

	/**
	 * The service is created once, when the repository is constructed, and reused by every call.
	 */
	private val companyCurationApi = api.createService(CompanyCurationApi::class.java)

	/**
	 * Here the mapping runs before applySingle.
	 */
	override fun getCompanyCurations(curationType: String): Single<CompanyCurations> = companyCurationApi.getCompanyCurations(curationType).map(CompanyCurationsMapper).applySingle()
}
