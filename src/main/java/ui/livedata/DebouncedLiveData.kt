package ui.livedata

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * <p>
 * A lifecycle-aware observable that forwards values from a source with a specified delay
 * interval. A value is emitted immediately when nothing is scheduled; values arriving while a
 * flush is scheduled are held, and the latest one is emitted when the delay elapses.
 */
class DebouncedLiveData<T>(source: LiveData<T>, private var delayMs: Long) : MediatorLiveData<T>() {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingRunnable: Runnable? = null
    private var pendingValue: T? = null
    private var hasPendingValue: Boolean = false

    private val flushRunnable = Runnable { flushTask() }

    init {
        addSource(source) { newValue ->
            if (pendingRunnable == null) {
                value = newValue
                scheduleFlushIfActive()
            } else {
                hasPendingValue = true
                pendingValue = newValue
            }
        }
    }

    /**
     * Immediately flushes any pending values.
     *
     * @return true if there was a pending value.
     */
    private fun flushPending(): Boolean {
        // Any scheduled flush is cancelled first, so a flush is never left queued behind a manual
        // one.
        schedule(null)
        if (hasPendingValue) {
            value = pendingValue
            hasPendingValue = false
            pendingValue = null
            return true
        }
        return false
    }

    private fun flushTask() {
        if (flushPending()) {
            // A value went out, so a new window starts. If nothing was held, the chain stops and
            // the next source value is emitted immediately.
            scheduleFlushIfActive()
        }
    }

    private fun schedule(runnable: Runnable?) {
        pendingRunnable?.let { handler.removeCallbacks(it) }
        runnable?.let { handler.postDelayed(it, delayMs) }
        pendingRunnable = runnable
    }

    private fun scheduleFlushIfActive() {
        // With zero delay or no active observers, nothing is scheduled.
        schedule(if (delayMs > 0 && hasActiveObservers()) flushRunnable else null)
    }

    override fun onInactive() {
        super.onInactive()
        // Going inactive emits the held value now and cancels the timer.
        flushPending()
    }
}
