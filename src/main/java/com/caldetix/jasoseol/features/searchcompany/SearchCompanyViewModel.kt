/*
 * Runs a debounced company search. Text edits go into a subject, and once typing pauses for 500 ms
 * a non-empty query clears both adapters and fetches matching company groups by name. Results fill
 * the name list adapter and, when present, the group list adapter. When userDirectInput is true,
 * each list also ends with a direct-input entry. currentQuery is shared between the debounce
 * handler and the response handler so that stale responses are dropped.
 */
package com.caldetix.jasoseol.features.searchcompany

import android.view.View
import androidx.databinding.Bindable
import api.EmploymentService
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.Premium
import com.caldetix.jasoseol.core.ui.adapter.SearchCompanyListAdapter
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.searchcompany.adapter.SearchCompanyGroupListAdapter
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BaseListAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import resource.ResourceProvider
import app.savedstate2.StateSaver
import java.util.concurrent.TimeUnit

class SearchCompanyViewModel(
    bundleDelegator: StateSaver,
    private val listAdapter: SearchCompanyListAdapter,
    private val companyGroupListAdapter: SearchCompanyGroupListAdapter? = null,
    private val employmentRepo: EmploymentService,
    private val resourceProvider: ResourceProvider,
) : BaseViewModel(), StateSaver by bundleDelegator {
    /**
     * When true, both result lists get a direct-input entry after the fetched companies.
     */
    var userInput by bundle("userDirectInput", true)

    /**
     * Set before each request. getCompanyGroup compares against it to discard responses for older
     * queries.
     */
    private var currentQuery = ""

    @get:Bindable
    var searchText by bind("")

    private val textChange = PublishSubject.create<String>()

    /**
     * Only the new text is used; start, before and count are ignored, and null text emits nothing.
     */
    val onTextChanged: (CharSequence?, Int, Int, Int) -> Unit by lazy {
        { s: CharSequence?, start: Int, before: Int, count: Int ->
            if (s != null) textChange.onNext(s.toString())
        }
    }

    /**
     * The group adapter is used when injected; otherwise the name list adapter is used.
     */
    fun getListAdapter(): BaseListAdapter<*> = companyGroupListAdapter ?: listAdapter

    /**
     * Subscribing in init means every edit from the first binding onward is debounced.
     */
    init {
        observeTextChange()
    }

    private fun getCompanyGroup(query: String) {
        // If "ab" is requested and "abc" replaces currentQuery before the "ab" response arrives,
        // that response is dropped, so only the "abc" results are added.
        baseSubscribe(
            employmentRepo.getCompanyGroupsByName(query, 500)
        ) { response ->
            // 현재 검색어와 응답이 왔을 때의 검색어가 같아야 렌더링
            if (currentQuery != query) return@baseSubscribe

            val companyNameList = response.map { it.companyName }

            if (!userInput) {
                listAdapter.data.addAll(companyNameList)
                companyGroupListAdapter?.data?.addAll(response)
            } else {
                // The label goes last, so with two matches the name list holds three entries, with
                // the label at index 2.
                listAdapter.data.addAll(companyNameList + resourceProvider.getString(2131886706))
                companyGroupListAdapter?.data?.addAll(response + getEmptyCompanyGroup())
            }
        }
    }

    /**
     * A placeholder group named with the same string appended to the name list, so both adapters
     * end with a matching entry.
     */
    private fun getEmptyCompanyGroup(): CompanyGroup {
        val directInput = resourceProvider.getString(2131886706)
        return CompanyGroup(
            id = -1,
            companyName = directInput,
            description = "",
            premium = Premium(false, ""),
            imageUrl = null,
            createdAt = null,
            updatedAt = null
        )
    }

    private fun observeTextChange() {
        baseSubscribe(
            textChange
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        ) { query ->
            if (query.isNotEmpty()) {
                currentQuery = query
                // Responses use addAll, so clearing first keeps results from an earlier query out
                // of the new list.
                listAdapter.data.clear()
                companyGroupListAdapter?.data?.clear()
                getCompanyGroup(query)
            }
        }
    }

    fun clearText() {
        // If this empty text reaches textChange, the handler skips it and the current results
        // stay.
        searchText = ""
    }

    fun cancel(v: View) {
        // Closes the screen by finishing the activity returned for v.
        DisplayUtils.getActivity(v).finish()
    }
}
