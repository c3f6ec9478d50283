/*
 * Backs the search screen. For a known mode it sets the search hint, fetches that mode's options
 * and fills the adapter's data list, and it sends typed text to the adapter's filter. setMode is
 * the entry point, and nothing loads until it is called. The filter works over the same data list
 * that getList fills.
 */
package com.caldetix.jasoseol.features.searchacademicinfo

import android.view.View
import androidx.databinding.Bindable
import api.SignUpService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.searchacademicinfo.adapter.PrivoNexInfoListAdapter
import resource.ResourceProvider

class PrivoNexInfoViewModel(
    val listAdapter: PrivoNexInfoListAdapter,
    private val userInfoRepository: SignUpService,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    @get:Bindable
    var hint: String by bind("")

    /**
     * Matches a text-watcher callback and re-runs the filter with the whole current text on each
     * change.
     */
    val onTextChanged: (CharSequence?, Int, Int, Int) -> Unit by lazy {
        { text: CharSequence?, _: Int, _: Int, _: Int ->
            listAdapter.filter.filter(text.toString())
        }
    }

    fun setMode(mode: String?) {
        mode?.let {
            // An unrecognised non-null mode keeps the hint unchanged but still triggers a fetch
            // below.
            when (mode) {
                MODE_UNIVERSITY -> {
                    hint = resourceProvider.getString(R.string.s68)
                }
                MODE_MAJOR_UNIVERSITY, MODE_MAJOR_GRADUATE_SCHOOL -> {
                    hint = resourceProvider.getString(R.string.s64)
                }
            }
        }
        mode?.let {
            getList(it)
        }
    }

    private fun getList(mode: String) {
        // Clearing first makes a repeated call replace the list instead of appending to it. The
        // adapter's filter reads the appended entry as the last element of data.
        subscribeWithHandler(userInfoRepository.getSignUpOptions(mode)) { list ->
            listAdapter.data.clear()
            // The fixed trailing entry always follows the fetched items
            listAdapter.data.addAll(list.sorted() + resourceProvider.getString(R.string.s15))
        }
    }

    fun close(v: View) {
        v.findActivity().finish()
    }

    companion object {
        private const val MODE_UNIVERSITY = "univ"
        private const val MODE_MAJOR_UNIVERSITY = "major_university"
        private const val MODE_MAJOR_GRADUATE_SCHOOL = "major_graduate_school"
    }
}
