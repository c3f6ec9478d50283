package app.tasks

import java.util.concurrent.Executor

/**
 * An executor that runs the given Runnable immediately.
 */
internal object DirectExecutor : Executor {
    /**
     * Runs on the calling thread, so a task listener runs on whatever thread completed the task.
     */
    override fun execute(command: Runnable) {
        command.run()
    }
}
