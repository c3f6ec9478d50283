/*
 * Assigns the given BannerViewModel to the activity's field n and overwrites any earlier value.
 */
package com.caldetix.jasoseol.features.searchrecruit;

import app.main.viewmodels.BannerViewModel;

public final class SearchRecruitActivityInjector {

    public static void injectDependency(SearchRecruitActivity activity,
                                        BannerViewModel dependency) {
        activity.n = dependency;
    }

}
