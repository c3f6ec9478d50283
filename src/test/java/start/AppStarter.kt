package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caldetix.jasoseol.features.channel.ChannelActivity
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.lang.reflect.Modifier
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as a launcher does: the Application from the manifest (Robolectric has made it),
 * then the manifest's launcher activity, then every activity that one starts in turn, until no new
 * one comes for [launch]'s settle time and the newest is not finishing. The settle time outlasts
 * the splash screen's banner, which it holds for three seconds before it moves on.
 */
object AppStarter {

    /** The activities the app (this test's) has started, which [home] takes to the background. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    fun launch(timeout: Duration = Duration.ofSeconds(30), settle: Duration = Duration.ofSeconds(5)): Activity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) {
            "the manifest names no launcher activity"
        }
        // Android starts the manifest's providers with the app; Robolectric only those asked for. The
        // Facebook SDK's provider starts the SDK, which LoginManager needs (a no-op once it has run in this JVM).
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        freshAnalytics()
        return follow(start(launcher), timeout, settle)
    }

    /**
     * FirebaseAnalytics keeps one instance per JVM, and its one-thread executor holds at most 100 waiting
     * tasks. Here no measurement service answers its app-instance-id calls, so each waits out its time;
     * over a whole test run the queue fills and the next call throws. Each test's app gets an instance
     * of its own, as each process on a phone does.
     */
    private fun freshAnalytics() = FirebaseAnalytics::class.java.declaredFields
        .filter { Modifier.isStatic(it.modifiers) && it.type == FirebaseAnalytics::class.java }
        .forEach { it.isAccessible = true; it.set(null, null) }

    /**
     * Follows every activity that [from] starts in turn, until no new one comes for [settle] and the
     * newest is not finishing; returns that one ([from] itself where it starts nothing). With [until],
     * stops at the first activity of that class, before what it starts itself.
     */
    fun follow(
        from: Activity,
        timeout: Duration = Duration.ofSeconds(30),
        settle: Duration = Duration.ofSeconds(2),
        until: Class<out Activity>? = null,
    ): Activity {
        val app = RuntimeEnvironment.getApplication()
        var current = from
        val deadline = System.nanoTime() + timeout.toNanos()
        var lastStart = System.nanoTime()
        while (System.nanoTime() < deadline) {
            idleFor(Duration.ofMillis(100))
            val asked = shadowOf(app).nextStartedActivity
            val next = asked?.let(::resolve)
            // An intent that no activity of the app takes goes to another app (the system's permission screen).
            if (next != null && next.component == null) continue
            if (next != null) {
                bringToTop(next)?.let { current = it; lastStart = System.nanoTime(); continue }
                current = start(next, caller = current).also { startedBy[it] = current; askedWith[it] = asked }
                if (current.javaClass == until) return current
                lastStart = System.nanoTime()
                continue
            }
            // A screen that finishes hands its result back to the one that started it, as the
            // system does, and the follow goes on from there.
            val caller = startedBy[current]
            if (current.isFinishing && caller != null && !caller.isFinishing) {
                startedBy.remove(current)
                shadowOf(caller).receiveResult(askedWith.remove(current) ?: current.intent, shadowOf(current).resultCode, shadowOf(current).resultIntent)
                current = caller
                lastStart = System.nanoTime()
                continue
            }
            if (!current.isFinishing && System.nanoTime() - lastStart > settle.toNanos()) return current
            Thread.sleep(50)
        }
        error("no activity settled within $timeout; the last was ${current.javaClass.name}")
    }

    /** The first visible view under [root] whose text (or, for an icon, description) is [text]. */
    fun viewWithText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root !is TextView && root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The first visible view under [root] described as [description] (an image-only button's word). */
    fun viewDescribed(root: View, description: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root.contentDescription?.toString() == description) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewDescribed(root.getChildAt(i), description)?.let { return it }
        return null
    }

    /** Taps the view showing [text] on [activity] (or its nearest clickable parent), as a finger would. */
    fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

    /** [intent] aimed at the app's activity whose intent filter takes it (a link), as the system resolves it. */
    private fun resolve(intent: Intent): Intent {
        val app = RuntimeEnvironment.getApplication()
        val info = if (intent.component == null) app.packageManager.resolveActivity(intent, 0)?.activityInfo else null
        return if (info != null && info.packageName == app.packageName) Intent(intent).setClassName(info.packageName, info.name) else intent
    }

    /**
     * An intent with CLEAR_TOP and SINGLE_TOP for a screen that stands goes to that screen (its onNewIntent),
     * and the screens above it finish, as the system does (the Facebook SDK's redirect back from the browser).
     */
    private fun bringToTop(intent: Intent): Activity? {
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        if (intent.flags and flags != flags) return null
        val app = RuntimeEnvironment.getApplication()
        val at = started.indexOfLast { it.get().application === app && it.get().javaClass.name == intent.component?.className && !it.get().isFinishing }
        if (at < 0) return null
        started.drop(at + 1).forEach { it.get().finish() }
        return started[at].newIntent(intent).get()
    }

