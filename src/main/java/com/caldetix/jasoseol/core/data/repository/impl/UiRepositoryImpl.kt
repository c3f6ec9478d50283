package com.caldetix.jasoseol.core.data.repository.impl

import api.FloatingActionBarService
import com.caldetix.jasoseol.core.model.model.serverdriven.FloatingActionBarUi
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.UiApi
import app.mapper.toFloatingActionBarUis
import io.reactivex.rxjava3.core.Single

internal class UiRepositoryImpl(
    private val api: ApiProvider
) : ApiProvider by api, FloatingActionBarService {
    private val uiApi = api.createService(UiApi::class.java)

    override fun getFloatingActionBarUi(): Single<List<FloatingActionBarUi>> {
        // Mapping comes first here and applySingle is chained on the mapped list, the reverse of
        // the order used elsewhere.
        return uiApi.getFloatingActionBarUi()
            .map { it.toFloatingActionBarUis() }
            .applySingle()
    }
}
