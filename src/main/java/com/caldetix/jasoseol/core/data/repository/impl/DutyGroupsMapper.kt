package com.caldetix.jasoseol.core.data.repository.impl

import app.mapper.toDutyGroups
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseDutyGroup
import app.functions.h_2

/**
 * Maps a list to a list; per-element changes belong in toDutyGroups.
 */
object DutyGroupsMapper : h_2<List<ResponseDutyGroup>, List<DutyGroup>> {
	override fun apply(response: List<ResponseDutyGroup>): List<DutyGroup> = response.toDutyGroups()
}
