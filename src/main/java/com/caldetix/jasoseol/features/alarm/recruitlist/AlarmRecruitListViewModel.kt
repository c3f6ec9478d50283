/*
 * Loads the employment entries named in a notification's JSON content and publishes them through a
 * relay. setData copies the title and description, then parses entry ids according to contentType
 * and requests them from EmploymentService. Only non-empty results reach the relay.
 * observeFavorite republishes the current list with one entry's favorite flag changed.
 */
package com.caldetix.jasoseol.features.alarm.recruitlist

import androidx.databinding.Bindable
import api.EmploymentService
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.UserNotification
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class AlarmRecruitListViewModel @Inject constructor(
    private val employmentRepo: EmploymentService
) : BaseViewModel() {
    /**
     * Seeded with an empty list, so value is never null and observeFavorite always has a list to
     * copy.
     */
    private val _ecListRelay = BehaviorRelay.createDefault<List<MivaVio>>(listOf())

    @get:Bindable
    var title: String by bind("")

    @get:Bindable
    var description: String by bind("")

    /**
     * serialize orders emissions from different threads, and hide exposes the relay only as an
     * Observable, so callers cannot push values.
     */
    val ecListRelay: Observable<List<MivaVio>> =
        _ecListRelay.serialize().hide()

    private fun loadEmploymentsEcIdsMode(userNotification: UserNotification) {
        val ecIds = mutableListOf<Int>()
        // When content is null, or parsing fails, the request still runs with whatever ids were
        // collected.
        userNotification.content?.let {
            // Example: type 0 with {"ec_ids":[3,7]} gives [3,7], and type 1 with {"ec_id":5} gives
            // [5]. In an array, ids added before a bad element are kept.
            when(userNotification.contentType) {
                TYPE_RECRUIT_LIST -> {
                    try {
                        val data = JSONObject(it)
                        val ecIdsArray = data.getJSONArray("ec_ids")
                        for (i in 0.until(ecIdsArray.length())) {
                            ecIds.add(ecIdsArray.getInt(i))
                        }
                    } catch (e: JSONException) {
                        Logger.log(e)
                    }
                }

                TYPE_ONE_RECRUIT -> {
                    try {
                        val data = JSONObject(it)
                        ecIds.add(data.getInt("ec_id"))
                    } catch (e: JSONException) {
                        Logger.log(e)
                    }
                }

                else -> {
                    Logger.log(IllegalStateException("Not allowed content type"))
                }
            }
        }

        // An empty response is filtered out, so the relay keeps its previous list.
        baseSubscribe(
            employmentRepo.getEmploymentsByEcIds(ecIds, true).filter { it.isNotEmpty() }
        ) {
            _ecListRelay.accept(it)
        }
    }

    fun observeFavorite(mivaVioId: Int, favorite: Boolean) {
        // toMutableList makes a shallow copy, so the matching MivaVio is changed inside the list
        // already emitted as well, and a new list instance is then emitted. When no id matches,
        // the unchanged copy is still emitted.
        _ecListRelay.value?.let { list ->
            list.toMutableList()
                .also {
                    it.firstOrNull { ec -> ec.id == mivaVioId }?.favorite = favorite
                }.let {
                    _ecListRelay.accept(it)
                }
        }
    }

    fun setData(userNotification: UserNotification) {
        // Title and description are set before the load starts.
        title = userNotification.tag
        description = userNotification.description

        loadEmploymentsEcIdsMode(userNotification)
    }

    companion object {
        private const val TYPE_RECRUIT_LIST = 0
        private const val TYPE_ONE_RECRUIT = 1
    }
}
