/*
 * Row view model for a company group. Calling bind publishes the group and its name as LiveData
 * for the layout and stores the click callback. A later onItemClick forwards the clicked group to
 * that callback and hides the soft keyboard.
 */
package app.main.viewmodels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.hideKeyboard
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import javax.inject.Inject

class CompanyGroupItemViewModel @Inject constructor() : ObservableViewModel() {

    private val mutableCompanyGroup = MutableLiveData<CompanyGroup>()

    val companyGroup: LiveData<CompanyGroup> = mutableCompanyGroup

    private val mutableCompanyName = MutableLiveData<String>()

    val companyName: LiveData<String> = mutableCompanyName

    private var itemClick: ((CompanyGroup) -> Unit)? = null

    /**
     * This must run before onItemClick. Until then the callback is null and a click only hides the
     * keyboard.
     */
    fun bind(item: CompanyGroup, itemClick: ((CompanyGroup) -> Unit)?) {
        this.itemClick = itemClick

        // Assigning value is a synchronous LiveData update, so bind must be called on the main
        // thread.
        mutableCompanyGroup.value = item
        mutableCompanyName.value = item.companyName
    }

    /**
     * The item comes from the layout's click expression, not from the stored companyGroup.
     */
    fun onItemClick(v: View, item: CompanyGroup) {
        itemClick?.invoke(item)

        // The keyboard is hidden even when no callback is set.
        hideKeyboard(DisplayUtils.getActivity(v))
    }
}
