/*
 * Provides static setters that store an assisted view model factory and two item view model
 * providers into ClosedCompanyGroupListFragment fields. Each setter overwrites one field on its
 * own, so the calls can run in any order.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist;

import javax.inject.Provider;

import app.garmeren.listitem.ClosedCompanyItemViewModel;
import app.mivavio.item.MivaVioItemViewModel;

public final class ClosedCompanyGroupListFragmentInjector {

    public static void injectViewModel(ClosedCompanyGroupListFragment fragment,
                                       ClosedCompanyGroupListViewModel.AssistedFactory instance) {
        fragment.m = instance;
    }

    /**
     * w takes the a_2 for ClosedCompanyItemViewModel, and x takes the one for
     * MivaVioItemViewModel. Keep the two distinct when editing.
     */
    public static void injectSecondDependency(ClosedCompanyGroupListFragment fragment,
                                              Provider<ClosedCompanyItemViewModel> dependency) {
        fragment.w = dependency;
    }

    /**
     * Fills x with the MivaVioItemViewModel provider, while injectSecondDependency fills w. The
     * Provider type parameters differ, so swapping the arguments of the two calls would not
     * compile.
     */
    public static void injectFirstDependency(ClosedCompanyGroupListFragment fragment,
                                             Provider<MivaVioItemViewModel> dependency) {
        fragment.x = dependency;
    }


}
