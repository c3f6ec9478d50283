package com.caldetix.jasoseol.features.resume

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.caldetix.jasoseol.R
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.AppStarter
import start.SignIn

/** The resume tab as a signed-in user reaches it, and what its screens show. */
object ResumeTab {
    /** Signs in through LoginActivity and taps the resume tab; returns MainActivity showing it. */
    fun open(): Activity {
        val main = SignIn.throughLogin()
        main.findViewById<View>(R.id.tab_resume).performClick()
        return main
    }

    fun shows(activity: Activity, text: String) = AppStarter.viewWithText(activity.window.decorView, text) != null

    /** Waits until [activity] shows [text]. */
    fun awaitText(activity: Activity, text: String) = AppStarter.until("\"$text\" on ${activity.javaClass.simpleName}") { shows(activity, text) }

    /** The dialog in front, once it shows [text]. */
    fun dialogShowing(text: String): Dialog {
        AppStarter.until("a dialog showing \"$text\"") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && AppStarter.viewWithText(it.window!!.decorView, text) != null } == true
        }
        return ShadowDialog.getLatestDialog()
    }

    /** Taps the view showing [text] in [dialog] (or its clickable parent), a second after the last tap. */
    fun tap(dialog: Dialog, text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        var v: View? = checkNotNull(AppStarter.viewWithText(dialog.window!!.decorView, text)) { "the dialog shows no \"$text\"" }
        while (v != null && !v.isClickable) v = v.parent as? View
        checkNotNull(v).performClick()
        AppStarter.until("the tap") { true }
    }

    /** Taps [text] on [activity] a second after the last tap: the screens' buttons take one tap a second (ClickBindingImpl). */
    fun tapLater(activity: Activity, text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        awaitText(activity, text)
        AppStarter.tap(activity, text)
    }

    /** The text of the latest toast, also of one that shows its own view. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { v -> viewOf(v, TextView::class.java) { it.text.isNotEmpty() }?.text?.toString() }
        ?: ShadowToast.getTextOfLatestToast()

    /** The first view of [type] under [root] that [matches]. */
    fun <T : View> viewOf(root: View, type: Class<T>, matches: (T) -> Boolean = { true }): T? = when {
        type.isInstance(root) && matches(type.cast(root)) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewOf(root.getChildAt(it), type, matches) }
        else -> null
    }

    /** The edit text under [root] hinted [hint]. */
    fun field(root: View, hint: String): EditText {
        fun find(v: View): EditText? = when {
            v is EditText && v.hint?.toString() == hint -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return checkNotNull(find(root)) { "no field hinted \"$hint\"" }
    }
}
