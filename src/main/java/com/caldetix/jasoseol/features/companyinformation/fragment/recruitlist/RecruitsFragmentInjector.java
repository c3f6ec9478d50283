/*
 * The base fragment casts its component to this type and calls inject on attach.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist;

public interface RecruitsFragmentInjector {
  void inject(CompanyInformationRecruitsFragment companyInformationRecruitsFragment);
}
