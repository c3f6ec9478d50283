// Stand-in for RxPermissions 3 (not served here): asks for runtime permissions through the
// activity's result registry and emits once whether all of them were granted.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions(private val activity: FragmentActivity) {

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        if (permissions.all(::isGranted)) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        // Asks through a key registered on the activity's result registry; RxPermissions itself
        // asks through a fragment it adds to the activity.
        val launcher = activity.activityResultRegistry.register(
            "rxpermissions#${keys.incrementAndGet()}",
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            emitter.onNext(permissions.all { result[it] == true || isGranted(it) })
            emitter.onComplete()
        }
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(arrayOf(*permissions))
    }

    private companion object {
        val keys = AtomicInteger()
    }
}
