/*
 * Holds the same fully qualified view model class name as RecruitListViewModelClassNames, also
 * non-final.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist;

public final class RecruitListViewModelKeys {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist.CompanyInformationRecruitListViewModel";
}
