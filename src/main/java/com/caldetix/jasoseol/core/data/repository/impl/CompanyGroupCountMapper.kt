/*
 * A stateless Rx mapping function that turns a list of ResponseCompanyGroupCount objects into
 * CompanyGroupCount models through toCompanyGroupCounts; one shared instance serves every caller.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.CompanyGroupCount
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroupCount
import io.reactivex.rxjava3.functions.Function
import app.mapper.toCompanyGroupCounts

internal object CompanyGroupCountMapper : Function<List<ResponseCompanyGroupCount>, List<CompanyGroupCount>> {
    override fun apply(it: List<ResponseCompanyGroupCount>): List<CompanyGroupCount> =
        it.toCompanyGroupCounts()
}
