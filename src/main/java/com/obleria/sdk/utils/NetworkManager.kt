package com.obleria.sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/**
 * The device's current network as the ad request and the video quality choice read it.
 */
object NetworkManager {
    /** "WIFI", "ETHERNET", "2G" to "5G" (or "CELLULAR"), "NONE" without a network, else "UNKNOWN". */
    fun getNetworkType(context: Context): String {
        val capabilities = capabilities(context) ?: return "NONE"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularGeneration(context)
            else -> "UNKNOWN"
        }
    }

    /** Downstream bandwidth of the current network in kbps; null without a network. */
    fun getNetworkBandWidth(context: Context): Int? = capabilities(context)?.linkDownstreamBandwidthKbps

    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }

    private fun cellularGeneration(context: Context): String = try {
        when ((context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).dataNetworkType) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_GSM -> "2G"
            TelephonyManager.NETWORK_TYPE_LTE -> "4G"
            TelephonyManager.NETWORK_TYPE_NR -> "5G"
            TelephonyManager.NETWORK_TYPE_UNKNOWN -> "CELLULAR"
            else -> "3G"
        }
    } catch (e: SecurityException) {
        // Reading the data network type needs READ_PHONE_STATE.
        "CELLULAR"
    }
}
