/*
 * Tests the spacing and header decorations by laying out real RecyclerViews off screen and asking
 * each decoration for its child offsets, or by drawing onto a Canvas through a ColorDrawable that
 * records its bounds. Plain items come from a fixed-size adapter, so only position differs between
 * them; the chat day header test uses a realm list adapter of dated messages instead.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.binding.BindingItemViewHolder
import app.binding.SimpleBindingViewHolder
import app.ui.adapter.RealmHeaderFooterAdapter
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import io.realm.RealmList
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpacingDecorationTest {

    /**
     * Every child is a 100 by 10 px frame with nothing bound, so only position differs between
     * items.
     */
    private class Items(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(100, 10)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    /** Lays out [adapter]'s items in a vertical list 100 px wide. */
    private fun laidOut(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        // Exact 100 by 1000 px specs give the list room to lay out every fixed-height item as a
        // child.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 100, 1000)
        return list
    }

    /** Lays out [count] items (or [adapter]'s) and returns the offsets [decoration] gives each child, in order. */
    private fun offsets(
        decoration: RecyclerView.ItemDecoration,
        count: Int,
        adapter: RecyclerView.Adapter<*> = Items(count),
    ): List<Rect> {
        val list = laidOut(adapter)
        // One fresh Rect per laid-out child, in layout order, each filled by the decoration.
        return (0 until list.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }
    }

    @Test
    fun bottomAndRightSpaceLeaveOnlyTheLastItemBareWhenAsked() {
        // With the flag set, the last of three items gets 0; without it, every item gets 8.
        assertEquals(listOf(8, 8, 0), offsets(BottomSpaceDecoration(8, true), 3).map { it.bottom })
        assertEquals(listOf(8, 8, 8), offsets(BottomSpaceDecoration(8, false), 3).map { it.bottom })
        assertEquals(listOf(5, 5, 0), offsets(RightSpaceDecoration(5, true), 3).map { it.right })
    }

    @Test
    fun gridSpacingGivesOuterColumnsTheSidePaddingAndSkipsTheHeader() {
        val rects = offsets(GridSpacingDecoration(hasHeader = true, spanCount = 3, paddingSide = 16, paddingCenter = 20), 5)
        assertEquals(Rect(), rects[0])
        // The header at index 0 gets no offsets, and items 1 to 4 fall in columns 0, 1, 2, 0.
        // Outer sides get 16 and inner sides get half of 20.
        assertEquals(listOf(16 to 10, 10 to 10, 10 to 16, 16 to 10), rects.drop(1).map { it.left to it.right })
    }

    @Test
    fun insetDividerSplitsTheMarginAndDrawsBetweenItemsOnlyUnlessAskedForTheEnds() {
        val drawn = mutableListOf<Rect>()
        val divider = object : ColorDrawable() {
            override fun draw(canvas: Canvas) { drawn += Rect(bounds) }
        }
        val between = InsetDividerDecoration(margin = 10f, divider = divider, dividerSize = 2f, dividerSideMargin = 8f)
        // Top 5 and bottom 7: the 10 margin split in half, plus the 2 px divider below each item.
        assertEquals(listOf(5 to 7, 5 to 7, 5 to 7), offsets(between, 3).map { it.top to it.bottom })

        val list = laidOut(Items(3))
        between.onDraw(Canvas(), list, RecyclerView.State())
        // two dividers for three items, each inset by the side margin at the item's bottom edge
        assertEquals(2, drawn.size)
        // Inset 8 from both edges of the 100 px list: 8 to 92.
        assertEquals(listOf(8, 92), listOf(drawn[0].left, drawn[0].right))
        assertEquals(2, drawn[0].height())

        drawn.clear()
        val ends = InsetDividerDecoration(divider = divider, dividerSize = 2f, needStartDecoration = true, needEndDecoration = true)
        // Without a margin only the divider counts: 2 above the first item and 2 below each item.
        assertEquals(listOf(2 to 2, 0 to 2, 0 to 2), offsets(ends, 3).map { it.top to it.bottom })
        ends.onDraw(Canvas(), list, RecyclerView.State())
        // Start and end add one divider each to the two between items.
        assertEquals(4, drawn.size)
    }

    /** The chat room's messages, newest first, on a realm list adapter with one holder per message. */
    private class Messages(messages: List<Message>) : RealmHeaderFooterAdapter<Message>(RealmList<Message>().apply { addAll(messages) }) {
        override fun hasHeader() = false
        override fun hasFooter() = false
        override fun createHeaderViewHolder(parent: ViewGroup): BindingItemViewHolder? = null
        override fun createFooterViewHolder(parent: ViewGroup): SimpleBindingViewHolder? = null
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<*, *> =
            BindableViewHolder<Message, ObservableViewModel>(parent, R.layout.item_view)
        override fun getDataItemViewType(itemIndex: Int) = 0
    }

    @Test
    fun chatDayHeaderTakesRoomAboveTheOldestMessageOfEachDay() {
        // Only day and hour vary between messages; the rest of the date is the same for all of
        // them.
        fun message(day: Int, hour: Int) = Message().apply { createdAt = GregorianCalendar(2024, 2, day, hour, 0).time }
        val decoration = DateHeaderDecoration(ApplicationProvider.getApplicationContext())
        // The expected header room is the sum of the two dp sizes converted to px.
        val header = DisplayUtils.dpToPx(18) + DisplayUtils.dpToPx(16)

        // Trace: day 5 at 10:00 against day 5 at 9:00 is the same day, so 0; 9:00 against day 4 at
        // 23:00 differs, so a header; 23:00 against 8:00 is the same day, so 0; 8:00 has no older
        // message, so a header. The count 0 is ignored because an adapter is given.
        val tops = offsets(decoration, 0, Messages(listOf(message(5, 10), message(5, 9), message(4, 23), message(4, 8))))
            .map { it.top }

        // each message is compared with the next (older) one; the oldest has none and gets a header
        assertEquals(listOf(0, header, 0, header), tops)
    }
}
