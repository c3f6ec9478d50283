/*
 * Parses a response body as a JSON array into domain company groups, keeping array order.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.CompanyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroup
import com.google.gson.Gson
import app.mapper.toCompanyGroup
import okhttp3.ResponseBody
import org.json.JSONArray

// Each array element wraps its group under the "company_group" key.
internal fun ResponseBody.parseRecommendedCompanyGroups(gson: Gson): List<CompanyGroup> {
    // string() consumes the body, so it can be read only once.
    val jsonArray = JSONArray(string())
    return buildList {
        for (index in 0 until jsonArray.length()) {
            // A missing key or non-object element throws JSONException, failing the whole list.
            val companyGroupJson = jsonArray.getJSONObject(index).getJSONObject("company_group")
            add(
                gson.fromJson(companyGroupJson.toString(), ResponseCompanyGroup::class.java)
                    .toCompanyGroup(),
            )
        }
    }
}
