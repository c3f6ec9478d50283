/*
 * Holds the display state for one company card. bind copies a CompanyGroup's logo, name and HR
 * comment into bindable properties, and picks a background and tint by cycling the card's position
 * through three styles. openCompanyInformation reuses the group and position saved by bind: it
 * logs a tap with a 1-based index, then navigates to the company information screen with the
 * group's id. If bind has not run, no event is logged and the id passed is null.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import resource.ResourceProvider

class CompanyCardViewModel(
    private val resourceProvider: ResourceProvider,
    private val navigationProvider: NavigationController,
    private val analyticsManager: AnalyticsManager,
) : ObservableViewModel() {

    @get:Bindable
    var logoUrl: String? by bindProperty("")

    @get:Bindable
    var companyName: String by bindProperty("")

    @get:Bindable
    var hrComment: String by bindProperty("")

    @get:Bindable
    var background: Drawable? by bindProperty(null)

    @get:Bindable
    var tint: Int? by bindProperty(null)

    private var position: Int = 0

    private var companyGroup: CompanyGroup? = null

    /**
     * Call this once per list position before any tap. The style follows the position, so position
     * 4 gives 4 % 3 = 1, which selects the second shape with the label_alternative tint.
     */
    fun bind(item: CompanyGroup, position: Int) {
        this.companyGroup = item
        this.position = position
        // logoUrl is nullable, but a missing image URL is stored as an empty string.
        this.logoUrl = item.imageUrl.orEmpty()
        this.companyName = item.companyName
        this.hrComment = item.premium.hrComment

        // In Kotlin, % keeps the sign of the dividend, so else is reached only for negative
        // positions. For example, -1 % 3 = -1, which falls back to the first style.
        when (position % 3) {
            0 -> {
                this.background = resourceProvider.getDrawable(R.drawable.shape_premuim_company_1)
                this.tint = resourceProvider.getColor(R.color.white)
            }

            1 -> {
                this.background = resourceProvider.getDrawable(R.drawable.shape_premuim_company_2)
                this.tint = resourceProvider.getColor(R.color.label_alternative)
            }

            2 -> {
                this.background = resourceProvider.getDrawable(R.drawable.shape_premuim_company_3)
                this.tint = resourceProvider.getColor(R.color.main)
            }

            else -> {
                this.background = resourceProvider.getDrawable(R.drawable.shape_premuim_company_1)
                this.tint = resourceProvider.getColor(R.color.white)
            }
        }
    }

    /**
     * Logging is skipped when no group is bound, but navigation still happens.
     */
    fun openCompanyInformation() {
        companyGroup?.let {
            // The index is position + 1, so the first card reports 1.
            logEvent(
                EventNames.TAP, mapOf(
                    EventParams.ELEMENT to "자소설 픽 기업 카드",
                    EventParams.COMPANY_GROUP_ID to it.id,
                    EventParams.COMPANY_NAME to it.companyName,
                    EventParams.INDEX to position + 1,
                )
            )
        }

        navigationProvider.navigateTo(
            navigationTarget = NavigationTargets.CompanyInformation,
            args = bundleOf(
                "companyGroupId" to companyGroup?.id,
            ),
        ).subscribeSingle { }
    }

    private fun logEvent(name: EventNames, params: Map<EventParams, Any?>) {
        analyticsManager.logEvent(name, params)
    }
}
