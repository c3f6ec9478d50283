/*
 * Records which career type the user picked on the first step and routes the flow: the career and
 * experienced choices advance the parent past step 1, while a newcomer completes the whole flow at
 * step 1.
 */
package com.caldetix.jasoseol.features.brivono

import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.brivono.model.CareerType
import com.caldetix.jasoseol.features.brivono.model.StepData

class BrivoNoStep1ViewModel : BaseViewModel() {

    @get:Bindable
    var check by bind(CareerType.NOTHING)

    @get:Bindable
    var duplicateCheck: Boolean by bind(false)

    fun onClickNewcomer() {
        check = CareerType.NEWCOMER
        // None of the handlers sets NOTHING, so this becomes true on the first selection and stays
        // true.
        duplicateCheck = check != CareerType.NOTHING
    }

    fun onClickCareer() {
        check = CareerType.CAREER
        duplicateCheck = check != CareerType.NOTHING
    }

    fun onClickExperiencedNew() {
        check = CareerType.EXPERIENCED_NEW
        duplicateCheck = check != CareerType.NOTHING
    }

    fun onClickNext(parentViewModel: BrivoNoViewModel) {
        when (check) {
            CareerType.CAREER, CareerType.EXPERIENCED_NEW -> {
                parentViewModel.next(1, StepData.Step1(check))
            }
            CareerType.NEWCOMER -> {
                parentViewModel.complete(1, StepData.Step1(check))
            }
            // With no selection yet, the next action does nothing.
            CareerType.NOTHING -> { }
        }
    }
}
