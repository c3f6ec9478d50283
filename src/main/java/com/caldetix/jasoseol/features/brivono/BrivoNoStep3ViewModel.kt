/*
 * Lets the user fill up to three target company slots, each from the company search screen in
 * group mode with direct input off. An id of -1 marks an empty slot. The button turns on once any
 * slot has both a name and an id, and completing sends only the filled ids to the parent as step
 * 3.
 */
package com.caldetix.jasoseol.features.brivono

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.brivono.model.StepData

class BrivoNoStep3ViewModel(
    private val navigationProvider: NavigationController
) : BaseViewModel() {

    @get:Bindable
    var companyName1: String by bind("")

    @get:Bindable
    var companyName2: String by bind("")

    @get:Bindable
    var companyName3: String by bind("")

    @get:Bindable
    var buttonCheck: Boolean by bind(false)

    private var companyGroupId1: Int = -1
    private var companyGroupId2: Int = -1
    private var companyGroupId3: Int = -1

    private fun check() {
        // For example, having only slot 2 filled, with both a name and an id, is enough to make
        // this true.
        buttonCheck = (companyName1.isNotEmpty() && companyGroupId1 != -1) ||
                (companyName2.isNotEmpty() && companyGroupId2 != -1) ||
                (companyName3.isNotEmpty() && companyGroupId3 != -1)
    }

    fun onClickSearchCompany(position: Int) {
        val result = navigationProvider.navigateTo(
            NavigationTargets.SearchCompany,
            bundleOf("mode" to "companyGroup", "userDirectInput" to false),
            requireResult = true
        ).filter { it.success }
            .doFinally { check() }
        baseSubscribe(result) {
            val companyGroup = it.intent.getParcelableExtra<CompanyGroup>("companyGroup")
            companyGroup?.let {
                // Positions other than 1 to 3, and a result without a companyGroup extra, leave
                // every slot unchanged.
                when (position) {
                    1 -> {
                        companyName1 = it.companyName
                        companyGroupId1 = it.id
                    }
                    2 -> {
                        companyName2 = it.companyName
                        companyGroupId2 = it.id
                    }
                    3 -> {
                        companyName3 = it.companyName
                        companyGroupId3 = it.id
                    }
                }
            }
        }
    }

    fun onClickPrev(parentViewModel: BrivoNoViewModel) {
        parentViewModel.prev(3)
    }

    fun onClickComplete(parentViewModel: BrivoNoViewModel) {
        // Keeps slot order, so ids 12, -1 and 40 become the list 12, 40; with no slot filled, an
        // empty list is sent.
        val ids = listOf(companyGroupId1, companyGroupId2, companyGroupId3)
            .filter { it != -1 }
        parentViewModel.complete(3, StepData.Step3(ids))
    }
}
