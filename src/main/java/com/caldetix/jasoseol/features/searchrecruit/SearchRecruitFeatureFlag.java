/*
 * Marks search-recruit as enabled; isEnabled unconditionally returns true.
 */
package com.caldetix.jasoseol.features.searchrecruit;

public final class SearchRecruitFeatureFlag {

    public static boolean isEnabled() {
        return true;
    }
}
