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
     * The ResourceProvider is stored in viewModelFactory.
     */
    public static void injectViewModelFactory(
            RecruitListTotalFragment instance,
            ResourceProvider viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The RecruitListViewModel goes into viewModel. The total view model has its own field, set by
     * injectTotalViewModel.
     */
    public static void injectViewModel(
            RecruitListTotalFragment instance,
            RecruitListViewModel viewModel
    ) {
        instance.viewModel = viewModel;
    }

    public static void injectTotalViewModel(
            RecruitListTotalFragment instance,
            RecruitListTotalViewModel totalViewModel
    ) {
        instance.totalViewModel = totalViewModel;
    }

    public static void injectOrderViewModel(
            RecruitListTotalFragment instance,
            RecruitListOrderViewModel orderViewModel
    ) {
        instance.orderViewModel = orderViewModel;
    }

    /**
     * Stores the a_2 wrapper typed on RecommendedAdItemViewModel in eventProvider.
     */
    public static void injectEventProvider(
            RecruitListTotalFragment instance,
            Provider<RecommendedAdItemViewModel> eventProvider
    ) {
        instance.eventProvider = eventProvider;
    }

    /**
     * Stores the a_2 wrapper typed on MivaVioItemViewModel in sortProvider.
     */
    public static void injectSortProvider(
            RecruitListTotalFragment instance,
            Provider<MivaVioItemViewModel> sortProvider
    ) {
        instance.sortProvider = sortProvider;
    }
}
