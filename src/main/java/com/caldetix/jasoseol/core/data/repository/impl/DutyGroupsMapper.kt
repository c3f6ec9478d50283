/*
 * Wraps the toDutyGroups conversion as an RxJava Function; DutyRepositoryImpl.getDutyGroups
 * applies it after applySingle to turn network duty groups into domain DutyGroup models.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import app.mapper.toDutyGroups
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseDutyGroup
import io.reactivex.rxjava3.functions.Function

object DutyGroupsMapper : Function<List<ResponseDutyGroup>, List<DutyGroup>> {
	override fun apply(response: List<ResponseDutyGroup>): List<DutyGroup> = response.toDutyGroups()
}
