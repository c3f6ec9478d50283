/*
 * Writes an AnalyticsManager into ClosingDialogFragment's analyticsManager field; the argument is
 * stored as given, null included.
 */
package com.caldetix.jasoseol.features.main.dialog.close;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;

public final class ClosingDialogInjector {

    public static void injectAnalyticsManager(
            ClosingDialogFragment instance,
            AnalyticsManager analyticsManager
    ) {
        instance.analyticsManager = analyticsManager;
    }
}
