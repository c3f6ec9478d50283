/*
 * Checks that a property delegated through BaseViewModel.bind keeps the assigned value and
 * notifies its BindingIds entry to observers. It also checks that the change expression runs with
 * the old and new values.
 */
package com.caldetix.jasoseol.core.ui.base

import androidx.databinding.Observable
import com.caldetix.jasoseol.BindingIds
import org.junit.Assert.assertEquals
import org.junit.Test

class BaseViewModelTest {

    private class TitleViewModel : BaseViewModel() {
        val seen = mutableListOf<String>()
        var title: String by bind("old") { old, new -> seen += "$old>$new" }
    }

    @Test
    fun boundPropertyNotifiesItsBindingIdAroundTheExpression() {
        val viewModel = TitleViewModel()
        val ids = mutableListOf<Int>()
        viewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                ids += propertyId
                viewModel.seen += "notify"
            }
        })

        viewModel.title = "new"

        assertEquals("new", viewModel.title)
        assertEquals(listOf(BindingIds.title, BindingIds.title), ids)
        // One notification comes before the expression and one after it, so an observer sees the
        // same id twice for a single assignment.
        assertEquals(listOf("notify", "old>new", "notify"), viewModel.seen)
    }
}
