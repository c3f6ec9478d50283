package start

import java.time.Duration
import kotlin.concurrent.thread
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Ends a run whose test hangs, with its stack: once one test has run for [LIMIT], every thread's stack
 * (the stuck test's among them) goes to the log and the test JVM ends, which surefire reports as a crash
 * of that test class. The fork's own time limit (the POM) bounds the whole run.
 */
class HangWatch : RunListener() {
    @Volatile private var running: Pair<Description, Long>? = null

    override fun testRunStarted(description: Description?) {
        thread(isDaemon = true, name = "hang-watch") {
            while (true) {
                Thread.sleep(5_000)
                val (test, since) = running ?: continue
                if (System.nanoTime() - since < LIMIT.toNanos()) continue
                System.err.println("${test.displayName} has run for more than $LIMIT; the stacks:")
                Thread.getAllStackTraces().forEach { (t, stack) -> System.err.println("\"${t.name}\"\n" + stack.joinToString("") { "\tat $it\n" }) }
                System.err.flush()
                Runtime.getRuntime().halt(1)
            }
        }
    }

    override fun testStarted(description: Description) { running = description to System.nanoTime() }

    override fun testFinished(description: Description) { running = null }

    companion object {
        val LIMIT: Duration = Duration.ofMinutes(10)
    }
}
