package com.caldetix.jasoseol.databinding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import databinding.ClickBindingComponent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingMapperTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var context: Context

    /**
     * Every layout of src/main/res/layout inflates (a data-bound one through the app's mapper, with
     * the app's binding component), executes its bindings and draws. Its variables stay unset, so a
     * binding adapter may refuse the null of one of them, or a lookup its resource id 0: the screens
     * set their variables before they bind, and that refusal is no fault of the layout.
     */
    @Test
    fun everyLayoutInflatesBindsAndDraws() {
        // in the app's theme, on an activity (some views look for theirs)
        context = ContextThemeWrapper(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), R.style.AppTheme)
        val failures = File("src/main/res/layout").list()!!.sorted().map { it.removeSuffix(".xml") }.mapNotNull { name ->
            runCatching { inflateBindAndDraw(app.resources.getIdentifier(name, "layout", app.packageName)) }
                .exceptionOrNull()?.let { "$name: ${generateSequence(it) { e -> e.cause }.last().toString().take(300)}" }
        }
        assertTrue("layouts that fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    private fun inflateBindAndDraw(layout: Int) {
        val parent = FrameLayout(context)
        // a <merge> root inflates only into its parent
        val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            LayoutInflater.from(context), layout, parent, true, ClickBindingComponent(),
        )
        val tag = parent.getChildAt(0)?.tag
        check(binding != null || tag !is String || !tag.startsWith("layout/")) { "the mapper has no binding for $tag" }
        try {
            binding?.executePendingBindings()
        } catch (e: RuntimeException) {
            if (!unsetVariable(e)) throw e
        }
        parent.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST),
        )
        parent.layout(0, 0, 1080, parent.measuredHeight.coerceAtLeast(1))
        parent.draw(Canvas(Bitmap.createBitmap(1080, parent.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }

    /** A null or 0 that an unset variable hands to an adapter or a resource lookup. */
    private fun unsetVariable(e: RuntimeException) = when (e) {
        is NullPointerException -> e.message.orEmpty().let { it.startsWith("Parameter specified as non-null is null") || "because \"<parameter" in it }
        is android.content.res.Resources.NotFoundException -> e.message.orEmpty().endsWith("#0x0")
        else -> false
    }

    @Test
    fun bindingIdsAreNamedThroughTheAppMapper() {
        assertEquals("viewModel", DataBindingUtil.convertBrIdToString(BR.viewModel))
        assertEquals("_all", DataBindingUtil.convertBrIdToString(BR._all))
    }
}
