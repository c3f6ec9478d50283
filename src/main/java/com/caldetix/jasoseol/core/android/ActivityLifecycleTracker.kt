package com.caldetix.jasoseol.core.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import com.caldetix.jasoseol.core.constant.AppStatus
import java.lang.ref.WeakReference

/**
 * Counts the started activities of the process: the app is in the foreground while at least one is
 * started, and [appStatus] tells it. Also remembers the activity that was resumed last.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0

    private var resumed: WeakReference<Activity>? = null

    val currentActivity: Activity?
        get() = resumed?.get()

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) appStatus.set(AppStatus.FOREGROUND)
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0 && --startedCount == 0) appStatus.set(AppStatus.BACKGROUND)
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (resumed?.get() === activity) resumed = null
    }

    companion object {
        val appStatus: ObservableField<AppStatus> = ObservableField(AppStatus.BACKGROUND)
    }
}