    /** Which activity started each one that [follow] started. */
    private val startedBy = java.util.WeakHashMap<Activity, Activity>()

    /** The intent each one was started with, as its starter gave it (before [resolve]): a result answers that one. */
    private val askedWith = java.util.WeakHashMap<Activity, Intent>()

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent, caller: Activity? = null): Activity {
        val cls = Class.forName(checkNotNull(intent.component).className) as Class<out Activity>
        if (started.firstOrNull()?.get()?.application !== RuntimeEnvironment.getApplication()) {
            // The view model of a chat room an earlier test left open is cleared, as an ended process's is:
            // it stops listening on ChatConnectionManager's JVM-wide Pusher stream, where it would count the
            // next room's events again. The screens themselves stay (closing them upset the in-app update
            // library's JVM-wide receiver; with every screen's view models cleared, PushTest's OneSignal tap never settled).
            started.forEach { (it.get() as? ChannelActivity)?.let { room -> runCatching { room.viewModelStore.clear() } } }
            started.clear()
        }
        val controller = Robolectric.buildActivity(cls, intent).also { started += it }
        // The system tells a screen started for a result which one started it (the Facebook SDK's login
        // screen asks; the app's own screens don't).
        caller?.let { shadowOf(controller.get()).setCallingActivity(it.componentName) }
        return controller.setup().visible().get()
    }

    /** The lifecycle of a screen this object started, to move it as the system does (another app in front, back again). */
    fun controller(activity: Activity): ActivityController<out Activity> =
        checkNotNull(started.firstOrNull { it.get() === activity }) { "${activity.javaClass.simpleName} was not started here" }

    /** Runs the main looper (and the clock) until [done] holds; fails after [timeout]. */
    fun until(what: String, timeout: Duration = Duration.ofSeconds(15), done: () -> Boolean) {
        val deadline = System.nanoTime() + timeout.toNanos()
        while (!done()) {
            check(System.nanoTime() < deadline) { "$what did not come within $timeout" }
            idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The user leaves the app (Home): each activity it started is paused and stopped, as the system does. */
    fun home() {
        started.forEach { runCatching { it.pause() }; runCatching { it.stop() } }
        started.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activities the app has started so far, oldest first. */
    fun activities(): List<Activity> = started.map { it.get() }

    /**
     * Runs the main looper as ShadowPausedLooper.idleFor does: each task due within [span], at its
     * time, and the frames that one asks for, which Robolectric's choreographer puts due at once with
     * the clock moved on. A screen that asks for a frame on every frame (a coach mark re-sets its
     * card's shape on each pre-draw) would hold idleFor forever; here the frames stop once the clock
     * is past [span].
     */
    fun idleFor(span: Duration) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + span.toMillis()
        while (SystemClock.uptimeMillis() <= end) {
            val next = looper.nextScheduledTaskTime.toMillis() // 0: none, or one put at the queue's front
            if (looper.isIdle && (next == 0L || next > end)) break
            looper.runOneTask()
        }
        if (SystemClock.uptimeMillis() < end) SystemClock.setCurrentTimeMillis(end)
    }

    /** The texts of the visible text views, top to bottom as they stand in the view tree. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The dialog shown last, while it shows (an alert, a dialog fragment's dialog). */
    fun dialog(): android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The texts of the dialog that shows, top to bottom; empty with none. */
    fun dialogTexts(): List<String> = dialog()?.window?.decorView?.let(::texts) ?: emptyList()

    /** Taps the view showing [text] in the dialog that shows (or its nearest clickable parent). */
    fun tapInDialog(text: String) {
        idleFor(Duration.ofMillis(200)) // a dialog fragment shows after its transaction
        tap(checkNotNull(dialog()?.window?.decorView) { "no dialog shows \"$text\"" }, text)
    }

    fun screenshot(activity: Activity, file: File, width: Int = 1080, height: Int = 1920) {
        val bitmap = draw(activity, width, height)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Lays the screen out at [width] x [height] and draws it, as the display would. */
    fun draw(activity: Activity, width: Int = 1080, height: Int = 1920): Bitmap {
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    /**
     * Taps the view showing [text] under [root] (a dialog's window, say), or its nearest clickable parent;
     * where no view shows it, the image-only view described as [text].
     */
    fun tap(root: View, text: String) {
        fun clickable(view: View?): View? {
            var v = view
            while (v != null && !v.isClickable) v = v.parent as? View
            return v
        }
        val shown = checkNotNull(viewWithText(root, text) ?: viewDescribed(root, text)) { "no view shows \"$text\"" }
        checkNotNull(clickable(shown) ?: clickable(viewDescribed(root, text))) { "nothing clickable holds \"$text\"" }.performClick()
        idleFor(Duration.ofMillis(100)) // the frames that lay out what the tap shows
    }

    /** The texts of the visible text views under [root], top to bottom as they stand in the view tree. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Hands the result of [child] (finished) to [parent], which started it for a result, as the system does. */
    fun returnResult(child: Activity, parent: Activity) {
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [root] and every view under it, parents before their children. */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
