/*
 * Three static setters for MainPopUpBannerDialogFragment, each copying one argument into its field
 * with no null check: a PreferenceStore, a ResourceProvider and an AnalyticsManager.
 */
package com.caldetix.jasoseol.features.main.dialog.mainpopup;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;

import preference.PreferenceStore;
import resource.ResourceProvider;

public final class MainPopUpBannerDialogInjector {

    /**
     * The PreferenceStore goes into pref.
     */
    public static void injectPref(
            MainPopUpBannerDialogFragment instance,
            PreferenceStore pref
    ) {
        instance.pref = pref;
    }

    public static void injectResourceProvider(
            MainPopUpBannerDialogFragment instance,
            ResourceProvider resourceProvider
    ) {
        // No setter here reads another's field, so the three calls may run in any order.
        instance.resourceProvider = resourceProvider;
    }

    public static void injectAnalyticsManager(
            MainPopUpBannerDialogFragment instance,
            AnalyticsManager analyticsManager
    ) {
        // ClosingDialogInjector takes the same AnalyticsManager type; whether both dialogs share
        // one object depends on what callers pass.
        instance.analyticsManager = analyticsManager;
    }
}
