package app.decoration

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpacingDecorationTest {

    private class Items(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(100, 10)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        override fun getItemCount() = count
    }

    /** Lays out [count] items and returns the offsets [decoration] gives each child, in order. */
    private fun offsets(decoration: RecyclerView.ItemDecoration, count: Int): List<Rect> {
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = Items(count)
        list.measure(
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 100, 1000)
        return (0 until list.childCount).map { i ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(i), list, RecyclerView.State()) }
        }
    }

    @Test
    fun bottomAndRightSpaceLeaveOnlyTheLastItemBareWhenAsked() {
        assertEquals(listOf(8, 8, 0), offsets(BottomSpaceDecoration(8, true), 3).map { it.bottom })
        assertEquals(listOf(8, 8, 8), offsets(BottomSpaceDecoration(8, false), 3).map { it.bottom })
        assertEquals(listOf(5, 5, 0), offsets(RightSpaceDecoration(5, true), 3).map { it.right })
    }

    @Test
    fun gridSpacingGivesOuterColumnsTheSidePaddingAndSkipsTheHeader() {
        val rects = offsets(GridSpacingDecoration(hasHeader = true, spanCount = 3, paddingSide = 16, paddingCenter = 20), 5)
        assertEquals(Rect(), rects[0])
        assertEquals(listOf(16 to 10, 10 to 10, 10 to 16, 16 to 10), rects.drop(1).map { it.left to it.right })
    }
}
