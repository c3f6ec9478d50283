/*
 * Backs one company card in a data list. bind stores the card's Datalab and its list position.
 * openCompanyInformation logs a tap and then opens the company screen, and formatNumber renders
 * numbers for display. The Datalab is held in LiveData so a bound view can observe it.
 */
package app.main.viewmodels

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.Datalab
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import java.text.DecimalFormat

class DatalabViewModel(
    private val navigationProvider: NavigationController,
    private val analyticsManager: AnalyticsManager,
) : ObservableViewModel() {

    private val mutableDatalab = MutableLiveData<Datalab>()
    val datalab: LiveData<Datalab> = mutableDatalab
    /**
     * Stays -1 until bind is called, so a tap logged before binding would report index 0.
     */
    private var position = -1

    fun bind(item: Datalab, position: Int) {
        mutableDatalab.value = item
        this.position = position
    }

    /**
     * INDEX is 1-based, so list position 0 is logged as 1. When no Datalab is bound, the company
     * fields are sent as null.
     */
    private fun logCompanyCardTap() =
        analyticsManager.logEvent(
            EventNames.TAP, mapOf(
                EventParams.ELEMENT to "기업정보 기업 카드",
                EventParams.COMPANY_GROUP_ID to datalab.value?.companyGroupId,
                EventParams.COMPANY_NAME to datalab.value?.companyGroupName,
                EventParams.INDEX to position + 1
            )
        )

    fun openCompanyInformation() {
        // With no bound Datalab, nothing is logged and no navigation happens.
        val currentValue = datalab.value ?: return
        logCompanyCardTap()
        navigationProvider.navigateTo(
            NavigationTargets.CompanyInformation,
            bundleOf("companyGroupId" to currentValue.companyGroupId)
        ).subscribeSingle { }
    }

    /**
     * Shows at most two decimals: 3.456 becomes "3.46", 2.5 stays "2.5" and 5.0 becomes "5".
     * DecimalFormat rounds half-even and uses the default locale's symbols.
     */
    fun formatNumber(value: Double): String {
        val decimalFormat = DecimalFormat("#.##")
        return if (value % 1.0 == 0.0) {
            decimalFormat.format(value).replace(".0", "")
        } else {
            decimalFormat.format(value)
        }
    }

    companion object
}
