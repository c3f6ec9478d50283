/*
 * Declares four read-only StateFlows that an implementer must expose: company information,
 * applicant information, company group, and the list of MivaVio entries. Being StateFlows, each
 * always has a current value that collectors receive first.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import app.applicant.ApplicantInformation
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.CompanyInformation
import com.caldetix.jasoseol.core.model.model.MivaVio
import kotlinx.coroutines.flow.StateFlow

interface CompanyInformationFlows {
    val companyInformationFlow: StateFlow<CompanyInformation>
    val applicantInformationStateFlow: StateFlow<ApplicantInformation>
    val companyGroupFlow: StateFlow<CompanyGroup>
    val employmentCompaniesFlow: StateFlow<List<MivaVio>>
}
