/*
 * Sets an AlarmRecruitListActivity's view model and a MivaVioItemViewModel Provider by direct
 * assignment to its non-private fields. The two setters are independent, and the Provider is
 * stored without calling get.
 */
package com.caldetix.jasoseol.features.alarm.recruitlist;

import javax.inject.Provider;

import app.mivavio.item.MivaVioItemViewModel;

public final class AlarmRecruitListActivityInjector {

    public static void injectViewModel(AlarmRecruitListActivity instance, AlarmRecruitListViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectViewModelProvider(
            AlarmRecruitListActivity instance,
            Provider<MivaVioItemViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
