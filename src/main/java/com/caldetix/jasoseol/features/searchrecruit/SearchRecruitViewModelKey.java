package com.caldetix.jasoseol.features.searchrecruit;

/**
 * Keep this string in step if the view model's package or name changes.
 */
public final class SearchRecruitViewModelKey {

    // Fully qualified view model class name, used as a lookup key.
    public static String key = "com.caldetix.jasoseol.features.searchrecruit.SearchRecruitViewModel";
}
