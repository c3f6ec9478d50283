/*
 * Replaces the view model's userSpec with a copy of the first entry in spec.specs; an empty specs
 * list makes first() throw NoSuchElementException.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import com.caldetix.jasoseol.core.model.model.UserSpec

fun CompanyInformationViewModel.applyUserSpec(
    spec: UserSpec,
) {
    userSpec = spec.specs.first().copy()
}
