/*
 * Maps app PermissionType values onto Android manifest permissions for the running SDK level and
 * asks for them through RxPermissions. toManifestPermissions builds the set first. request then
 * either emits true immediately when nothing is left to ask for, or delegates to RxPermissions
 * bound to the given activity.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.caldetix.jasoseol.core.constant.PermissionType
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class RxPermissionRequester(context: Context) : ContextWrapper(context), PermissionRequester {

    private fun toManifestPermissions(permissionTypes: Array<out PermissionType>): HashSet<String> {
        val permissions = mutableListOf(*permissionTypes)
        // From SDK 34, asking for images or video also asks for user-selected partial media
        // access.
        if (Build.VERSION.SDK_INT >= 34 && permissions.any { (it == PermissionType.READ_MEDIA_IMAGES) || (it == PermissionType.READ_MEDIA_VIDEO) }) {
            permissions.add(PermissionType.READ_MEDIA_VISUAL_USER_SELECTED)
        }
        // A set, so image and video both falling back to READ_EXTERNAL_STORAGE ask for it only
        // once.
        return hashSetOf<String>().apply {
            permissions.forEach {
                when (it) {
                    PermissionType.NOTIFICATION -> {
                        // Below SDK 33 the notification permission is left out, so a
                        // notification-only request emits true with no prompt.
                        if (Build.VERSION.SDK_INT >= 33) {
                            this.add(it.permission)
                        }
                    }
                    PermissionType.READ_MEDIA_IMAGES -> {
                        if (Build.VERSION.SDK_INT >= 33) {
                            this.add(it.permission)
                        } else {
                            this.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    }
                    PermissionType.READ_MEDIA_VIDEO -> {
                        if (Build.VERSION.SDK_INT >= 33) {
                            this.add(it.permission)
                        } else {
                            this.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    }
                    // Added on any SDK level when a caller passes it directly.
                    PermissionType.READ_MEDIA_VISUAL_USER_SELECTED -> this.add(it.permission)
                }
            }
        }
    }

    private fun emitGranted(emitter: ObservableEmitter<Boolean>) {
        emitter.onNext(true)
        emitter.onComplete()
    }

    override fun request(
        activity: FragmentActivity,
        vararg permissionTypes: PermissionType
    ): Observable<Boolean> = toManifestPermissions(permissionTypes)
        .let {
            when {
                // Nothing to ask on this SDK level, so grant at once.
                it.isEmpty() -> Observable.create { emitter: ObservableEmitter<Boolean> -> emitGranted(emitter) }
                else -> RxPermissions(activity).request(*it.toTypedArray())
            }
        }
}
