/*
 * Requests permissions from an activity, returning an Observable that emits whether they were
 * granted.
 */
package app.permission

import androidx.fragment.app.FragmentActivity
import com.caldetix.jasoseol.core.constant.PermissionType
import io.reactivex.rxjava3.core.Observable

interface PermissionRequester {
    fun request(activity: FragmentActivity, vararg permissionTypes: PermissionType): Observable<Boolean>
}
