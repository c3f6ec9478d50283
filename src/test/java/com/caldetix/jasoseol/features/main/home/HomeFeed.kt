package com.caldetix.jasoseol.features.main.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.features.main.home.adapter.HomeListAdapter
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The home tab's feed as a test sees it: its list, a row brought on screen, the texts a view shows. */
object HomeFeed {
    fun list(main: Activity): RecyclerView =
        checkNotNull(find(main.window.decorView) { it is RecyclerView && it.adapter is HomeListAdapter } as RecyclerView?) { "no home feed on ${main.javaClass.simpleName}" }

    fun sections(main: Activity): List<Any> = (list(main).adapter as HomeListAdapter).currentList

    /** Scrolls the feed to the first section of [type] and returns its row's view once it has settled. */
    fun row(main: Activity, type: Class<*>): View {
        val list = list(main)
        val position = sections(main).indexOfFirst { type.isInstance(it) }
        check(position >= 0) { "the feed has no ${type.simpleName}: ${sections(main).map { it.javaClass.simpleName }}" }
        reveal(list, position)
        return checkNotNull(list.findViewHolderForAdapterPosition(position)) { "row $position is not laid out" }.itemView
    }

    /** Scrolls [list] to [position] and lays it out until the row has settled. */
    fun reveal(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        repeat(2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
        }
    }

    /** Taps [view] (or its nearest clickable parent) a second after the last tap, as a finger would: the app's clicks are throttled to one a second. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        checkNotNull(v) { "nothing clickable holds $view" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the visible view under [root] that shows [text]. */
    fun tap(root: View, text: String) = tap(checkNotNull(find(root) { it is TextView && it.isShown && it.text.toString() == text }) { "nothing shows \"$text\"" })

    /** The visible texts under [view], in tree order. */
    fun texts(view: View): List<String> = mutableListOf<String>().also { out ->
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
    }

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }
}
