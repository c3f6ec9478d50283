/*
 * Sets the analytics manager on a BaseFragment by assigning its non-private field directly,
 * replacing any earlier value.
 */
package com.caldetix.jasoseol.core.ui.base;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;

public final class BaseFragmentInjector<T extends ViewDataBinding> {

    public static <T extends ViewDataBinding> void injectAnalyticsManager(
            BaseFragment<T> instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
