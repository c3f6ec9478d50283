/*
 * Declares the hook a Hilt component uses to inject ClosedCompanyGroupListFragment.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist;

public interface ClosedCompanyGroupListFragmentComponent {
    void inject(ClosedCompanyGroupListFragment injectedTarget);
}
