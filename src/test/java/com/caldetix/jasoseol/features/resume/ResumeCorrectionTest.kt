/*
 * Checks the correction-sharing flow on the resume editor against a BackendServer. The test opens
 * a resume from the resume tab, opens the share sheet, turns on link access with its switch and
 * confirms the server's correction row now allows access. It then checks the chooser intent
 * carries the correction link. Finally it stops the editor and sends the broadcast that returns
 * the picked share target, and the editor reports the share once it is resumed.
 */
package com.caldetix.jasoseol.features.resume

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.app.PendingIntent
import android.os.Looper
import java.time.Duration
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.features.resume.ResumeTab.awaitText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import start.AppStarter

/** "친구에게 첨삭 받기": the server makes the resume's correction, its link is opened and goes to the system's share sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class ResumeCorrectionTest {
    @Test
    fun theCorrectionLinkIsSharedThroughTheShareSheet() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = ResumeTab.open()
            awaitText(main, "Nuri Bank internship")
            AppStarter.tap(main, "Nuri Bank internship")
            val resume = AppStarter.follow(main)
            // Waiting for the first question means the resume has loaded before its buttons are
            // used.
            awaitText(resume, "Describe a time you grew through a setback.")

            ResumeTab.tapLater(resume, "친구에게 첨삭 받기")
            val sheet = ResumeTab.dialogShowing("링크 공유하기")
            // The correction row is kept as one object and read again after the switch, so the
            // access assertion sees the server's later change to this same row.
            val correction = server.store.table("corrections").single { it.get("resume_id").asInt == 2 }

            // The main looper is moved on 1.1 seconds first, as the sheet accepts only one tap a
            // second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
            checkNotNull(ResumeTab.viewOf(sheet.window!!.decorView, SwitchCompat::class.java)).performClick()
            // ResumeTab.toast also reads toasts that show their own view, which a plain toast-text
            // lookup would miss.
            AppStarter.until("the link opened") { ResumeTab.toast() == "링크가 있는 사람은 자기소개서를 볼 수 있어요." }
            assertTrue(correction.get("access").asBoolean)

            ResumeTab.tap(sheet, "링크 공유하기")
            val chooser = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The typed form of getParcelableExtra is used, and the !! fails the test if the
            // chooser wraps no intent.
            val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            // Only the end of the text is checked, so any base address passes as long as the
            // correction's link follows "/corrections/".
            assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/corrections/" + correction.get("link").asString))

            // The share sheet covers the editor. The target the user picks goes back through the
            // app's pending broadcast, which the system sends with the result code OK.
            AppStarter.controller(resume).pause().stop()
            val reply = Intent(ResumeActivity.SHARE_RESULT_ACTION)
            // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so a non-null
            // result shows the editor registered its share broadcast with this action and request
            // code -1.
            assertNotNull(PendingIntent.getBroadcast(resume, -1, reply, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE))
            reply.setPackage(resume.packageName).putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose"))
            // Sending the broadcast ordered, with RESULT_OK as the initial code, reproduces the
            // result code the existing comment describes. The package restricts delivery to the
            // app.
            resume.sendOrderedBroadcast(reply, null, null, null, Activity.RESULT_OK, null, null)
            // Idling the main looper delivers the broadcast while the editor is still stopped.
            shadowOf(Looper.getMainLooper()).idle()
            AppStarter.controller(resume).restart().resume()
            // The share confirmation is shown only after the editor comes back to the front.
            AppStarter.until("the share reported") { ShadowToast.getTextOfLatestToast() == "자기소개서 링크를 공유했어요." }
        } finally {
            server.stop()
        }
    }
}
