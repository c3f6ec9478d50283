/*
 * Lets the user pick interest companies. Typed text is debounced through a relay into
 * company-group name searches, and their results fill the shared list adapter. Clicking a result
 * adds it as a chip and saves the whole chip list as user spec 115. Removing chips saves the spec
 * again, or deletes it when none are left. Saved chips load at construction, and the chip count is
 * returned as "companyCount" when the screen closes.
 */
package com.caldetix.jasoseol.features.searchinterestcompany

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.Bindable
import api.EmploymentService
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.toArrayList
import com.caldetix.jasoseol.core.ui.adapter.SearchCompanyListAdapter
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.google.gson.JsonArray
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import resource.ResourceProvider
import java.util.concurrent.TimeUnit

class SearchInterestCompanyViewModel(
    val listAdapter: SearchCompanyListAdapter,
    private val employmentRepository: EmploymentService,
    private val userRepository: UserService,
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastPresenter
) :
    BaseViewModel() {

    @get:Bindable var searchText by bind("")
    @get:Bindable var searchResult by bind(false)

    @get:Bindable var interestCompanyChips by bind(emptyList<String>())

    /**
     * Identity mapping: each chip shows its string unchanged.
     */
    val interestCompanyChipFunctor: (String) -> String by lazy {
        { input: String ->
            input
        }
    }

    val removeInterestCompanyChips: (View, Int, String) -> Unit by lazy {
        { _: View, _: Int, chip: String ->
            removeInterestCompany(chip)
        }
    }

    private var currentQuery: String = ""
    private val textChange = PublishRelay.create<String>()

    /**
     * Empty text hides the results and resets currentQuery at once, ahead of the debounce, so a
     * late reply to an older query fails the match in getCompanyGroup. The empty string is still
     * pushed to the relay, but observeTextChange ignores it.
     */
    val onTextChanged: (CharSequence?, Int, Int, Int) -> Unit by lazy {
        { text: CharSequence?, _: Int, _: Int, _: Int ->
            text?.let {
                if (it.isEmpty()) {
                    searchResult = false
                    currentQuery = ""
                }
                textChange.accept(it.toString())
            }
        }
    }

    /**
     * A name that is already a chip only triggers a toast, and the chips stay unchanged.
     */
    private val onClickCompanyListener: (String) -> Unit by lazy {
        { input: String ->
            if (interestCompanyChips.contains(input)) {
                toastProvider.showMessage(resId = R.string.error_duplicated_interest_company)
            } else {
                addInterestCompany(input)
            }
        }
    }


    /**
     * The click listener is attached before any search fills the adapter, and the saved-spec load
     * and text observation both begin at construction.
     */
    init {
        setClickListener()
        getInterestCompanyList()
        observeTextChange()
    }

    private fun addInterestCompany(item: String) {
        searchResult = false
        listAdapter.data.add(0, item)
        // plus builds a new list, which is then assigned through the bound property rather than
        // changed in place.
        interestCompanyChips = interestCompanyChips.plus(item)
        updateInterestCompanySpec()
    }

    private fun deleteInterestCompanySpec() {
        // Deletes spec 115 (category 0, number 0), and the response is ignored.
        baseSubscribe(
            userRepository.deleteUserSpec(
                spec = hashMapOf(
                    "content_id" to CONTENT_ID_INTEREST_COMPANY,
                    "category" to 0,
                    "number" to 0
                )
            )
        ) {

        }
    }

    /**
     * A reply is used only if its query is still currentQuery. For example, after typing "ab" then
     * "abc", a reply for "ab" that arrives late is dropped. Accepted replies append the company
     * names plus one trailing search_company string.
     */
    private fun getCompanyGroup(query: String) {
        baseSubscribe(
            employmentRepository.getCompanyGroupsByName(
                query, 500
            )
        ) { companyGroups ->
            if (currentQuery == query) {
                searchResult = true
                listAdapter.data.addAll(companyGroups.map {
                    it.companyName
                } + resourceProvider.getString(R.string.search_company))
            }
        }
    }

    private fun getInterestCompanyList() {
        baseSubscribe(
            userRepository.getUserSpec(
                listOf(
                    CONTENT_ID_INTEREST_COMPANY
                )
            )
        ) { specs ->
            if (specs.specs.isNotEmpty()) {
                // The first spec's content is split on commas. In each piece the company,
                // company_inc and company_corp strings are replaced by the empty resource, in that
                // order.
                interestCompanyChips = specs.specs.first().content.split(",").toArrayList().apply {
                    forEachIndexed { index, s ->
                        this[index] = this[index].replace(resourceProvider.getString(R.string.company),
                            resourceProvider.getString(R.string.empty))
                        this[index] = this[index].replace(resourceProvider.getString(R.string.company_inc),
                            resourceProvider.getString(R.string.empty))
                        this[index] = this[index].replace(resourceProvider.getString(R.string.company_corp),
                            resourceProvider.getString(R.string.empty))
                    }
                }
            }
        }
    }

    private fun observeTextChange() {
        // Only text left unchanged for 500 ms gets through, and it is observed on the main thread
        // because it clears the adapter and starts a search.
        baseSubscribe(
            textChange
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        ) { query ->
            if (query.isNotEmpty()) {
                currentQuery = query
                listAdapter.data.clear()
                getCompanyGroup(query)
            }
        }
    }

    private fun removeInterestCompany(item: String) {
        // minus removes only the first matching entry, and an empty list deletes the spec instead
        // of saving it.
        interestCompanyChips = interestCompanyChips.minus(item)
        if (interestCompanyChips.isEmpty()) {
            deleteInterestCompanySpec()
        } else {
            updateInterestCompanySpec()
        }
    }

    private fun setClickListener() {
        listAdapter.setOnItemClickListener(onClickCompanyListener)
    }

    /**
     * Does the same as onBackPressed but finds the activity from the clicked view.
     */
    fun cancel(v: View) {
        val activity = DisplayUtils.getActivity(v)
        val intent = Intent()
        intent.putExtra("companyCount", interestCompanyChips.size)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    fun clearText() {
        searchText = ""
    }

    private fun updateInterestCompanySpec() {

        // Chips are saved as a JSON array string, e.g. chips A and B give ["A","B"] as the
        // content.
        val jsonArray = JsonArray()

        for (each in interestCompanyChips) {
            jsonArray.add(each)
        }

        baseSubscribe(
            userRepository.updateSpec(
                spec = hashMapOf(
                    "content_id" to CONTENT_ID_INTEREST_COMPANY,
                    "category" to 0,
                    "number" to 0,
                    "content" to jsonArray.toString()
                )
            )
        ) {

        }
    }

    fun onBackPressed(activity : Activity) {
        val intent = Intent()
        intent.putExtra("companyCount", interestCompanyChips.size)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    companion object {
        /**
         * The content id that identifies the interest-company spec in every load, update and
         * delete.
         */
        private const val CONTENT_ID_INTEREST_COMPANY = 115
    }
}
