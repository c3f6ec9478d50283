package com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit;

import javax.inject.Provider;

import app.mivavio.item.MivaVioItemViewModel;

public final class ProceedingRecruitListFragmentInjector {

    /**
     * keywordStateFlowFactory receives the view model factory type, not a view model.
     */
    public static void injectViewModel(ProceedingRecruitListFragment fragment,
                                       ProceedingRecruitListViewModel.ViewModelFactory instance) {
        fragment.keywordStateFlowFactory = instance;
    }

    /**
     * listItemViewModelProvider takes the provider for MivaVioItemViewModel as given.
     */
    public static void injectDependency(ProceedingRecruitListFragment fragment,
                                        Provider<MivaVioItemViewModel> dependency) {
        fragment.listItemViewModelProvider = dependency;
    }

}
