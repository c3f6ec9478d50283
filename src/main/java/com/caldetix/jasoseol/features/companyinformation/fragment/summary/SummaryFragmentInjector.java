package com.caldetix.jasoseol.features.companyinformation.fragment.summary;

/**
 * The summary base fragment casts its component to this type and calls inject on attach.
 */
public interface SummaryFragmentInjector {
  void inject(CompanyInformationSummaryFragment companyInformationSummaryFragment);
}
