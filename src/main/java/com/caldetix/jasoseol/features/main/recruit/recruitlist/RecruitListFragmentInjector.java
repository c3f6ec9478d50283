/*
 * Two static setters for RecruitListFragment: one stores the RecruitListViewModel, the other a
 * dagger.android DispatchingAndroidInjector for objects of any type, kept in
 * childFragmentInjector.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlist;

import dagger.android.DispatchingAndroidInjector;

public final class RecruitListFragmentInjector {

    public static void injectChildFragmentInjector(
            RecruitListFragment instance,
            DispatchingAndroidInjector<Object> childFragmentInjector
    ) {
        instance.childFragmentInjector = childFragmentInjector;
    }

    public static void injectViewModel(
            RecruitListFragment instance,
            RecruitListViewModel viewModel
    ) {
        instance.viewModel = viewModel;
    }
}
