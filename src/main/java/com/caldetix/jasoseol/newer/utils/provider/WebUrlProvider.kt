package com.caldetix.jasoseol.newer.utils.provider

import android.content.Context
import android.content.SharedPreferences
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.R

object WebUrlProvider {
    /**
     * Opened on first use, so CaldetixApplication must already have an instance by then.
     */
    private val preferences: SharedPreferences by lazy {
        CaldetixApplication
            .getInstance()
            .getSharedPreferences("api_url_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Falls back to the setting R.string.web_url only when the key has never been stored.
     */
    fun getWebUrl(): String {
        return preferences.getString("prefs_webview_url", null)
            ?: CaldetixApplication.getInstance().getString(R.string.web_url)
    }
}
