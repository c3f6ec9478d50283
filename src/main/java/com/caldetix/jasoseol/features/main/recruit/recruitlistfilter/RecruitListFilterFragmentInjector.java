/*
 * Five static setters for RecruitListFilterFragment, each copying one argument into its field
 * unchecked: two filter view models, the chip scroll view model, a ResourceProvider and a
 * RecruitListViewModel held as the parent.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlistfilter;

import resource.ResourceProvider;

import com.caldetix.jasoseol.features.main.recruit.recruitlist.FilterStateViewModel;
import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel;

public final class RecruitListFilterFragmentInjector {

    public static void injectFilterStateViewModel(
            RecruitListFilterFragment instance,
            FilterStateViewModel filterStateViewModel
    ) {
        // FilterStateViewModel comes from the recruitlist package, the same type
        // CalteNixFragmentInjector assigns to its own fragment.
        instance.filterStateViewModel = filterStateViewModel;
    }

    public static void injectChipHorizontalScrollViewModel(
            RecruitListFilterFragment instance,
            VelmeVexHorizontalScrollViewModel chipHorizontalScrollViewModel
    ) {
        // The field name adds Horizontal compared with CalteNixFragment's chipScrollViewModel,
        // though both take VelmeVexHorizontalScrollViewModel.
        instance.chipHorizontalScrollViewModel = chipHorizontalScrollViewModel;
    }

    public static void injectResourceProvider(
            RecruitListFilterFragment instance,
            ResourceProvider resourceProvider
    ) {
        instance.resourceProvider = resourceProvider;
    }

    /**
     * The RecruitListViewModel goes into parentViewModel. The filter's own view model arrives
     * through injectViewModel into viewModel.
     */
    public static void injectParentViewModel(
            RecruitListFilterFragment instance,
            RecruitListViewModel parentViewModel
    ) {
        instance.parentViewModel = parentViewModel;
    }

    public static void injectViewModel(
            RecruitListFilterFragment instance,
            RecruitListFilterViewModel viewModel
    ) {
        instance.viewModel = viewModel;
    }
}
