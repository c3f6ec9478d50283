/*
 * Delays each WorkSpec until its next run time by posting a runnable to the RunnableScheduler and
 * keeping it in a map under the work id. schedule and cancel first withdraw any runnable stored
 * for that id. When the runnable fires, it logs and passes the WorkSpec to the Scheduler.
 */
package work.delayed;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import model.WorkSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds back work until its next run time and then hands it to the scheduler.
 */
public class DelayedWorkTracker {
    static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    final Scheduler scheduler;
    private final RunnableScheduler runnableScheduler;
    /**
     * Keyed by workSpec.id, holding at most one runnable per work id.
     */
    private final Map<String, Runnable> runnables;

    public DelayedWorkTracker(Scheduler scheduler, RunnableScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
        this.runnables = new HashMap<>();
    }

    public void schedule(final WorkSpec workSpec) {
        // a pending runnable for the same work is replaced
        Runnable previous = runnables.remove(workSpec.id);
        if (previous != null) {
            runnableScheduler.cancel(previous);
        }

        Runnable r = new Runnable() {
            @Override
            public void run() {
                Logger.get().a(TAG,
                        String.format("Scheduling work %s", workSpec.id));
                // Forwards the WorkSpec captured when schedule was called.
                scheduler.schedule(workSpec);
            }
        };

        runnables.put(workSpec.id, r);

        long now = System.currentTimeMillis();
        // Example: a next run time 10000 ms after now gives a delay of 10000. A run time already
        // past gives a negative delay, which is passed on unchanged.
        long delay = workSpec.nextRunTime() - now;
        runnableScheduler.scheduleWithDelay(delay, r);
    }

    public void cancel(String workSpecId) {
        // An id with no stored runnable is ignored.
        Runnable previous = runnables.remove(workSpecId);
        if (previous != null) {
            runnableScheduler.cancel(previous);
        }
    }
}
