/*
 * Registers Pictures as a content provider under "test.pictures", signs in and opens the inquiry
 * screen through Navigator. Send is then pressed after each step, reading the dialog it raises:
 * first the missing type, then the missing content, then the missing agreement, and finally the
 * thanks. The picture is attached by answering the screen's ACTION_OPEN_DOCUMENT request with a
 * content URI of that provider. The test then checks the single "contacts" row for category, reply
 * address, text and one file. It also checks that confirming the thanks finishes the activity.
 */
package com.caldetix.jasoseol.features.inquiry

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigator
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import server.str
import server.strs
import start.AppStarter
import start.SignIn

/**
 * A user opens the 1:1 inquiry, is told what is missing each time they send too early, then picks a
 * type, writes the text and a reply address, attaches a picture, agrees and sends: the server holds it.
 */
@RunWith(RobolectricTestRunner::class)
class InquiryTest {

    /** Another app's document provider with one picture, as the system's picker hands it over. */
    class Pictures : ContentProvider() {
        /**
         * The file is written to the cache dir on first access with 64 bytes, 0 through 63; later
         * reads reuse it.
         */
        private val file get() = File(context!!.cacheDir, "desk.png").apply { if (!exists()) writeBytes(ByteArray(64) { it.toByte() }) }
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * Projection, selection and order are ignored; the cursor has one SIZE row holding the
         * file's length, 64.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.SIZE)).apply { addRow(arrayOf(file.length())) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /** Taps send (its clicks are throttled to one a second) and returns the message of the dialog it opens. */
    private fun send(inquiry: Activity): List<String> {
        // Advancing the looper a full second before each tap keeps the throttle from swallowing
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppStarter.tap(inquiry, inquiry.getString(R.string.inquiry_send))
        return AppStarter.texts(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    @Test
    fun anInquiryWithAPictureReachesTheServer() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            Robolectric.setupContentProvider(Pictures::class.java, "test.pictures")
            val main = SignIn.throughLogin()
            Navigator.navigate(main, NavigationTargets.Inquiry, bundleOf(), 0, false).subscribe()
            val inquiry = AppStarter.follow(main) as FragmentActivity

            assertTrue(send(inquiry).contains(inquiry.getString(R.string.msg_inquiry_key)))
            ShadowDialog.getLatestDialog().dismiss()

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            AppStarter.tap(inquiry, "문의 유형을 선택하세요")
            // The type picker is found by its fragment tag; "자기소개서 문의" is the choice the server
            // later stores as "resume".
            val picker = inquiry.supportFragmentManager.findFragmentByTag("RxBottomPicker") as DialogFragment
            AppStarter.tap(picker.dialog!!.window!!.decorView, "자기소개서 문의")
            assertTrue(send(inquiry).contains(inquiry.getString(R.string.msg_inquiry_content)))
            ShadowDialog.getLatestDialog().dismiss()

            // The first two edit texts in view order are the content field and then the reply
            // address.
            val (content, email) = AppStarter.views(inquiry.window.decorView).filterIsInstance<EditText>()
            content.setText("첨부한 자기소개서가 저장되지 않아요.")
            email.setText("jisu@example.com")
            // The first child of the screen's only list is the attach entry; its click starts a
            // picker whose request the shadow records.
            AppStarter.views(inquiry.window.decorView).filterIsInstance<RecyclerView>().single().getChildAt(0).performClick()
            val pick = shadowOf(inquiry).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
            // Returning RESULT_OK with the provider's URI stands for the user choosing the
            // picture.
            shadowOf(inquiry).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.pictures/desk.png")))
            assertTrue(send(inquiry).contains(inquiry.getString(R.string.msg_inquiry_agreement)))
            ShadowDialog.getLatestDialog().dismiss()

            // The agreement's check box is taken as the first child of its label's parent.
            val agreement = AppStarter.viewWithText(inquiry.window.decorView, inquiry.getString(R.string.inquiry_agreement))!!
            (agreement.parent as ViewGroup).getChildAt(0).performClick()
            send(inquiry)
            // Sending answers asynchronously, so the thanks dialog is polled for rather than read
            // right after the tap.
            AppStarter.until("the thanks") { inquiry.getString(R.string.msg_inquiry_success) in AppStarter.texts(ShadowDialog.getLatestDialog().window!!.decorView) }
            // single() also fails if the earlier, refused sends had stored a row.
            val stored = server.store.table("contacts").single()
            assertEquals("resume", stored.str("category"))
            assertEquals("jisu@example.com", stored.str("from_mail"))
            assertEquals("첨부한 자기소개서가 저장되지 않아요.", stored.str("content"))
            assertEquals(1, stored.strs("files").size)
            // The user confirms the thanks, and the form closes.
            AppStarter.tap(ShadowDialog.getLatestDialog().window!!.decorView, inquiry.getString(R.string.inquiry_ok))
            assertTrue(inquiry.isFinishing)
        } finally {
            server.stop()
        }
    }
}
