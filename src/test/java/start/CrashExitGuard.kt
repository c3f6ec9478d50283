package start

import java.security.Permission
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Keeps the test JVM running when the app's CrashHandler ends the process: a screen or request that an
 * earlier test left behind may throw after its test has ended, and the handler's exit would cut the
 * whole run short (surefire: "The forked VM terminated"). Only the handler's own exit is refused;
 * surefire's exit at the end of the run goes through.
 */
class CrashExitGuard : RunListener() {
    override fun testRunStarted(description: Description?) {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {} // nullable: no parameter check, which would load a class from here
            override fun checkPermission(perm: Permission?, context: Any?) {}
            override fun checkExit(status: Int) {
                if (Thread.currentThread().stackTrace.any { it.className.startsWith("app.crash.CrashHandler") }) {
                    throw SecurityException("the crash handler's exit $status, refused in tests")
                }
            }
        })
    }
}
