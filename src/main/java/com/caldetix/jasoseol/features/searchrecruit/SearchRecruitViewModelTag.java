package com.caldetix.jasoseol.features.searchrecruit;

/**
 * Keep this string in step if the view model's package or name changes.
 */
public final class SearchRecruitViewModelTag {

    // Fully qualified view model class name, used as a lookup key.
    public static String tag = "com.caldetix.jasoseol.features.searchrecruit.SearchRecruitViewModel";
}
