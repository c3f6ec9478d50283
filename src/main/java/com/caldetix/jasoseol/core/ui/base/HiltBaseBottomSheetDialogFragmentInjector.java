/*
 * Sets the analytics manager on a HiltBaseBottomSheetDialogFragment by assigning its non-private
 * field directly, replacing any earlier value.
 */
package com.caldetix.jasoseol.core.ui.base;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;

public final class HiltBaseBottomSheetDialogFragmentInjector<BIND extends ViewDataBinding> {

    public static <BIND extends ViewDataBinding> void injectAnalyticsManager(
            HiltBaseBottomSheetDialogFragment<BIND> instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
