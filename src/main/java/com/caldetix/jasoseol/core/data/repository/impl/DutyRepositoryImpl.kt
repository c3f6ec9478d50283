/*
 * Reads and changes duty groups and the user's chosen duty groups through a DutyApi created once
 * from the injected ApiProvider. Reads return Single streams mapped into domain models by
 * DutyGroupsMapper or UserDutyGroupsMapper. Writes return Completable streams that carry no
 * result.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.DutyGroupRepository
import com.caldetix.jasoseol.core.model.model.UserDutyGroup
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.DutyApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class DutyRepositoryImpl(
	private val api: ApiProvider
) : DutyGroupRepository, ApiProvider by api {

	private val dutyApi = api.createService(DutyApi::class.java)

	/**
	 * The list is nested under the "user_duty_groups" key before JSON conversion, so the body is
	 * an object such as {"user_duty_groups": [...]}, not a bare array.
	 */
	override fun saveUserDutyGroups(dutyGroupIds: List<Map<String, Any>>): Completable = dutyApi.updateUserDutyGroups(mapOf("user_duty_groups" to dutyGroupIds).toJsonBody()).applyCompletable()

	/**
	 * The response goes through applySingle before mapping; ids is passed on unchanged, including
	 * null.
	 */
	override fun getDutyGroups(ids: List<Int>?): Single<List<DutyGroup>> = dutyApi.getDutyGroups(ids).applySingle().map(DutyGroupsMapper)

	/**
	 * Like getDutyGroups, this maps only after applySingle, unlike the company curation
	 * repository.
	 */
	override fun getUserDutyGroups(): Single<List<UserDutyGroup>> = dutyApi.getUserDutyGroups().applySingle().map(UserDutyGroupsMapper)

	override fun removeUserDutyGroups(userDutyGroupIds: List<Int>) = dutyApi.removeUserDutyGroups(userDutyGroupIds).applyCompletable()
}
