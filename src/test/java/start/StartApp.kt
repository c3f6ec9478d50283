package start

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.BackendServer

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`; not part of the test run): starts the
 * backend stand-in on the ports the app's settings name, boots the app from its manifest, follows
 * the launcher to the screen it lands on (signed in, with -Dstart.signedIn=true), prints that
 * activity and its texts, and saves the screen as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // -Dstart.signedIn=true: signs the seed's account in through LoginActivity first
            val activity = if (System.getProperty("start.signedIn") == "true") SignIn.throughLogin() else AppStarter.launch()
            println("landed on: ${activity.javaClass.name}")
            AppStarter.texts(activity).forEach { println("  $it") }
            val png = File("target/start.png")
            AppStarter.screenshot(activity, png)
            println("screen: ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
