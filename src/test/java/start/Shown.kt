package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.HomeBinding
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the app shows outside its activities' own views, and the home app bar's icons (they carry no text). */
object Shown {
    /** The home screen's app bar on [main]: rightIcon opens the alarms, bottomLayout the settings. */
    fun homeBar(main: Activity): HomeBinding = checkNotNull(bindingOf(main.window.decorView)) { "no home app bar on ${main.javaClass.simpleName}" }

    private fun bindingOf(v: View): HomeBinding? =
        DataBindingUtil.getBinding<ViewDataBinding>(v) as? HomeBinding
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bindingOf(g.getChildAt(it)) } }

    /** The texts of the latest toast (the app's toasts are cards of their own). */
    fun toast(): List<String> = ShadowToast.getLatestToast()?.let { t -> t.view?.let(AppStarter::texts) ?: listOf(ShadowToast.getTextOfLatestToast()) }.orEmpty()

    /** The texts of the latest dialog while it shows. */
    fun dialog(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(AppStarter::texts).orEmpty()

    /**
     * A user's pause before the next tap: the app's throttled buttons drop a tap that comes within a
     * second of the last one (on the main looper's clock). Bindings apply what was typed meanwhile.
     */
    fun pause() {
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100))
    }

    /** Taps the view showing [text] in the latest dialog (or its nearest clickable parent). */
    fun tapInDialog(text: String) =
        AppStarter.tap(checkNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView) { "no dialog shows" }, text)
}
