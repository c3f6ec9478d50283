package com.caldetix.jasoseol.features.main.dialog.mainpopup;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;

import preference.PreferenceStore;
import resource.ResourceProvider;

public final class MainPopUpBannerDialogInjector {

    /**
     * The PreferenceStore goes into pref, whatever the parameter is called.
     */
    public static void injectEntry(
            MainPopUpBannerDialogFragment instance,
            PreferenceStore entry
    ) {
        instance.pref = entry;
    }

    /**
     * The ResourceProvider is stored in resourceProvider. Nothing here creates view models.
     */
    public static void injectViewModelFactory(
            MainPopUpBannerDialogFragment instance,
            ResourceProvider viewModelFactory
    ) {
        instance.resourceProvider = viewModelFactory;
    }

    public static void injectAnalyticsManager(
            MainPopUpBannerDialogFragment instance,
            AnalyticsManager analyticsManager
    ) {
        instance.analyticsManager = analyticsManager;
    }
}
