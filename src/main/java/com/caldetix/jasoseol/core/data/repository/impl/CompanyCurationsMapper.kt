package com.caldetix.jasoseol.core.data.repository.impl

import app.mapper.toCompanyCurations
import com.caldetix.jasoseol.core.model.model.CompanyCurations
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyCuration
import app.functions.h_2

/**
 * Maps the whole response list to one CompanyCurations value, not element by element.
 */
object CompanyCurationsMapper : h_2<List<ResponseCompanyCuration>, CompanyCurations> {
	override fun apply(response: List<ResponseCompanyCuration>): CompanyCurations = response.toCompanyCurations()
}
