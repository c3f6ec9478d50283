// Stand-in for Firebase Performance's URLConnection instrumentation (Firebase Perf is not served
// here): hands the connection back unchanged, so requests run as without monitoring.
package com.google.firebase.perf.network

import java.net.URLConnection

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: Any): Any = connection as URLConnection
}
