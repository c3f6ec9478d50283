/*
 * Supplies SearchChannelActivity with a DispatchingAndroidInjector, kept as fragmentInjector, and
 * its own SearchChannelActivityViewModel. The two setters write separate fields, so either may run
 * first, and neither checks its argument.
 */
package com.caldetix.jasoseol.features.searchchannel;

import dagger.android.DispatchingAndroidInjector;

public final class SearchChannelActivityInjector {
    public static void injectFragmentInjector(SearchChannelActivity searchChannelActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        searchChannelActivity.fragmentInjector = dispatchingAndroidInjector;
    }

    public static void injectViewModel(SearchChannelActivity searchChannelActivity, SearchChannelActivityViewModel searchChannelActivityViewModel) {
        searchChannelActivity.viewModel = searchChannelActivityViewModel;
    }
}
