/*
 * Declares the hook a Hilt component uses to inject ProceedingRecruitListFragment.
 */
package com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit;

public interface ProceedingRecruitListFragmentComponent {
    void inject(ProceedingRecruitListFragment injectedTarget);
}
