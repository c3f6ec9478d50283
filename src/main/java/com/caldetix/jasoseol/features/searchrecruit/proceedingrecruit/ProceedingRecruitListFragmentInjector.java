package com.caldetix.jasoseol.features.searchrecruit.proceedingrecruit;

import javax.inject.Provider;

import app.mivavio.item.MivaVioItemViewModel;

public final class ProceedingRecruitListFragmentInjector {

    /**
     * m receives the view model factory type, not a view model.
     */
    public static void injectViewModel(ProceedingRecruitListFragment fragment,
                                       ProceedingRecruitListViewModel.ViewModelFactory instance) {
        fragment.m = instance;
    }

    /**
     * w takes the a_2 for MivaVioItemViewModel as given.
     */
    public static void injectDependency(ProceedingRecruitListFragment fragment,
                                        Provider<MivaVioItemViewModel> dependency) {
        fragment.w = dependency;
    }

}
