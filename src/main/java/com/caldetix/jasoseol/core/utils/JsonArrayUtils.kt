/*
 * Converts between org.json arrays and string lists in order; toStringList returns whatever it has
 * collected if a JSONException stops the loop.
 */
package com.caldetix.jasoseol.core.utils

import org.json.JSONArray
import org.json.JSONException

object JsonArrayUtils {
    fun toStringList(arr: JSONArray): List<String> {
        val list = mutableListOf<String>()
        try {
            for (i in 0 until arr.length()) {
                list += arr.optString(i)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return list
    }

    fun toJsonString(list: List<String>): String {
        val arr = JSONArray()
        for (item in list) {
            arr.put(item)
        }
        return arr.toString()
    }
}
