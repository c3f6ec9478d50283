/*
 * Declares the hook a Hilt component uses to inject SearchRecruitActivity.
 */
package com.caldetix.jasoseol.features.searchrecruit;

public interface SearchRecruitActivityComponent {
    void inject(SearchRecruitActivity injectedTarget);
}
