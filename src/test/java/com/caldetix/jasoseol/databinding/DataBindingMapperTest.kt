package com.caldetix.jasoseol.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.databinding.EditTextFrameBinding
import app.databinding.EditTextFrameBindingImpl
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingMapperTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun layoutInflatesThroughTheAppMapperIntoItsBindingClass() {
        val parent = FrameLayout(context)
        val binding = DataBindingUtil.inflate<EditTextFrameBinding>(
            LayoutInflater.from(context), R.layout.edit_text_frame, parent, true,
        )
        binding.executePendingBindings()

        assertTrue(binding is EditTextFrameBindingImpl)
        assertSame(binding, DataBindingUtil.getBinding(parent.getChildAt(0)))
        // the bound EditText asks for focus on its first binding pass
        assertTrue(binding.editText.hasFocus())
    }

    @Test
    fun bindingIdsAreNamedThroughTheAppMapper() {
        assertEquals("viewModel", DataBindingUtil.convertBrIdToString(BR.viewModel))
        assertEquals("_all", DataBindingUtil.convertBrIdToString(BR._all))
    }
}
