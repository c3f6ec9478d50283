/*
 * Holds the fully qualified name of CompanyInformationRecruitListViewModel as a public, non-final
 * static string.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist;

public final class RecruitListViewModelClassNames {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist.CompanyInformationRecruitListViewModel";
}
