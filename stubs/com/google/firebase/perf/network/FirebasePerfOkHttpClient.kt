// Stand-in for Firebase Performance's OkHttp instrumentation (Firebase Perf is not served here):
// runs the call as OkHttp does, without collecting metrics.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Callback

object FirebasePerfOkHttpClient {
    @JvmStatic
    fun enqueue(call: Call, callback: Callback) = call.enqueue(callback)
}
