/*
 * Checks that the sign screen explains notifications in a dialog, asks for POST_NOTIFICATIONS only
 * once it is confirmed, and does not show that dialog on a second launch. The test starts a local
 * backend on fixed ports and stops it in finally.
 */
package sign

import android.Manifest
import com.caldetix.jasoseol.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.AppStarter

/** The notification-permission rationale the sign screen shows before it asks for the permission. */
@RunWith(RobolectricTestRunner::class)
class PermissionRationaleTest {
    @Test
    fun theSignScreenExplainsNotificationsOnceThenAsksForThePermission() {
        // Started on the same ports as the other tests, so it is stopped in finally.
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val sign = AppStarter.launch()
            val confirm = sign.getString(R.string.permission_rationale_confirm)
            // Title, message and confirm button are expected in exactly this order.
            assertEquals(
                listOf(sign.getString(R.string.permission_rationale_title), sign.getString(R.string.permission_rationale_message), confirm),
                AppStarter.dialogTexts(),
            )
            // The permission request is expected only after the confirm button is tapped.
            AppStarter.tapInDialog(confirm)
            AppStarter.follow(sign)
            assertNull(AppStarter.dialog())
            // The requested permissions are read from the activity's last recorded request.
            assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(sign).lastRequestedPermission.requestedPermissions)

            // The rationale was already shown, so a second launch is expected to show no dialog.
            AppStarter.launch()
            assertNull(AppStarter.dialog())
        } finally {
            server.stop()
        }
    }
}
