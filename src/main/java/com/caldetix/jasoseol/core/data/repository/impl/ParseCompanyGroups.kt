/*
 * Turns a raw JSON array body into CompanyGroup models, keeping array order: each element's
 * company_group object is written back to text, read into a ResponseCompanyGroup by the
 * repository's gson, then mapped.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroup
import app.mapper.toCompanyGroup
import okhttp3.ResponseBody
import org.json.JSONArray

suspend fun EmploymentRepositoryImpl.parseCompanyGroups(response: ResponseBody): List<CompanyGroup> {
    // string() reads the whole body into memory. A malformed body or a top level that is not an
    // array throws JSONException.
    val dataArray = JSONArray(response.string())
    return buildList {
        for (i in 0 until dataArray.length()) {
            // Each array item wraps the group under "company_group".
            val companyGroup = dataArray.getJSONObject(i).getJSONObject("company_group")

            // Any element that lacks a company_group object fails before this point.
            val responseCompanyGroup = gson.fromJson(
                companyGroup.toString(),
                ResponseCompanyGroup::class.java
            )

            add(responseCompanyGroup.toCompanyGroup())
        }
    }
}
