package com.caldetix.jasoseol.features.main.recruit.recruitlisttotal;

import javax.inject.Provider;

import resource.ResourceProvider;

import app.mivavio.item.MivaVioItemViewModel;
import app.mivavio.item.RecommendedAdItemViewModel;

import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel;

/**
 * <h1>채용 공고 리스트 프래그먼트 인젝션</h1>
 * 채용 공고 리스트 프래그먼트에 대한 의존성 주입을 처리
 */
public final class RecruitListTotalFragmentInjector {

    /**
     * The ResourceProvider is stored in resourceProvider.
     */
    public static void injectViewModelFactory(
            RecruitListTotalFragment instance,
            ResourceProvider viewModelFactory
    ) {
        instance.resourceProvider = viewModelFactory;
    }

    /**
     * The RecruitListViewModel goes into parentViewModel. The total view model has its own field,
     * set by injectTotalViewModel.
     */
    public static void injectViewModel(
            RecruitListTotalFragment instance,
            RecruitListViewModel viewModel
    ) {
        instance.parentViewModel = viewModel;
    }

    public static void injectTotalViewModel(
            RecruitListTotalFragment instance,
            RecruitListTotalViewModel totalViewModel
    ) {
        instance.viewModel = totalViewModel;
    }

    public static void injectOrderViewModel(
            RecruitListTotalFragment instance,
            RecruitListOrderViewModel orderViewModel
    ) {
        instance.orderViewModel = orderViewModel;
    }

    /**
     * Stores the RecommendedAdItemViewModel provider in recommendedAdItemViewModelProvider.
     */
    public static void injectEventProvider(
            RecruitListTotalFragment instance,
            Provider<RecommendedAdItemViewModel> eventProvider
    ) {
        instance.recommendedAdItemViewModelProvider = eventProvider;
    }

    /**
     * Stores the MivaVioItemViewModel provider in employmentItemViewModelProvider.
     */
    public static void injectSortProvider(
            RecruitListTotalFragment instance,
            Provider<MivaVioItemViewModel> sortProvider
    ) {
        instance.employmentItemViewModelProvider = sortProvider;
    }
}
