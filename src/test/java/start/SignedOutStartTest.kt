package start

import com.caldetix.jasoseol.features.sign.SignActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/** The app started from its manifest, as the launcher starts it, with nobody signed in. */
@RunWith(RobolectricTestRunner::class)
class SignedOutStartTest {
    @Test
    fun signedOutUserLandsOnTheSignScreen() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            assertEquals(SignActivity::class.java, AppStarter.launch().javaClass)
        } finally {
            server.stop()
        }
    }
}
