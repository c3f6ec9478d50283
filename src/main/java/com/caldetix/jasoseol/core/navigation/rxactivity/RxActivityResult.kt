package com.caldetix.jasoseol.core.navigation.rxactivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.caldetix.jasoseol.core.android.ActivityLifecycleTracker
import com.caldetix.jasoseol.core.android.findActivity
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts activities for a result through the starting activity's result registry and hands the
 * result on as one [ActivityEvent].
 */
class RxActivityResult private constructor(private val activity: ComponentActivity) {

    /**
     * Starts [intent] when subscribed; emits the result once and completes. Disposing before the
     * result arrives drops it.
     */
    fun startIntent(intent: Intent): Observable<ActivityEvent<Activity>> = Observable.create { emitter ->
        val launcher = activity.activityResultRegistry.register(
            "rxactivityresult#${keys.incrementAndGet()}",
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            emitter.onNext(ActivityEvent(activity, result.resultCode, result.data ?: Intent()))
            emitter.onComplete()
        }
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(intent)
    }

    companion object {
        private val keys = AtomicInteger()

        private var tracker: ActivityLifecycleTracker? = null

        /** The application's tracker tells the activity in front, for starts made from a plain context. */
        fun register(tracker: ActivityLifecycleTracker) {
            this.tracker = tracker
        }

        /** Starts [intent] from the activity behind [context], else from the activity in front. */
        fun startActivityForResult(context: Context, intent: Intent): Observable<ActivityEvent<Activity>> =
            from(runCatching { context.findActivity() }.getOrElse { checkNotNull(tracker?.currentActivity) { "no activity to start from" } })
                .startIntent(intent)

        /** Only activities with a result registry (every ComponentActivity) can start for a result. */
        fun from(activity: Activity): RxActivityResult = RxActivityResult(activity as ComponentActivity)
    }
}
