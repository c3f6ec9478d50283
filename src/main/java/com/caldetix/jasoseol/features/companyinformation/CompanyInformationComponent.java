/*
 * Single-method interface; Hilt_CompanyInformationActivity casts its generated component to it and
 * calls that method once.
 */
package com.caldetix.jasoseol.features.companyinformation;

public interface CompanyInformationComponent {
  void injectCompanyInformationActivity(CompanyInformationActivity companyInformationActivity);
}
