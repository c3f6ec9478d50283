/*
 * Hands RecruitFragment the RecruitViewModel it stores as parentViewModel, with no checks.
 */
package com.caldetix.jasoseol.features.recruitdetail;

public final class RecruitFragmentInjector {
  public static void injectParentViewModel(RecruitFragment recruitFragment, RecruitViewModel recruitViewModel) {
    recruitFragment.parentViewModel = recruitViewModel;
  }
}
