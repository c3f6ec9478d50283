/*
 * Wraps the toUserDutyGroups conversion as a stateless RxJava Function.
 * DutyRepositoryImpl.getUserDutyGroups applies it after applySingle to turn network responses into
 * UserDutyGroup models.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import app.mapper.toUserDutyGroups
import com.caldetix.jasoseol.core.model.model.UserDutyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseUserDutyGroup
import io.reactivex.rxjava3.functions.Function

object UserDutyGroupsMapper : Function<List<ResponseUserDutyGroup>, List<UserDutyGroup>> {
	override fun apply(response: List<ResponseUserDutyGroup>): List<UserDutyGroup> = response.toUserDutyGroups()
}
