package com.caldetix.jasoseol.core.data.repository

import okhttp3.ResponseBody
import org.json.JSONObject

object ApplicantAccessParser {
  /**
   * string() consumes the body, so it can be read only once.
   */
  fun parseApplicantAccess(responseBody: ResponseBody): Boolean {
    // 응답 바디를 문자열로 변환 후 JSON 파싱
    val jsonString = responseBody.string()
    // Malformed JSON throws JSONException. A missing result, user_access_info or flag gives false.
    val jObject = JSONObject(jsonString)

    // result -> user_access_info -> applicant_access 경로로 접근
    return jObject.optJSONObject("result")
      ?.optJSONObject("user_access_info")
      ?.optBoolean("applicant_access", false) ?: false
  }
}
