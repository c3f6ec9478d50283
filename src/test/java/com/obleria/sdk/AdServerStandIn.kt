package com.obleria.sdk

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import server.BackendServer

/**
 * The ad server stand-in (stubs/server) shared by the ad SDK's tests: the SDK keeps its error
 * handler and user field for the whole process, so every test talks to the same server.
 */
object AdServerStandIn {
    val server: BackendServer by lazy { BackendServer.start(0, 0) }

    /** The app's context with the SDK's ad server setting pointed at [url]. */
    fun context(base: Context, url: String = server.baseUrl): Context = ServerContext(base, url)

    private class ServerContext(base: Context, private val url: String) : ContextWrapper(base) {
        private val res = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
            override fun getString(id: Int): String = if (id == R.string.obleria_ad_server_url) url else super.getString(id)
        }

        override fun getResources(): Resources = res
    }
}
